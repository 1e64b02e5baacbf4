/*
 * Fills a TutorialTarget for one showCast step, picked by kind: an id, the view from the
 * ChatInputBinding to point at, and a title string from the fragment. Kinds 1, 3 and 4 set the
 * same values (id 22, the send button), as do kind 2 and the default (id 20, the forms icon).
 * Kinds 0 and 5 both point at the attach button but with ids 1 and 26 and different titles.
 */
package app.consultation2;

import app.media.TutorialTarget;
import app.ui.binding.ChatInputBinding;
import com.solletor.tabibipatients.R;

public final class ShowCastConfigurator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ConsultFragment fragment;
    /**
     * Its views are read when invoke runs, not when the lambda is built.
     */
    public final ChatInputBinding state;
    /**
     * Any value outside 0 to 5, negatives included, takes the default branch.
     */
    public final int kind;

    public ShowCastConfigurator(ChatInputBinding chatInputBinding, ConsultFragment consultationDetailFragment, int i10) {
        super(1);
        this.kind = i10;
        this.state = chatInputBinding;
        this.fragment = consultationDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TutorialTarget tutorialTarget = (TutorialTarget) obj;
                // Throws on a null target before any field is set; each branch repeats this check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutorialTarget, "$this$showCast");
                tutorialTarget.targetId = 1;
                tutorialTarget.view = this.state.attachButton;
                // getString needs the fragment attached to a context, or it throws
                // IllegalStateException.
                tutorialTarget.title = this.fragment.getString(R.string.help_attach_title);
                return kotlin.Unit.INSTANCE;
            case 1:
                TutorialTarget tutorialTarget2 = (TutorialTarget) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutorialTarget2, "$this$showCast");
                tutorialTarget2.targetId = 22;
                tutorialTarget2.view = this.state.sendButton;
                tutorialTarget2.title = this.fragment.getString(R.string.help_sending_message_tittle);
                return kotlin.Unit.INSTANCE;
            case 2:
                TutorialTarget tutorialTarget3 = (TutorialTarget) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutorialTarget3, "$this$showCast");
                tutorialTarget3.targetId = 20;
                // The forms icon comes from formsContainer at call time, so it is whatever
                // getFormsIconView returns then.
                tutorialTarget3.view = this.state.formsContainer.getFormsIconView();
                tutorialTarget3.title = this.fragment.getString(R.string.help_forms_title);
                return kotlin.Unit.INSTANCE;
            case 3:
                TutorialTarget tutorialTarget4 = (TutorialTarget) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutorialTarget4, "$this$showCast");
                tutorialTarget4.targetId = 22;
                tutorialTarget4.view = this.state.sendButton;
                tutorialTarget4.title = this.fragment.getString(R.string.help_sending_message_tittle);
                return kotlin.Unit.INSTANCE;
            case 4:
                TutorialTarget tutorialTarget5 = (TutorialTarget) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutorialTarget5, "$this$showCast");
                tutorialTarget5.targetId = 22;
                tutorialTarget5.view = this.state.sendButton;
                tutorialTarget5.title = this.fragment.getString(R.string.help_sending_message_tittle);
                return kotlin.Unit.INSTANCE;
            case 5:
                TutorialTarget tutorialTarget6 = (TutorialTarget) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutorialTarget6, "$this$showCast");
                tutorialTarget6.targetId = 26;
                tutorialTarget6.view = this.state.attachButton;
                // Same anchor as kind 0, but with the audio help title.
                tutorialTarget6.title = this.fragment.getString(R.string.help_audio_title);
                return kotlin.Unit.INSTANCE;
            // Mirrors kind 2 exactly.
            default:
                TutorialTarget tutorialTarget7 = (TutorialTarget) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tutorialTarget7, "$this$showCast");
                tutorialTarget7.targetId = 20;
                tutorialTarget7.view = this.state.formsContainer.getFormsIconView();
                tutorialTarget7.title = this.fragment.getString(R.string.help_forms_title);
                return kotlin.Unit.INSTANCE;
        }
    }
}
