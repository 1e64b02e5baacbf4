/*
 * A zero-argument callback on the doctor profile screen with two behaviours chosen by $rpc$id.
 * Selector 0 sets the image of the binding's fabAdd button to a drawable resource, or sets it to
 * null when the activity is missing or finishing. Any other selector returns the profile fragment
 * itself.
 */
package app.doctor;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.ui.binding.DetailScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageDrawableLambda extends Lambda<Object> implements Function0<Object> {
    public final /* synthetic */ int $rpc$id;
    public final /* synthetic */ DoctorProfileFragment this$0;

    public ImageDrawableLambda(DoctorProfileFragment doctorProfileFragment, int i) {
        super(0);
        this.$rpc$id = i;
        this.this$0 = doctorProfileFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$rpc$id) {
            case 0:
                DoctorProfileFragment doctorProfileFragment = this.this$0;
                // A null binding is not skipped; it ends in an uninitialized-property exception,
                // so this must run only after the view is bound.
                DetailScreenBinding detailScreenBinding = doctorProfileFragment.binding;
                if (detailScreenBinding != null) {
                    Drawable drawable;
                    Activity activity = doctorProfileFragment.getActivity();
                    // A null or finishing activity yields a null drawable, which clears the
                    // button's image instead of loading a resource.
                    if (activity == null || activity.isFinishing()) {
                        drawable = null;
                    } else {
                        Context context = doctorProfileFragment.getContext();
                        // The activity was live just above, so a null context here is treated as
                        // an error and throws a NullPointerException.
                        if (context != null) {
                            drawable = ContextCompat.getDrawable(context, 2131231222);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                    detailScreenBinding.fabAdd.setImageDrawable(drawable);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // This selector has no side effects and hands back the captured fragment.
                return this.this$0;
        }
    }
}
