/*
 * Serves as a one-argument Kotlin function with two behaviours picked by variant. Variant 0 only
 * null-checks an AttachmentDialog.Settings receiver and returns Unit. Any other variant writes
 * fixed launch extras into an Intent for ContainerActivity.
 */
package app.clinic.form;

import android.content.Intent;

import app.attach.AttachmentDialog;

import com.solletor.tabibipatients.ContainerActivity;

import java.io.Serializable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContainerStartLambda extends Lambda implements Function1 {
    /**
     * The shared instance has arity 1 and variant 0, so it is the settings callback that does
     * nothing beyond the null check.
     */
    public static final ContainerStartLambda instance = new ContainerStartLambda(1, 0);

    public final int variant;

    public ContainerStartLambda(int i, int variant) {
        super(i);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter((AttachmentDialog.Settings) obj, "$this$prepare");
                return unit;
            default:
                // Fills the launch extras for ContainerActivity.
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
                // frag_c always gets 23 and post_p false, and anim_k, ex_anim and en_anim are put
                // as null Serializable values, whatever the caller passed.
                intent.putExtra("frag_c", 23);
                intent.putExtra("post_p", false);
                intent.putExtra("anim_k", (Serializable) null);
                intent.putExtra("ex_anim", (Serializable) null);
                intent.putExtra("en_anim", (Serializable) null);
                return unit;
        }
    }
}
