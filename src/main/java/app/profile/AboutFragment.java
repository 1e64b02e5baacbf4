/*
 * Fragment whose onViewCreated checks that seven child views with fixed ids exist, throws
 * NullPointerException naming the first missing one, and keeps an image view and a text view in a
 * binding. onViewReady then makes the image view clickable and enables scrolling on the text view.
 * A click on the view with the matched id asks the host activity to go back.
 */
package app.profile;

import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;
import com.google.android.material.appbar.AppBarLayout;

import app.binding.ClinicListBinding;
import app.injection.BaseFragment;
import app.ui.util.UiHelpers;

public final class AboutFragment extends BaseFragment implements View.OnClickListener {

    public ClinicListBinding binding;

    @Override
    public final int getLayoutId() {
        return 2131558428;
    }

    @Override
    public final void onViewReady() {
        ((ImageView) binding.first).setOnClickListener(this);
        UiHelpers.enableScrolling((AppTextView) binding.second);
    }

    @Override
    public final void onClick(View v) {
        // back button
        if (v.getId() == 2131361885) {
            // getActivity is null once the fragment is detached, so the back press is skipped
            // rather than throwing.
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // i always holds the id being checked, so the exception names the first missing view; if
        // the first three are found and the fourth lookup returns null, i is 2131361885 when the
        // throw is reached.
        int i = 2131361882;
        if (((AppBarLayout) a_2.q(view, 2131361882)) != null) {
            i = 2131361883;
            if (((ImageView) a_2.q(view, 2131361883)) != null) {
                i = 2131361884;
                if (((LottieAnimationView) a_2.q(view, 2131361884)) != null) {
                    i = 2131361885;
                    ImageView imageView = (ImageView) a_2.q(view, 2131361885);
                    if (imageView != null) {
                        i = 2131361886;
                        AppTextView textView = (AppTextView) a_2.q(view, 2131361886);
                        if (textView != null) {
                            i = 2131361887;
                            if (a_2.q(view, 2131361887) != null) {
                                i = 2131361888;
                                if (((AppTextView) a_2.q(view, 2131361888)) != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // onViewReady reads binding, so it must be set before that
                                    // runs; only the image view and text view are kept, and the
                                    // other lookups serve only as presence checks.
                                    this.binding = new ClinicListBinding(14, imageView, textView);
                                    super.onViewCreated(view, savedInstanceState);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
