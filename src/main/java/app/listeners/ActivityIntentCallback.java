/*
 * Provides Kotlin one-argument callbacks, and the which field set at construction decides what
 * each one does. Branch 0 logs a TaggedEvent. Every other branch takes an Intent and writes the
 * same set of ContainerActivity extras into it. Those branches differ only in the frag_c number:
 * 21 for 1, 24 for 2, 25 for 3, and 18 for any other value. Each branch returns Unit, so the
 * caller gets nothing back beyond the change to the argument.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import app.injection.TaggedEvent;
import app.read.options.ViewUtils;

import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;

import java.io.Serializable;

/**
 * Fills the launch intents of {@link ContainerActivity}; {@code which} picks the branch that runs.
 */
public final class ActivityIntentCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The shared case-0 logging callback, created once in the static initializer below.
     */
    public static final ActivityIntentCallback instance;
    public final int which;

    /**
     * arity goes straight to Lambda and is not checked against the one-argument invoke; the shared
     * instance passes 1.
     */
    public ActivityIntentCallback(int arity, int which) {
        super(arity);
        this.which = which;
    }

    @Override
    public final Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // which is final, so a given object runs the same branch for its whole life.
        switch (this.which) {
            case 0:
                ViewUtils.log("----- createSt: " + (TaggedEvent) value);
                return unit;
            case 1: {
                Intent intent = (Intent) value;
                // A null Intent fails here before any extra is written; an argument of another
                // type fails earlier, at the cast.
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                int marker = ContainerActivity.DEFAULT_FRAGMENT;
                intent.putExtra("frag_c", 21);
                intent.putExtra("post_p", false);
                // The three animation keys are written with null values rather than left out, so
                // they exist in the extras but hold nothing.
                intent.putExtra("anim_k", (Serializable) null);
                intent.putExtra("ex_anim", (Serializable) null);
                intent.putExtra("en_anim", (Serializable) null);
                return unit;
            }
            case 2: {
                Intent intent = (Intent) value;
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                int marker = ContainerActivity.DEFAULT_FRAGMENT;
                intent.putExtra("frag_c", 24);
                intent.putExtra("post_p", false);
                intent.putExtra("anim_k", (Serializable) null);
                intent.putExtra("ex_anim", (Serializable) null);
                intent.putExtra("en_anim", (Serializable) null);
                return unit;
            }
            case 3: {
                Intent intent = (Intent) value;
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                int marker = ContainerActivity.DEFAULT_FRAGMENT;
                intent.putExtra("frag_c", 25);
                intent.putExtra("post_p", false);
                intent.putExtra("anim_k", (Serializable) null);
                intent.putExtra("ex_anim", (Serializable) null);
                intent.putExtra("en_anim", (Serializable) null);
                return unit;
            }
            // Covers every which other than 0 to 3, negatives included, and writes frag_c 18.
            default: {
                Intent intent = (Intent) value;
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                int marker = ContainerActivity.DEFAULT_FRAGMENT;
                intent.putExtra("frag_c", 18);
                intent.putExtra("post_p", false);
                intent.putExtra("anim_k", (Serializable) null);
                intent.putExtra("ex_anim", (Serializable) null);
                intent.putExtra("en_anim", (Serializable) null);
                return unit;
            }
        }
    }

    static {
        instance = new ActivityIntentCallback(1, 0);
    }
}
