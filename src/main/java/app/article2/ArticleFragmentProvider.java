package app.article2;

import app.media.TutorialSequencer;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * No-argument callback. kind 0 refreshes the view model, 1 builds a tutorial sequencer, and any
 * other value returns the fragment itself.
 */
public final class ArticleFragmentProvider extends z7.l_2 implements y7.a_2 {
    public final ArticleListFragment fragment;
    public final int kind;

    public ArticleFragmentProvider(ArticleListFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().refresh();
                return m7.n_2.a;
            case 1: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                z7.k_2.e(requireActivity, "requireActivity(...)");
                // The activity is held weakly so the sequencer does not keep it alive.
                return new TutorialSequencer(new WeakReference<>(requireActivity));
            }
            default:
                return this.fragment;
        }
    }
}
