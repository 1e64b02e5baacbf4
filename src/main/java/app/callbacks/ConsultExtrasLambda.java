/*
 * Writes the extras that open a consultation screen onto an Intent handed to invoke. The stream
 * type, title and three hide flags are captured once at construction and copied onto each Intent
 * passed in. Alongside them it writes a fixed fragment code of 30, a false post flag and three
 * animation keys set to null.
 */
package app.callbacks;

import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConsultExtrasLambda extends Lambda implements Function1 {

    public final int $streamType;
    public final String $title;
    public final boolean $hideButtons;
    public final boolean $hideCloseButton;
    public final boolean $hideShareDoc;

    public ConsultExtrasLambda(int streamType, String title, boolean hideButtons, boolean hideCloseButton, boolean hideShareDoc) {
        // Arity 1: invoke takes the Intent as its single argument.
        super(1);
        $streamType = streamType;
        $title = title;
        $hideButtons = hideButtons;
        $hideCloseButton = hideCloseButton;
        $hideShareDoc = hideShareDoc;
    }

    @Override
    public final Object invoke(Object intent) {
        Intent $this$startActivity = (Intent) intent;
        // A null argument throws here, before any extra is written.
        Intrinsics.checkNotNullParameter($this$startActivity, "$this$startActivity");
        int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
        $this$startActivity.putExtra("frag_c", 30);
        $this$startActivity.putExtra("post_p", false);
        // The Serializable cast picks the putExtra overload that stores a null value, so these
        // three keys are present but hold nothing.
        $this$startActivity.putExtra("anim_k", (Serializable) null);
        $this$startActivity.putExtra("ex_anim", (Serializable) null);
        $this$startActivity.putExtra("en_anim", (Serializable) null);
        $this$startActivity.putExtra("consul_stream_type", $streamType);
        $this$startActivity.putExtra("bun_title", $title);
        $this$startActivity.putExtra("bun_btns_hide", $hideButtons);
        $this$startActivity.putExtra("bun_close_hide", $hideCloseButton);
        $this$startActivity.putExtra("bun_sh_doc_na", $hideShareDoc);
        return Unit.INSTANCE;
    }
}
