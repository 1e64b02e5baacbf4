package app.consultation.assign;

import app.lambdas.ChatFragmentBinding;

import app.media.TutorialTarget;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solletor.tabibipatients.ui.widget.ChatInputView;

/**
 * Fills a TutorialTarget for a showCast step. Kind 0 points at formsLayout with targetId 22, and
 * every other kind points at the input's forms icon with targetId 20.
 */
public final class ChatInputConfigurator extends z7.l_2 implements y7.c_2 {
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
    public final Object d(Object arg) {
        switch (kind) {
            case 0: {
                TutorialTarget target2 = (TutorialTarget) arg;
                z7.k_2.f(target2, "$this$showCast");
                // targetId, view and title are set together, so one target never mixes values from
                // the two steps.
                target2.targetId = 22;

                target2.view = (ConstraintLayout) binding.formsLayout;
                target2.title = fragment.getString(2131886363);
                return m7.n_2.a;
            }
        }
        TutorialTarget target = (TutorialTarget) arg;
        z7.k_2.f(target, "$this$showCast");
        target.targetId = 20;

        target.view = ((ChatInputView) binding.inputView).getFormsIconView();
        target.title = fragment.getString(2131886362);
        return m7.n_2.a;
    }
}
