package app.ui.transition;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * BaseFragment.enablePostponedTransition's pre-draw action: once the parent view is about to
 * draw, the fragment's postponed enter transition starts.
 */
public final class ResultDispatcher implements Runnable {

    public final ViewGroup view;

    public final Fragment fragment;

    public ResultDispatcher(ViewGroup view, Fragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startPostponedEnterTransition();
    }
}
