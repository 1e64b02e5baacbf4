/*
 * Base for controllers that watch one tracked device condition for the work specs that need it.
 * replaceWorkSpecs keeps the ids of the specs a subclass matches, then joins or leaves the
 * ConstraintTracker to suit. notifyIfMet reports those ids to the listener as not met, or as the
 * subset whose constraints are now all met. Subclasses decide which specs match and which states
 * count against the condition.
 */
package work.constraints;

import java.util.ArrayList;
import java.util.Collection;

import app.worker.DocumentRef;

import u2.ConstraintsListener;
import u2.ConstraintsTracker;
import w2.ConstraintTracker;
import y2.WorkSpec;

public abstract class ConstraintController {

    public final ConstraintTracker tracker;
    public final ArrayList matchingIds = new ArrayList<>();
    /**
     * Receives the reports; while it is null, notifyIfMet does nothing.
     */
    public ConstraintsTracker listener ;

    /**
     * Last state read from the tracker, reported again when no new registration happens.
     */
    public Object state;


    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }



    public final void replaceWorkSpecs( Collection workSpecs) {
        this.matchingIds.clear();


        for (WorkSpec workSpec : (Collection<WorkSpec>) workSpecs) {
            if (this.matchesWorkSpec(workSpec)) {
                this.matchingIds.add(workSpec.id);
            }
        }

        // With no matching specs the controller leaves the tracker, and the later notifyIfMet does
        // nothing.
        if (this.matchingIds.isEmpty())
            this.tracker.removeListener(this);
        else {
            ConstraintTracker tracker = this.tracker;
            synchronized (tracker.lock) {
                // add returns false when the controller is already registered, and then the stored
                // state is reported unchanged.
                if (tracker.listeners.add(this)) {
                    // The first listener starts the tracking with a fresh state.
                    if (tracker.listeners.size() == 1) {
                        tracker.currentState = tracker.getInitialState();
                        DocumentRef.get().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.currentState));
                        tracker.startTracking();
                    }
                    // A newly added controller is reported twice: once here under the tracker lock
                    // and once below.
                    Object currentState = state = tracker.currentState;
                    notifyIfMet(listener, currentState);
                }
            }
        }

        notifyIfMet(listener,state);

    }
    public final  void notifyIfMet( ConstraintsTracker callback, Object state) {

        if (!this.matchingIds.isEmpty() && callback != null) {

            // A null state, or one the subclass calls compatible, reports every id as not met; a
            // charging controller given false, for example, does so.
            if (state == null || this.isStateCompatible(state)) {

                   callback.onConstraintNotMet(this.matchingIds);

            } else {
                // Reports the ids whose constraints are now all met.
                ArrayList matchingIds = this.matchingIds;
                synchronized (callback.lock) {
                    ArrayList metIds = new ArrayList<>();
                    for (String id : (ArrayList<String>) matchingIds) {
                        if (callback.areAllConstraintsMet(id)) {
                            DocumentRef.get().debug(ConstraintsTracker.TAG, "Constraints met for " + id);
                            metIds.add(id);
                        }
                    }
                    ConstraintsListener constraintsListener = callback.callback;
                    if (constraintsListener != null) {
                        constraintsListener.onAllConstraintsMet(metIds);
                    }
                }

            }
        }


    }

    public abstract boolean isStateCompatible(Object state);
    public abstract boolean matchesWorkSpec(WorkSpec workSpec);
}
