/*
 * Kotlin one-argument function that writes a fixed set of extras onto the Intent it is given and
 * returns Unit; only the frag_c value depends on the variant.
 */
package app.profile;

import android.content.Intent;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Puts the start extras on an intent; variant 0 uses fragment code 24, any other 25. */
public final class FragmentIntentInitializer extends Lambda implements Function1 {

    public final int variant;

    public FragmentIntentInitializer(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Intent intent = (Intent) obj;
                // Intent.putExtra overwrites any earlier value stored under the same key, so these
                // values replace any set before.
                intent.putExtra("frag_c", 24);
                intent.putExtra("post_p", false);
                // The cast to Serializable picks one putExtra overload; a bare null would match
                // several overloads and not compile.
                intent.putExtra("anim_k", (Serializable) null);
                intent.putExtra("ex_anim", (Serializable) null);
                intent.putExtra("en_anim", (Serializable) null);
                return unit;
            default:
                Intent intent2 = (Intent) obj;
                intent2.putExtra("frag_c", 25);
                intent2.putExtra("post_p", false);
                intent2.putExtra("anim_k", (Serializable) null);
                intent2.putExtra("ex_anim", (Serializable) null);
                intent2.putExtra("en_anim", (Serializable) null);
                return unit;
        }
    }
}
