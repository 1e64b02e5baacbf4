package listeners;

import com.getkeepsafe.taptargetview.TapTargetView;

import app.media.TutorialSequencer;

/**
 * TapTargetView callbacks, selected by kind. Kind 9 (TutorialSequencer's overlays): a tap on the
 * target or outside it closes the overlay as the library does, and once it is gone the sequencer
 * shows its next target, keeping its running flag.
 */
public final class TargetListener extends TapTargetView.Listener {
    public final Object owner;
    public final int kind;

    public TargetListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
        ((TutorialSequencer) owner).showNext(true);
    }
}
