/*
 * Holds a ComponentName for WorkManager's SystemJobService, built once from the application
 * context passed in.
 */
package systemjob;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import app.worker.q_2;

public final class SystemJobComponent {
    public static final String TAG = q_2.g("SystemJobInfoConverter");

    public final ComponentName componentName;

    public SystemJobComponent(Context context) {
        context = context.getApplicationContext();
        this.componentName = new ComponentName(context, SystemJobService.class);
    }
}
