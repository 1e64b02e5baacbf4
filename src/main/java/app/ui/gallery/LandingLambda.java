/*
 * No-argument action bound to the landing activity, with seven variants chosen by the variant
 * field. They create a tutorial sequencer, swap the floating action button icon, open the
 * consultation or container screen, or return the activity's default ViewModel factory,
 * ViewModelStore or creation extras. Variants that only act return Unit, and the others return the
 * object they produce.
 */
package app.ui.gallery;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.LandingActivity;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import app.injection.BaseActivity;
import app.media.TutorialSequencer;
import databinding.ActivityLandingBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LandingLambda extends Lambda implements Function0 {
    public final int variant;
    public final LandingActivity activity;

    public LandingLambda(LandingActivity landingActivity, int i) {
        super(0);
        this.variant = i;
        this.activity = landingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LandingActivity landingActivity = this.activity;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(landingActivity, "activity");
                // The sequencer gets only a weak reference, so it does not keep the activity
                // reachable on its own.
                return new TutorialSequencer(new WeakReference(landingActivity));
            case 1:
                // Throws UninitializedPropertyAccessException if the binding is not assigned yet.
                ActivityLandingBinding activityLandingBinding = landingActivity.binding;
                if (activityLandingBinding != null) {
                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(landingActivity, 2131231222);
                    ((FloatingActionButton) activityLandingBinding.fab).setImageDrawable(drawable);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                int i = BaseActivity.defaultFlag;
                // Starts ConsultationActivity with no extras and no options bundle.
                Intent intent = new Intent(landingActivity, (Class<?>) ConsultationActivity.class);
                landingActivity.getClass();
                landingActivity.startActivity(intent, null);
                return unit;
            case 3:
                int i2 = ContainerActivity.DEFAULT_FRAGMENT;
                Intent intent2 = new Intent(landingActivity, (Class<?>) ContainerActivity.class);
                // Passes frag_c 14, post_p false and a null anim_k, with a fixed intent flag.
                intent2.putExtra("frag_c", 14);
                intent2.putExtra("post_p", false);
                intent2.putExtra("anim_k", (Serializable) null);
                intent2.setFlags(536870912);
                landingActivity.startActivity(intent2, null);
                return unit;
            case 4:
                // Variants 4 to 6 expose the activity's ViewModel factory, store and creation
                // extras; 5 and 6 fail if the activity returns null.
                return landingActivity.getDefaultViewModelProviderFactory();
            case 5:
                ViewModelStore viewModelStore = landingActivity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            // Any variant above 5 falls here and returns the creation extras.
            default:
                CreationExtras defaultViewModelCreationExtras = landingActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
