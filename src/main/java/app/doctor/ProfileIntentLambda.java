/*
 * Two startActivity builders that open ContainerActivity with the wrapped model serialized to JSON
 * under "bun_mo". Kind 0 sets only frag_c 11 and the model. Any other kind also sets post_p to
 * true and writes the three animation extras as null.
 */
package app.doctor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;

import java.io.Serializable;

import app.consultation.model.ModelWrapper;
import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileIntentLambda extends Lambda implements Function1 {
    public final int kind;
    /**
     * Its model is serialized when invoke runs, so the JSON reflects the model at that moment, not
     * at construction.
     */
    public final ModelWrapper args;

    public ProfileIntentLambda(ModelWrapper modelWrapper, int i) {
        super(1);
        this.kind = i;
        this.args = modelWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ModelWrapper modelWrapper = this.args;
        switch (this.kind) {
            case 0:
                {
                    Intent intent = (Intent) obj;
                    Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                    int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                    intent.putExtra("frag_c", 11);
                    // Both branches use frag_c 11 and the same "bun_mo" payload; only the extra
                    // flags differ.
                    intent.putExtra("bun_mo", UiHelpers.toJsonString(modelWrapper.model));
                    return unit;
                }
            default:
                {
                    Intent intent = (Intent) obj;
                    Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                    int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                    intent.putExtra("frag_c", 11);
                    intent.putExtra("post_p", true);
                    intent.putExtra("anim_k", (Serializable) null);
                    intent.putExtra("ex_anim", (Serializable) null);
                    intent.putExtra("en_anim", (Serializable) null);
                    intent.putExtra("bun_mo", UiHelpers.toJsonString(modelWrapper.model));
                    return unit;
                }
        }
    }
}
