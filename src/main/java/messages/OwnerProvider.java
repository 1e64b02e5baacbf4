/*
 * Supplies values for MessagesTabFragment's lazies by index: 0 builds a TutorialSequencer that
 * holds the fragment's activity through a WeakReference, and any other index returns the fragment
 * itself as the view-model owner.
 */
package messages;

import app.media.TutorialSequencer;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final int index;
    public final MessagesTabFragment owner;

    public OwnerProvider(MessagesTabFragment owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                FragmentActivity requireActivity = this.owner.requireActivity();
                // requireActivity throws IllegalStateException when the fragment is not attached.
                return new TutorialSequencer(new WeakReference<>(requireActivity));

            default:
                return this.owner;
        }
    }
}
