/*
 * Runs as an end action for the doctor search page's focus animations: FocusAnimationListener uses
 * mode 0 after the search card moves up and mode 1 after the background fades out. Both modes read
 * the owner's binding and throw UninitializedPropertyAccessException if it is null.
 */
package app.callbacks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.SearchPageBinding;
import app.ui.util.UiHelpers;

public final class ResetRunnable implements Runnable {
    // 0 scrolls the search page back to the top, anything else hides the search background.
    public final int mode;

    public final DoctorHomeFragment owner;

    public ResetRunnable(DoctorHomeFragment doctorHomeFragment, int i) {
        this.mode = i;
        this.owner = doctorHomeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                DoctorHomeFragment doctorHomeFragment = this.owner;
                Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
                SearchPageBinding searchPageBinding = doctorHomeFragment.binding;
                if (searchPageBinding != null) {
                    // Puts the scroll container back at its top-left origin once the card has
                    // finished moving.
                    searchPageBinding.scrollContainer.scrollTo(0, 0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                DoctorHomeFragment doctorHomeFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(doctorHomeFragment2, "this$0");
                SearchPageBinding searchPageBinding2 = doctorHomeFragment2.binding;
                if (searchPageBinding2 != null) {
                    View view = searchPageBinding2.bottomDividerView;
                    Intrinsics.checkNotNullExpressionValue(view, "homeSearchBgView");
                    // Gone rather than only transparent, so the background no longer takes up
                    // layout space or receives touches.
                    UiHelpers.setGone(view);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
