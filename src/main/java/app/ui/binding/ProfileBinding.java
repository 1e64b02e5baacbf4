/*
 * Carries the profile screen's views to ProfileFragment. The constructor takes them in one fixed
 * order and copies each into a single-letter public field, which the fragment then reads directly.
 * Every field is final and set once.
 */
package app.ui.binding;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.TitledLabelView;

/**
 * Views of the patient profile (fragment_profile), in ProfileFragment.onViewCreated's order: the
 * fields a..v follow the layout ids alphabetically; n, the loading animation, is also progressView.
 */
public final class ProfileBinding {
    public final TitledLabelView a, d, e, g, i, k, l, m, p, q, t, u;
    public final ImageView b, c;
    public final AppTextView f, h, j, o, s, v;
    public final LottieAnimationView n, progressView;
    public final AppProgressButton r;

    /**
     * Many parameters share a type (twelve TitledLabelView, six AppTextView), so the compiler
     * cannot catch a swapped argument. Only its position decides which field a view lands in.
     */
    public ProfileBinding(TitledLabelView addChildren, ImageView profileIv, ImageView backIv, TitledLabelView badHabitTlv, TitledLabelView childrenTlv, AppTextView dobTv, TitledLabelView feedTypeTlv, AppTextView genderTv, TitledLabelView geneticDiseaseTlv, AppTextView heightTv, TitledLabelView jobTlv, TitledLabelView kidsCountTlv, TitledLabelView lactationTv, LottieAnimationView loadingAnimation, AppTextView marriedTv, TitledLabelView medicationTlv, TitledLabelView mobileTlv, AppProgressButton retryBtn, AppTextView ownerTv, TitledLabelView pregnantV, TitledLabelView surgicalTlv, AppTextView weightTv) {
        a = addChildren; b = profileIv; c = backIv; d = badHabitTlv; e = childrenTlv; f = dobTv;
        g = feedTypeTlv; h = genderTv; i = geneticDiseaseTlv; j = heightTv; k = jobTlv; l = kidsCountTlv;
        // n and progressView hold the same instance, so showing or hiding the animation through
        // either name acts on one view.
        m = lactationTv; n = loadingAnimation; progressView = loadingAnimation; o = marriedTv;
        p = medicationTlv; q = mobileTlv; r = retryBtn; s = ownerTv; t = pregnantV; u = surgicalTlv;
        v = weightTv;
    }
}
