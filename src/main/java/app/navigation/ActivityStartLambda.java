package app.navigation;

import android.content.Intent;

import java.io.Serializable;

import app.consultation.model.ProfileUi;
import app.profile.ProfileFragment;
import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Intent set-up for BaseFragment.startActivityWith (callbacks2.DispatchLambda's case 20, which is
 * not in the build): kind 20, from ProfileFragment, opens the profile edit (frag_c 14) with the
 * loaded profile as JSON under pro_bun.
 */
public final class ActivityStartLambda extends Lambda implements Function1 {
    public final Object target;
    public final int kind;

    public ActivityStartLambda(Object target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        Intent profileIntent = (Intent) obj;
        Intrinsics.checkNotNullParameter(profileIntent, "$this$startActivity");
        profileIntent.putExtra("frag_c", 14);
        profileIntent.putExtra("post_p", false);
        profileIntent.putExtra("anim_k", (Serializable) null);
        profileIntent.putExtra("ex_anim", (Serializable) null);
        profileIntent.putExtra("en_anim", (Serializable) null);
        profileIntent.setFlags(536870912);
        profileIntent.putExtra("add_b", true);
        // ProfileVM keeps the profile loaded by user id in errorLiveData.
        ProfileUi profileUi = (ProfileUi) ((ProfileFragment) this.target).getProfileVm().errorLiveData.getValue();
        // The pro_bun extra is null when the profile has not loaded yet.
        profileIntent.putExtra("pro_bun", profileUi != null ? UiHelpers.toJsonString(profileUi) : null);
        return Unit.INSTANCE;
    }
}
