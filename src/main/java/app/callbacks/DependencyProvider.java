/*
 * Supplies on each invoke one value tied to a DoctorHomeFragment, picked by caseIndex: the result
 * of SignInManager.currentUserUid(), one of two string resources, a TutorialSequencer bound to the
 * host activity, the fragment itself, or its activity with the fragment as fallback. Nothing is
 * cached, so every call builds its value again.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;

import app.auth.SignInManager;
import app.media.TutorialSequencer;

import com.solletor.tabibipatients.R;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily computed values of {@link DoctorHomeFragment}, selected by {@code caseIndex}.
 */
public final class DependencyProvider extends Lambda implements Function0 {

    public final int caseIndex;
    public final DoctorHomeFragment fragment;

    public DependencyProvider(DoctorHomeFragment fragment, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    // Throws Kotlin's uninitialized-property error, named auth, if userPrefs is
                    // unset; the id returned below is not read from userPrefs.
                    if (fragment.userPrefs == null) Intrinsics.throwUninitializedPropertyAccessException("auth");
                    return SignInManager.currentUserUid();
                }
            case 1:
                return fragment.getString(R.string.error_not_empty);
            case 2:
                {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached; the WeakReference below keeps the sequencer from holding the
                    // activity alive.
                    FragmentActivity requireActivity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    return new TutorialSequencer(new WeakReference<>(requireActivity));
                }
            case 3:
                return fragment.getString(R.string.delete_error);
            case 4:
                return fragment;
            // Index 5 and any other value land here; a detached fragment, whose getActivity() is
            // null, is returned in place of the activity.
            default:
                {
                    DoctorHomeFragment it = fragment;
                    FragmentActivity activity = it.getActivity();
                    return activity != null ? activity : it;
                }
        }
    }
}
