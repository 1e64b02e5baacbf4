/*
 * Watches one of three RecyclerViews on the consultation form and, after items are changed,
 * inserted or removed, posts a PendingItemsRunnable that re-applies the placeholder rule to that
 * list. The variant given at construction picks the list: 0 for itemsList, 1 for resultsList and
 * any other value for historyList. It is handed unchanged to the runnable, so both classes must
 * agree on this numbering.
 */
package app.consultation2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecordingFormBinding;

public final class AdapterChangeObserver extends RecyclerView.AdapterDataObserver {
    /**
     * List selector shared with PendingItemsRunnable, fixed for the life of the observer.
     */
    public final int variant;
    public final RecordingFormBinding binding;
    public final CreateConsultationFragment fragment;

    public AdapterChangeObserver(RecordingFormBinding recordingFormBinding, CreateConsultationFragment createConsultationFragment, int i) {
        this.variant = i;
        this.binding = recordingFormBinding;
        this.fragment = createConsultationFragment;
    }

    /** Re-checks the placeholder item of the observed list once the list has been laid out. */
    public final void a() {
        int i = this.variant;
        CreateConsultationFragment createConsultationFragment = this.fragment;
        RecordingFormBinding recordingFormBinding = this.binding;
        switch (i) {
            case 0:
                // Posting queues the check on the view's message queue instead of running it
                // inside the adapter's notification, so any item the check adds or removes is
                // reported as a separate change.
                recordingFormBinding.itemsList.post(new PendingItemsRunnable(recordingFormBinding, createConsultationFragment, 0));
                return;
            case 1:
                recordingFormBinding.resultsList.post(new PendingItemsRunnable(recordingFormBinding, createConsultationFragment, 1));
                return;
            default:
                recordingFormBinding.historyList.post(new PendingItemsRunnable(recordingFormBinding, createConsultationFragment, 2));
                return;
        }
    }

    /**
     * Position and count are ignored, and every variant simply runs a().
     */
    public final void d(int i, int i2) {
        switch (this.variant) {
            case 0:
                a();
                return;
            case 1:
                a();
                return;
            default:
                a();
                return;
        }
    }

    public final void f(int i, int i2) {
        switch (this.variant) {
            case 0:
                a();
                return;
            case 1:
                a();
                return;
            default:
                a();
                return;
        }
    }

    // RecyclerView's callbacks, each running the check above.
    @Override
    public final void onChanged() {
        a();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        d(positionStart, itemCount);
    }

    /**
     * Range changes and moves keep the base class's empty handlers, so they trigger no check.
     */
    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        f(positionStart, itemCount);
    }
}
