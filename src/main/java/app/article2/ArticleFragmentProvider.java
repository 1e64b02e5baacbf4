/*
 * Supplies values for ArticleListFragment as a Function0 chosen by kind: kind 0 refreshes the view
 * model and returns Unit, kind 1 builds a new TutorialSequencer, and any other kind returns the
 * fragment itself.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

import app.media.TutorialSequencer;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public final class ArticleFragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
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
                return kotlin.Unit.INSTANCE;
            case 1: {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The activity is held weakly, so the sequencer alone does not keep it from being
                // collected.
                return new TutorialSequencer(new WeakReference<>(requireActivity));
            }
            default:
                return this.fragment;
        }
    }
}
