/*
 * Controller for specs whose required network type is 5. Given a NetworkState, isStateCompatible
 * returns false only when the network is connected and metered. Below API 26 it logs a debug line
 * on every call and looks only at whether the network is connected.
 */
package work.constraints;

import android.os.Build;

import app.worker.DocumentRef;

import u2.NetworkState;
import w2.ConstraintTracker;
import y2.WorkSpec;

public final class NetworkMeteredController extends ConstraintController {
    public static final String TAG = DocumentRef.tagWithPrefix("NetworkMeteredCtrlr");

      public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == 5;
    }

    public final boolean isStateCompatible( Object value) {
        NetworkState value1 = (NetworkState) value;

            if (Build.VERSION.SDK_INT < 26) {
                DocumentRef.get().debug(TAG , "Metered network constraint is not supported before API 26, only checking for connected state.");
                return !value1.connected;
            } else {
                return !(value1.connected && value1.metered);
            }
         }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
    }



}
