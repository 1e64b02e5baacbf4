/*
 * Reacts to the completed lookup of a pending dynamic link on the splash screen. When the task
 * succeeded and the link text contains "?art_id=", everything after that marker is stored as the
 * activity's pendingBunId. A finishing activity then opens ContainerActivity directly with
 * fragment code 11 and that id. Otherwise SplashNavigation kind 0 is scheduled to run
 * navigateNextDefault with the captured key and user after 3000 ms. A failed task, a null result
 * or link, or a link without the marker leaves everything unchanged.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.util.CoroutineUtils;

import app.consultation.model.UserModel;

public final class DynamicLinkListener implements OnCompleteListener {
    public final String key;
    public final UserModel data;
    public final SplashActivity category;

    public DynamicLinkListener(SplashActivity category, String key, UserModel data) {
        this.category = category;
        this.key = key;
        this.data = data;
    }

    @Override
    public final void onComplete(Task task) {
        int ignored = SplashActivity.companionMarker;
        SplashActivity activity = this.category;
        // Both checks throw on null before any result is read.
        Intrinsics.checkNotNullParameter(activity, "$this_runCatching");
        Intrinsics.checkNotNullParameter(task, "it");
        if (task.isSuccessful()) {
            PendingDynamicLinkData result = (PendingDynamicLinkData) task.getResult();
            if (result != null) {
                Uri link = result.getLink();
                if (link != null) {
                    String url = link.toString();
                    if (url != null) {
                        // The search is case-sensitive, starts at 0 and finds the first marker.
                        int index = StringsKt.indexOf(url, "?art_id=", 0, false);
                        if (index > -1) {
                            // skip past "?art_id="
                            index += 8;
                            // The id runs to the end of the string, so any later parameters stay
                            // in it: for "?art_id=42&x=1" the marker's index plus 8 points at "4",
                            // and "42&x=1" is stored.
                            String articleId = url.substring(index);
                            Intrinsics.checkNotNullExpressionValue(articleId, "substring(...)");
                            activity.pendingBunId = articleId;
                            if (activity.isFinishing()) {
                                try {
                                    Intent intent = new Intent(activity, ContainerActivity.class);
                                    intent.putExtra("frag_c", 11);
                                    intent.putExtra("bun_id", activity.pendingBunId);
                                    activity.startActivity(intent);
                                } catch (Throwable e) {
                                    // Errors starting the activity are caught and passed to
                                    // handleThrowable instead of being thrown.
                                    CoroutineUtils.handleThrowable(e);
                                }
                            } else {
                                activity.runDelayed(3000L, new SplashNavigation(activity, key, data, 0));
                            }
                        }
                    }
                }
            }
        }
    }
}
