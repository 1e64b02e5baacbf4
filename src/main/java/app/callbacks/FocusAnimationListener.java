/*
 * Animates a search field's surroundings when it gains or loses focus, for one of three screens
 * picked by mode: the doctor search page, the clinic detail list or the home screen. Gaining focus
 * fades a background view from transparent to 0.97 opacity and moves a card to the y position
 * given by dpToPx(25). Losing focus fades the background out and returns the card to its layout
 * position, each step over 700 ms. End actions from ResetRunnable, TaskRunnable and
 * HomeViewRunnable run after some of these animations finish.
 */
package app.callbacks;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.clinic.ClinicDetailFragment;
import app.clinic.HomeFragment;
import app.clinic.HomeViewRunnable;
import app.injection.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.ListScreenViewBinding;
import app.ui.binding.SearchPageBinding;
import app.ui.util.UiHelpers;

public final class FocusAnimationListener implements View.OnFocusChangeListener {
    // Selects which screen's search animation this listener drives.
    public final int mode;
    /**
     * Cast to the fragment type that mode expects, so a mismatched pair throws ClassCastException
     * when focus changes.
     */
    public final BaseFragment target;

    public FocusAnimationListener(BaseFragment baseFragment, int i10) {
        this.mode = i10;
        this.target = baseFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        String str;
        switch (this.mode) {
            case 0:
                DoctorHomeFragment doctorHomeFragment = (DoctorHomeFragment) this.target;
                Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
                // Each use of binding below reads it again and throws
                // UninitializedPropertyAccessException if it is null, so a focus change before the
                // view is bound fails at once.
                if (hasFocus) {
                    SearchPageBinding searchPageBinding = doctorHomeFragment.binding;
                    if (searchPageBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Alpha goes to 0 before the view is made visible, so the fade-in starts from
                    // transparent instead of showing the background for a frame at whatever
                    // opacity it last had.
                    searchPageBinding.bottomDividerView.setAlpha(0.0f);
                    SearchPageBinding searchPageBinding2 = doctorHomeFragment.binding;
                    str = "binding";
                    if (searchPageBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    View view2 = searchPageBinding2.bottomDividerView;
                    Intrinsics.checkNotNullExpressionValue(view2, "homeSearchBgView");
                    UiHelpers.makeVisible(view2);
                    SearchPageBinding searchPageBinding3 = doctorHomeFragment.binding;
                    if (searchPageBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    searchPageBinding3.bottomDividerView.animate().alpha(0.97f).setDuration(700L).start();
                    SearchPageBinding searchPageBinding4 = doctorHomeFragment.binding;
                    if (searchPageBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    // y() sets an absolute position, while the reset uses translationY(0). Since y
                    // is top plus translationY, a card laid out at 200 px that moves to a y of 75
                    // px gets translationY -125, and translationY(0) later puts it back at 200.
                    // Once the card arrives, ResetRunnable mode 0 scrolls the scroll container to
                    // the top.
                    searchPageBinding4.cardContainer.animate().y(UiHelpers.dpToPx(25.0f)).setDuration(700L).withEndAction(new ResetRunnable(doctorHomeFragment, 0)).start();
                    return;
                }
                SearchPageBinding searchPageBinding5 = doctorHomeFragment.binding;
                if (searchPageBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // ResetRunnable mode 1 sets the background to gone only after the fade-out ends,
                // so it leaves the layout once it is fully transparent.
                searchPageBinding5.bottomDividerView.animate().alpha(0.0f).setDuration(700L).withEndAction(new ResetRunnable(doctorHomeFragment, 1)).start();
                SearchPageBinding searchPageBinding6 = doctorHomeFragment.binding;
                if (searchPageBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                searchPageBinding6.cardContainer.animate().translationY(0.0f).setDuration(700L).start();
                return;
            case 1:
                ClinicDetailFragment clinicDetailFragment = (ClinicDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(clinicDetailFragment, "this$0");
                ListScreenViewBinding listScreenViewBinding = clinicDetailFragment.binding;
                if (listScreenViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both views come from the single binding read above, so this branch checks
                // binding only once.
                View cardView = (CardView) listScreenViewBinding.cardView;
                View overlayView = listScreenViewBinding.overlayView;
                if (hasFocus) {
                    overlayView.setAlpha(0.0f);
                    UiHelpers.makeVisible(overlayView);
                    overlayView.animate().alpha(0.97f).setDuration(700L).start();
                    cardView.animate().y(UiHelpers.dpToPx(25.0f)).setDuration(700L).start();
                    return;
                }
                // Unlike mode 0, the card's move has no end action here; only the fade-out does.
                overlayView.animate().alpha(0.0f).setDuration(700L).withEndAction(new TaskRunnable(listScreenViewBinding, 22)).start();
                cardView.animate().translationY(0.0f).setDuration(700L).start();
                return;
            // Any mode other than 0 and 1 lands here and casts target to HomeFragment.
            default:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                FragmentHomeBinding fragmentHomeBinding = homeFragment.binding;
                if (fragmentHomeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view3 = fragmentHomeBinding.homeSearchCard;
                View searchBackground = fragmentHomeBinding.homeSearchBgView;
                if (hasFocus) {
                    searchBackground.setAlpha(0.0f);
                    UiHelpers.makeVisible(searchBackground);
                    searchBackground.animate().alpha(0.97f).setDuration(700L).start();
                    // The same pairing of y and translationY as in mode 0 applies here.
                    // HomeViewRunnable gets the binding after the card moves and again after the
                    // fade-out.
                    view3.animate().y(UiHelpers.dpToPx(25.0f)).setDuration(700L).withEndAction(new HomeViewRunnable(fragmentHomeBinding, 0)).start();
                    return;
                }
                searchBackground.animate().alpha(0.0f).setDuration(700L).withEndAction(new HomeViewRunnable(fragmentHomeBinding, 1)).start();
                view3.animate().translationY(0.0f).setDuration(700L).start();
                return;
        }
    }
}
