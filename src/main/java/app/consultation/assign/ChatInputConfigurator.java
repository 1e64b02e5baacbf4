package app.consultation.assign;

import app.lambdas.ChatFragmentBinding;

import app.media.TutorialTarget;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solletor.tabibipatients.ui.widget.ChatInputView;

/**
 * Fills a TutorialTarget for a showCast step of the chat panel (ChatFragment.showTutorial). Both kinds point at the
 * input's forms icon (the panel's layout has no forms list of its own): kind 0 with targetId 22, every other with 20.
 */
public final class ChatInputConfigurator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ChatFragmentBinding binding;
    public final ChatFragment fragment;

    public ChatInputConfigurator(ChatFragmentBinding chatFragmentBinding, ChatFragment chatFragment2, int kind) {
        super(1);
        this.kind = kind;
        this.binding = chatFragmentBinding;
        this.fragment = chatFragment2;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                TutorialTarget target2 = (TutorialTarget) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target2, "$this$showCast");
                // targetId, view and title are set together, so one target never mixes values from
                // the two steps.
                target2.targetId = 22;

                target2.view = ((ChatInputView) binding.chatInput).getFormsIconView();
                target2.title = fragment.getString(2131886363);
                return kotlin.Unit.INSTANCE;
            }
        }
        TutorialTarget target = (TutorialTarget) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "$this$showCast");
        target.targetId = 20;

        target.view = ((ChatInputView) binding.chatInput).getFormsIconView();
        target.title = fragment.getString(2131886362);
        return kotlin.Unit.INSTANCE;
    }
}
