package app.producers;

import androidx.fragment.app.FragmentActivity;

import app.listeners.ProfileEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Delayed actions of the screens; kind 18: the doctor's profile edit closes its host activity
 * once saved, unless it is gone or already finishing.
 */
public final class ProviderLambda extends Lambda implements Function0 {
    public final ProfileEditFragment fragment;
    public final int kind;

    public ProviderLambda(ProfileEditFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
