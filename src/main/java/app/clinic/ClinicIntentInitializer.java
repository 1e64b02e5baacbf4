/*
 * Fills the intent that opens a clinic's detail screen. Both kinds write frag_c 8 and the bun_mo,
 * bun_id and bun_na extras that ClinicDetailFragment reads, with bun_mo holding the clinic
 * serialized to JSON. Kind 0 also sets a launch flag and add_b true, and any other kind sets
 * post_p false, a null anim_k, and the platform fade animations.
 */
package app.clinic;

import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.data.model.Clinic;

import java.io.Serializable;

import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClinicIntentInitializer extends Lambda implements Function1 {
    // Selects which set of extras this instance writes.
    public final int kind;
    /**
     * Read on every invoke, and it must not be null, since its getters are called directly.
     */
    public final Clinic clinic;

    public ClinicIntentInitializer(Clinic clinic, int i) {
        super(1);
        this.kind = i;
        this.clinic = clinic;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Clinic clinic = this.clinic;
        switch (this.kind) {
            case 0:
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                // setFlags replaces any flags already on the intent; it does not add to them.
                intent.setFlags(536870912);
                int i = ContainerActivity.DEFAULT_FRAGMENT;
                intent.putExtra("frag_c", 8);
                intent.putExtra("add_b", true);
                // toJsonString writes the whole clinic, and the detail screen parses it back into
                // Clinic with Gson.
                intent.putExtra("bun_mo", UiHelpers.toJsonString(clinic));
                intent.putExtra("bun_id", clinic.getId());
                intent.putExtra("bun_na", clinic.getNameAr());
                return unit;
            default:
                Intent intent2 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent2, "$this$startActivity");
                int i2 = ContainerActivity.DEFAULT_FRAGMENT;
                intent2.putExtra("frag_c", 8);
                intent2.putExtra("post_p", false);
                // The key is stored with a null value; the extra is not left out.
                intent2.putExtra("anim_k", (Serializable) null);
                // Exit fades out and entry fades in, each stored as a boxed Integer resource id.
                intent2.putExtra("ex_anim", Integer.valueOf(android.R.anim.fade_out));
                intent2.putExtra("en_anim", Integer.valueOf(android.R.anim.fade_in));
                intent2.putExtra("bun_mo", UiHelpers.toJsonString(clinic));
                intent2.putExtra("bun_id", clinic.getId());
                intent2.putExtra("bun_na", clinic.getNameAr());
                return unit;
        }
    }
}
