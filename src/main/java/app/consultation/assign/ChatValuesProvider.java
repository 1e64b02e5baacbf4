/*
 * Zero-argument suppliers for the chat fragment, with kind choosing the result. Kinds 0 and 2
 * return a ColorStateList built from one of two color resources, kind 1 starts a coroutine and
 * returns Unit, kind 3 returns a TutorialSequencer for the host activity, and any other kind
 * returns the fragment itself.
 */
package app.consultation.assign;

import app.media.TutorialSequencer;

import android.content.res.ColorStateList;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import java.lang.ref.WeakReference;

public final class ChatValuesProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ChatFragment fragment;

    public ChatValuesProvider(ChatFragment chatFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = chatFragment;
    }

    @Override
    public final Object invoke() {
        int color;
        switch (kind) {
            case 0: {
                color = fragment.getColorInt(2131099716);
                ColorStateList colorStateList = ColorStateList.valueOf(color);
                return colorStateList;
            }
            case 1: {
                ChatFragment chatFragment3 = fragment;
                // lifecycleScope ties the ShowToastLambda coroutine to the fragment's lifecycle,
                // so it is cancelled when the fragment is destroyed. launch returns before the
                // coroutine finishes.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chatFragment3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowToastLambda(chatFragment3, null));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ColorStateList colorStateList2 = ColorStateList.valueOf((fragment.getColorInt(2131099733)));
                return colorStateList2;
            }
            case 3: {
                // requireActivity throws IllegalStateException when the fragment is not attached.
                // The sequencer holds the activity only through a WeakReference, which does not
                // keep the activity from being collected.
                FragmentActivity activity = fragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                return new TutorialSequencer(new WeakReference<>(activity));
            }
            default: {
                return fragment;
            }
        }
    }
}
