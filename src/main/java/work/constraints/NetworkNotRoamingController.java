/*
 * Controller for specs whose required network type is 4. Given a NetworkState, isStateCompatible
 * returns false only when the network is connected and not roaming. Below API 24 it logs a debug
 * line on every call and looks only at whether the network is connected.
 */
package work.constraints;

import android.os.Build;

import app.worker.DocumentRef;

import u2.NetworkState;
import w2.ConstraintTracker;
import y2.WorkSpec;

public final class NetworkNotRoamingController extends ConstraintController {
      public static final String TAG = DocumentRef.tagWithPrefix("NetworkNotRoamingCtrlr");

    public final boolean  matchesWorkSpec(WorkSpec workSpec) {
         return workSpec.constraints.requiredNetworkType == 4;
    }

    public final boolean isStateCompatible( Object value) {
        NetworkState value1 = (NetworkState) value;


            if (Build.VERSION.SDK_INT < 24) {
                DocumentRef.get().debug(TAG , "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
                return !value1.connected;
            } else {
                return !(value1.connected && value1.notRoaming);
            }
        }

    public NetworkNotRoamingController(ConstraintTracker  tracker) {
        super(tracker);
    }



}
