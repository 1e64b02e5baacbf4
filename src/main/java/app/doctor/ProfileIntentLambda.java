package app.doctor;

import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;

import java.io.Serializable;

import app.consultation.model.ModelWrapper;
import app.ui.util.UiHelpers;

/**
 * Fills the intent that opens container fragment 11 with the wrapped model under "bun_mo". Kind 0
 * sets only these two extras. Other kinds also set post_p and null animation extras.
 */
public final class ProfileIntentLambda extends z7.l_2 implements y7.c_2 {
    public final int kind;
    public final ModelWrapper args;

    public ProfileIntentLambda(ModelWrapper modelWrapper, int i) {
        super(1);
        this.kind = i;
        this.args = modelWrapper;
    }

    @Override
    public final Object d(Object obj) {
        m7.n_2 unit = m7.n_2.a;
        ModelWrapper modelWrapper = this.args;
        switch (this.kind) {
            case 0:
                {
                    Intent intent = (Intent) obj;
                    z7.k_2.f(intent, "$this$startActivity");
                    int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                    intent.putExtra("frag_c", 11);
                    intent.putExtra("bun_mo", UiHelpers.toExtra(modelWrapper.model));
                    return unit;
                }
            default:
                {
                    Intent intent = (Intent) obj;
                    z7.k_2.f(intent, "$this$startActivity");
                    int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                    intent.putExtra("frag_c", 11);
                    // post_p is true here, while DoctorProfileLambda's intents set it to false.
                    intent.putExtra("post_p", true);
                    intent.putExtra("anim_k", (Serializable) null);
                    intent.putExtra("ex_anim", (Serializable) null);
                    intent.putExtra("en_anim", (Serializable) null);
                    intent.putExtra("bun_mo", UiHelpers.toExtra(modelWrapper.model));
                    return unit;
                }
        }
    }
}
