package B;

import app.consultation.model.DoctorUi;

/** Told which doctor was tapped in a doctors list (the chat members sheet, ViewClickHandler 27). */
public interface DoctorSelectionCallback {
    void onSelected(DoctorUi doctor);
}
