package app.consultation2;

import android.view.View;

import app.consultation.ConsultationUi;
import app.consultation.model.ConsultationDetailUi;
import app.read.options.ViewUtils;
import app.ui.binding.ChatInputBinding;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.R;

/**
 * The consultation screen's status panel and input updates, by the consultation's status and the
 * user's role (ConsultObserver's status cases run them through ConsultFragment's task runner):
 * 0 the patient's subtitle (the clinic); 1 the patient's panel (waiting, or closed); 2 and 5 the
 * chat input for the assigned doctor; 3 the panel while another doctor follows the consultation;
 * 4 the doctor's panel (a new consultation to take: its input and the swipe, or closed); 6 the assigned doctor's forms
 * icon in the input.
 */
public final class DelayedAction implements Runnable {
    public final ChatInputBinding binding;
    public final ConsultFragment fragment;
    public final int kind;

    public DelayedAction(ChatInputBinding binding, ConsultFragment fragment, int kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        ConsultationDetailUi detail = fragment.getViewModel().detail.getValue();
        ConsultationUi model = detail != null ? detail.model : fragment.consultation;
        if (model == null) {
            return;
        }
        switch (kind) {
            case 0:
                binding.subtitleText.setText(fragment.getString(R.string.consult_clinic) + ": " + ViewUtils.combineNames(UiHelpers.stringOrDefault(model.clinic, ""), UiHelpers.stringOrDefault(model.clinicEn, "")));
                return;
            case 1:
                binding.statusPanelText.setText(model.status == 3 ? R.string.cons_panel_closed : R.string.cons_panel_waiting);
                return;
            case 3:
                binding.statusPanelText.setText(R.string.cons_panel_other_doctor);
                return;
            case 4:
                binding.statusPanelText.setText(model.status == 3 ? R.string.cons_panel_closed : R.string.cons_panel_accept);
                if (model.status == 1) { // the reply is typed, then the swipe takes the consultation and sends it
                    UiHelpers.makeVisible(binding.chatInput);
                    UiHelpers.makeVisible(binding.swipeTrack);
                    UiHelpers.makeVisible(binding.swipeThumb);
                }
                return;
            case 6:
                binding.chatInput.getFormsIconView().setVisibility(View.VISIBLE);
                return;
            default:
                // 2 and 5: the assigned doctor writes; the panel and the swipe go.
                UiHelpers.setGone(binding.statusLayout);
                UiHelpers.setGone(binding.swipeTrack);
                UiHelpers.setGone(binding.swipeThumb);
                UiHelpers.makeVisible(binding.chatInput);
        }
    }
}
