/*
 * Performs one of two small view actions on a stored FragmentHomeBinding, chosen by kind, each
 * time it is run.
 */
package app.clinic;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.ui.binding.FragmentHomeBinding;
import app.ui.util.UiHelpers;


public final class HomeViewRunnable implements Runnable {
    // 0: scroll to top, otherwise: hide the search background
    public final int kind;
    public final FragmentHomeBinding binding;

    public HomeViewRunnable(FragmentHomeBinding fragmentHomeBinding, int i) {
        this.kind = i;
        this.binding = fragmentHomeBinding;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FragmentHomeBinding fragmentHomeBinding = this.binding;
                Intrinsics.checkNotNullParameter(fragmentHomeBinding, "$this_with");
                // Kind 0 scrolls the home scroll view back to its top-left corner.
                fragmentHomeBinding.homeScrollView.scrollTo(0, 0);
                return;
            default:
                FragmentHomeBinding fragmentHomeBinding2 = this.binding;
                Intrinsics.checkNotNullParameter(fragmentHomeBinding2, "$this_with");
                View view = fragmentHomeBinding2.homeSearchBgView;
                Intrinsics.checkNotNullExpressionValue(view, "homeSearchBgView");
                // Any kind other than 0, such as 1, hides the search background view, even if it
                // is already hidden.
                UiHelpers.setGone(view);
                return;
        }
    }
}
