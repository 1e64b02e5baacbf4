/*
 * Controller for one of five checks chosen by kind: charging, battery not low, two network checks,
 * and storage not low. matchesWorkSpec picks the specs needing that condition, and
 * isStateCompatible returns true when the tracked state does not meet it.
 */
package work.constraints;

import android.os.Build;

import u2.NetworkState;
import w2.ConstraintTracker;
import y2.WorkSpec;

public final class FlaggedConstraintController extends ConstraintController {
    public final int kind;

    public FlaggedConstraintController(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind= kind;
    }

    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        // Kind 3 matches network type 3, and from API 30 also type 6; any kind above 3 falls to
        // storage.
        switch (kind) {
            case 0:
                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                return workSpec.constraints.requiredNetworkType == 2;
            case 3:
                int networkType = workSpec.constraints.requiredNetworkType;
                return networkType == 3 || Build.VERSION.SDK_INT >= 30 && networkType == 6;
             default:
                return workSpec.constraints.requiresStorageNotLow;
        }

    }

    public final boolean isStateCompatible(Object state)  {
        NetworkState networkState;

        // State must be a Boolean for kinds 0, 1 and 4 up, and a NetworkState for 2 and 3, or the
        // cast fails. From API 26, kind 2 also needs a validated connection.
        switch (kind) {
            case 0:
                return !(Boolean) state;
            case 1:
                return !(Boolean) state;
            case 2:
                networkState = (NetworkState) state;
                return Build.VERSION.SDK_INT >= 26 ? !(networkState.connected && networkState.validated) : !networkState.connected;
            case 3:
                networkState = (NetworkState) state;
                return !networkState.connected || networkState.metered;
            default:
                return !(Boolean) state;
        }
    }

}
