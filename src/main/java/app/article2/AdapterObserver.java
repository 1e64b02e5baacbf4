/*
 * Watches an attachment list adapter and, whenever its data changes, posts a DeferredAction to
 * that list's RecyclerView so the work runs later on the UI thread rather than inside the adapter
 * notification. The target set at construction picks the screen: 0 treats kind as an
 * ArticleEditBinding and source as an ArticleCreateFragment, while any other value treats them as
 * a DiscussCreateBinding and a DiscussCreateFragment. The casts are unchecked, so a target that
 * does not match the objects passed in fails with ClassCastException on the first change.
 */
package app.article2;

import app.binding.ArticleEditBinding;
import app.callbacks.DeferredAction;
import app.discuss.DiscussCreateFragment;
import app.injection.BaseFragment;
import app.ui.binding.DiscussCreateBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterObserver extends RecyclerView.AdapterDataObserver {
    /**
     * 0 selects the article creation screen; any other value selects the discussion creation
     * screen.
     */
    public final int target;
    public final Object kind;
    public final BaseFragment source;

    public AdapterObserver(int type, BaseFragment fragment, Object binding) {
        super();
        this.target = type;
        this.kind = binding;
        this.source = fragment;
    }

    @Override
    public final void onChanged() {
        switch (this.target) {
            case 0:
                ArticleEditBinding binding = (ArticleEditBinding) this.kind;
                RecyclerView adapter = (RecyclerView) binding.createArticleAttachmentRecycler;
                // Posting defers DeferredAction code 19 until the RecyclerView's message queue
                // gets to it; the discussion branch below uses code 21 with its own binding and
                // fragment.
                adapter.post(new DeferredAction(19, binding, (ArticleCreateFragment) this.source));
                break;
            default:
                DiscussCreateBinding binding2 = (DiscussCreateBinding) this.kind;
                RecyclerView adapter2 = binding2.attachmentsRecycler;
                adapter2.post(new DeferredAction(21, binding2, (DiscussCreateFragment) this.source));
                break;
        }
    }

    /**
     * onItemRangeInserted and onItemRangeRemoved both route to onChanged(), so every reported change reruns the same deferred action.
     */
    @Override
    public final void onItemRangeInserted(int i, int num2) {
        switch (this.target) {
            case 0:
                onChanged();
                break;
            default:
                onChanged();
                break;
        }
    }

    @Override
    public final void onItemRangeRemoved(int i, int num2) {
        switch (this.target) {
            case 0:
                onChanged();
                break;
            default:
                onChanged();
                break;
        }
    }
}
