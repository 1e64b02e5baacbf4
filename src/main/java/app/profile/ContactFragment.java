/*
 * Fragment that, on view creation, checks six child views by id and keeps an image view and two
 * cards in a binding, throwing NullPointerException that names the first missing view. onViewReady
 * hooks all three to this fragment's click handler. Clicks are routed by view id: going back
 * through the host activity, opening a fixed web page, or opening a WhatsApp link. When no app can
 * handle that link, it shows a toast and a snackbar naming the number and queues a delayed task
 * built from this fragment. refresh re-runs onViewReady while a binding and a view still exist.
 */
package app.profile;

import app.read.options.ViewUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;
import com.google.android.material.card.MaterialCardView;

import app.consultation2.LazyProviderFunction;
import app.injection.BaseFragment;
import app.ui.util.CoroutineUtils;
import app.ui.util.UiHelpers;

import A1.h_2;

import com.google.android.material.snackbar.Snackbar;

import android.support.v4.media.session.a_2;

import java.util.Arrays;

public final class ContactFragment extends BaseFragment implements View.OnClickListener {

    public h_2 binding;

    @Override
    public final int getLayoutId() {
        return 2131558460;
    }

    @Override
    public final void onViewReady() {
        ((ImageView) binding.g).setOnClickListener(this);
        ((MaterialCardView) binding.h).setOnClickListener(this);
        ((MaterialCardView) binding.i_2).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // back button
            case 2131362184:
                // getActivity is null when the fragment is detached, and nothing happens then.
                androidx.fragment.app.FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            // privacy policy card
            case 2131362185:
                ViewUtils.openUrl(getContext(), "https://policy.example/privacy/");
                break;
            // WhatsApp card
            case 2131362187:
                try {
                    // An ACTION_VIEW intent on the https link lets the system pick whichever
                    // installed app handles it.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://api.whatsapp.com/send?phone=+10000000000"));
                    // resolveActivity returns null when no installed activity can handle the
                    // intent; checking first avoids the ActivityNotFoundException that
                    // startActivity would throw. requireActivity and requireView throw
                    // IllegalStateException when the fragment is detached, and the catch below
                    // takes that.
                    if (intent.resolveActivity(requireActivity()
                            .getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(getContext(), getString(2131886552),
                                Toast.LENGTH_SHORT).show();

                        // Show snackbar with dynamic text
                        String formatString = getString(2131886863);
                        String phoneNumber = "+10000000000";
                        // The format string receives one argument, the number, through a
                        // one-element array copy; if the string has no placeholder, the extra
                        // argument is simply ignored.
                        String snackbarText = String.format(formatString, Arrays.copyOf(new Object[] { phoneNumber }, 1));
                        if (!UiHelpers.isEmptyOrNullString(snackbarText)) {
                            // The same value is the snackbar's custom duration in milliseconds and
                            // is passed unchanged to runDelayed, which ties the delayed task to
                            // the snackbar's display time.
                            int i = 3200;
                            Snackbar s = Snackbar.make(requireView(), snackbarText, i);
                            s.show();

                            runDelayed(i, new LazyProviderFunction(this, 17));
                        }
                    }
                } catch (Throwable th) {
                    // Any exception or error from resolving, starting or showing is handed to
                    // CoroutineUtils.handleThrowable, so a failed click does not propagate out of
                    // onClick.
                    CoroutineUtils.handleThrowable(th);
                }
                break;
        }
    }

    /** Run when the snackbar of a missing WhatsApp is gone: the screen's views are bound again. */
    public final void refresh() {
        // onViewReady dereferences binding, so it is re-run only while a binding exists and the
        // fragment still has a view.
        if (binding != null && getView() != null) {
            onViewReady();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // i tracks the id being checked, so the exception names the first view whose lookup
        // returned null.
        int i = 2131362182;
        if (((ImageView) a_2.q(view, 2131362182)) != null) {
            i = 2131362183;
            if (((LottieAnimationView) a_2.q(view, 2131362183)) != null) {
                i = 2131362184;
                ImageView imageView = (ImageView) a_2.q(view, 2131362184);
                if (imageView != null) {
                    i = 2131362185;
                    MaterialCardView card = (MaterialCardView) a_2.q(view, 2131362185);
                    if (card != null) {
                        i = 2131362186;
                        if (((AppTextView) a_2.q(view, 2131362186)) != null) {
                            i = 2131362187;
                            MaterialCardView card2 = (MaterialCardView) a_2.q(view, 2131362187);
                            if (card2 != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new h_2(imageView, card, card2, 26);
                                super.onViewCreated(view, savedInstanceState);
                                return;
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
