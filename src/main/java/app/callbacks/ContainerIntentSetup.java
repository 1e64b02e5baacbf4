/*
 * Writes the extras that open the container screen for one consultation into an Intent. The recipe
 * is chosen by the variant fixed at construction. Each instance is a one-argument Kotlin function:
 * the caller passes the Intent, invoke writes keys into it and returns Unit. Variants 0, 1, 3 and
 * 6 put 22 under frag_c plus a consultation JSON under con_mode. Variants 2, 5 and 7 put 6 under
 * frag_c with the consultation id, JSON and an avatar looked up from userId. Variant 4 also adds
 * com_f_ty, and every other variant takes the avatar from docId instead.
 */
package app.callbacks;

import android.content.Intent;

import app.consultation.ConsultationUi;
import app.ui.util.UiHelpers;
import app.read.options.ViewUtils;
import com.solletor.tabibipatients.ContainerActivity;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A lambda of arity 1 whose variant and consultation never change, so every invoke on one instance
 * writes the same recipe.
 */
public final class ContainerIntentSetup extends Lambda implements Function1 {
    /**
     * Values 0 to 7 each have their own case in invoke, and every other int, negatives included,
     * falls to the default branch.
     */
    public final int variant;

    /**
     * Every value written comes from this object, and it is serialized again on each invoke, so
     * the extras reflect its state at call time rather than at construction.
     */
    public final ConsultationUi consultation;

    public ContainerIntentSetup(ConsultationUi consultationUi, int variant) {
        // Declares arity 1 to the Kotlin Lambda base, matching the single Intent argument of
        // Function1.
        super(1);
        this.variant = variant;
        this.consultation = consultationUi;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this Unit because the only result is the side effect on the Intent.
        Unit unit = Unit.INSTANCE;
        ConsultationUi consultationUi = this.consultation;
        switch (this.variant) {
            case 0:
                // The argument must be an Intent or this cast throws ClassCastException. The check
                // below then throws if it is null, before any extra is written.
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                intent.putExtra("frag_c", 22);
                intent.putExtra("post_p", false);
                // Null is passed typed as Serializable, which selects that putExtra overload and
                // stores the key with a null value instead of leaving it absent.
                intent.putExtra("anim_k", (Serializable) null);
                intent.putExtra("ex_anim", (Serializable) null);
                intent.putExtra("en_anim", (Serializable) null);
                // The consultation travels as the JSON string from UiHelpers.toJsonString, not as
                // an object.
                intent.putExtra("con_mode", UiHelpers.toJsonString(consultationUi));
                return unit;
            case 1:
                Intent intent2 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent2, "$this$startActivity");
                int defaultFragment2 = ContainerActivity.DEFAULT_FRAGMENT;
                intent2.putExtra("frag_c", 22);
                intent2.putExtra("post_p", false);
                intent2.putExtra("anim_k", (Serializable) null);
                intent2.putExtra("ex_anim", (Serializable) null);
                intent2.putExtra("en_anim", (Serializable) null);
                intent2.putExtra("con_mode", UiHelpers.toJsonString(consultationUi));
                return unit;
            case 2:
                // Both the id and the full JSON are written, so a reader can use either one. The
                // avatar comes from the consultation's userId.
                Intent intent3 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent3, "$this$startActivity");
                int defaultFragment3 = ContainerActivity.DEFAULT_FRAGMENT;
                intent3.putExtra("frag_c", 6);
                intent3.putExtra("coc_id", consultationUi.id);
                intent3.putExtra("coc_mod", UiHelpers.toJsonString(consultationUi));
                intent3.putExtra("doc_a", ViewUtils.avatarForUid(consultationUi.userId));
                return unit;
            case 3:
                Intent intent4 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent4, "$this$startActivity");
                int defaultFragment4 = ContainerActivity.DEFAULT_FRAGMENT;
                intent4.putExtra("frag_c", 22);
                intent4.putExtra("post_p", false);
                intent4.putExtra("anim_k", (Serializable) null);
                intent4.putExtra("ex_anim", (Serializable) null);
                intent4.putExtra("en_anim", (Serializable) null);
                intent4.putExtra("con_mode", UiHelpers.toJsonString(consultationUi));
                return unit;
            case 4:
                Intent intent5 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent5, "$this$startActivity");
                int defaultFragment5 = ContainerActivity.DEFAULT_FRAGMENT;
                intent5.putExtra("frag_c", 6);
                intent5.putExtra("coc_id", consultationUi.id);
                intent5.putExtra("coc_mod", UiHelpers.toJsonString(consultationUi));
                // Only variant 4 writes com_f_ty, with the value 4. Apart from that key, it
                // matches variants 2, 5 and 7.
                intent5.putExtra("com_f_ty", 4);
                intent5.putExtra("doc_a", ViewUtils.avatarForUid(consultationUi.userId));
                return unit;
            case 5:
                Intent intent6 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent6, "$this$startActivity");
                int defaultFragment6 = ContainerActivity.DEFAULT_FRAGMENT;
                intent6.putExtra("frag_c", 6);
                intent6.putExtra("coc_id", consultationUi.id);
                intent6.putExtra("coc_mod", UiHelpers.toJsonString(consultationUi));
                intent6.putExtra("doc_a", ViewUtils.avatarForUid(consultationUi.userId));
                return unit;
            case 6:
                Intent intent7 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent7, "$this$startActivity");
                int defaultFragment7 = ContainerActivity.DEFAULT_FRAGMENT;
                intent7.putExtra("frag_c", 22);
                intent7.putExtra("post_p", false);
                intent7.putExtra("anim_k", (Serializable) null);
                intent7.putExtra("ex_anim", (Serializable) null);
                intent7.putExtra("en_anim", (Serializable) null);
                intent7.putExtra("con_mode", UiHelpers.toJsonString(consultationUi));
                return unit;
            case 7:
                Intent intent8 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent8, "$this$startActivity");
                int defaultFragment8 = ContainerActivity.DEFAULT_FRAGMENT;
                intent8.putExtra("frag_c", 6);
                intent8.putExtra("coc_id", consultationUi.id);
                intent8.putExtra("coc_mod", UiHelpers.toJsonString(consultationUi));
                intent8.putExtra("doc_a", ViewUtils.avatarForUid(consultationUi.userId));
                return unit;
            // Taken for 8 and for any value outside 0 to 7.
            default:
                Intent intent9 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent9, "$this$startActivity");
                int defaultFragment9 = ContainerActivity.DEFAULT_FRAGMENT;
                intent9.putExtra("frag_c", 6);
                intent9.putExtra("coc_id", consultationUi.id);
                intent9.putExtra("coc_mod", UiHelpers.toJsonString(consultationUi));
                // Differs from the other frag_c 6 recipes only here: the avatar is looked up from
                // docId, not userId.
                intent9.putExtra("doc_a", ViewUtils.avatarForUid(consultationUi.docId));
                return unit;
        }
    }
}
