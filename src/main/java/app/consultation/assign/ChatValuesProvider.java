package app.consultation.assign;

import app.media.TutorialSequencer;

import android.content.res.ColorStateList;

import androidx.fragment.app.H_2;
import androidx.lifecycle.j0_2;

import java.lang.ref.WeakReference;

/**
 * No-argument suppliers chosen by kind. 0 and 2 wrap one color in a ColorStateList, 1 launches
 * ShowToastLambda, 3 builds a TutorialSequencer, and any other kind returns the fragment itself.
 */
public final class ChatValuesProvider extends z7.l_2 implements y7.a_2 {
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
                L7.A_2.v(j0_2.g(chatFragment3), null, null, new ShowToastLambda(chatFragment3, null), 3);
                return m7.n_2.a;
            }
            case 2: {
                ColorStateList colorStateList2 = ColorStateList.valueOf((fragment.getColorInt(2131099733)));
                return colorStateList2;
            }
            case 3: {
                // requireActivity throws IllegalStateException when the fragment is not attached.
                // The activity is then held only through a WeakReference.
                H_2 activity = fragment.requireActivity();
                z7.k_2.e(activity, "requireActivity(...)");
                return new TutorialSequencer(new WeakReference<>(activity));
            }
            default: {
                return fragment;
            }
        }
    }
}
