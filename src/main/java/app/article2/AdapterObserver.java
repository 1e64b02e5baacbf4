package app.article2;

import app.binding.ArticleEditBinding;
import app.callbacks.DeferredAction;
import app.discuss.DiscussCreateFragment;
import app.injection.BaseFragment;
import app.ui.binding.DiscussCreateBinding;

import androidx.recyclerview.widget.O_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * target picks the form: 0 for ArticleCreateFragment, anything else for DiscussCreateFragment.
 * kind holds the matching binding, so the two must agree or the casts throw.
 */
public final class AdapterObserver extends O_2 {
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
    public final void a() {
        switch (this.target) {
            case 0:
                ArticleEditBinding binding = (ArticleEditBinding) this.kind;
                RecyclerView adapter = (RecyclerView) binding.attachmentList;
                // Posting makes the DeferredAction run later on the view's message queue, not
                // inside this callback.
                adapter.post(new DeferredAction(19, binding, (ArticleCreateFragment) this.source));
                break;
            default:
                DiscussCreateBinding binding2 = (DiscussCreateBinding) this.kind;
                RecyclerView adapter2 = binding2.attachmentList;
                adapter2.post(new DeferredAction(21, binding2, (DiscussCreateFragment) this.source));
                break;
        }
    }

    /**
     * d and f both route to a(), so every reported change reruns the same deferred action.
     */
    @Override
    public final void d(int i, int num2) {
        switch (this.target) {
            case 0:
                a();
                break;
            default:
                a();
                break;
        }
    }

    @Override
    public final void f(int i, int num2) {
        switch (this.target) {
            case 0:
                a();
                break;
            default:
                a();
                break;
        }
    }
}
