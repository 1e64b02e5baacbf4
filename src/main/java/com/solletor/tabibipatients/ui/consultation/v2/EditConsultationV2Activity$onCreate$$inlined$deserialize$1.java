/*
 * Binds the generic target type ConsultationDetailUi for the JSON reader in
 * EditConsultationV2Activity.
 */
package com.solletor.tabibipatients.ui.consultation.v2;

import com.google.gson.reflect.TypeToken;

import app.consultation.model.ConsultationDetailUi;

public final class EditConsultationV2Activity$onCreate$$inlined$deserialize$1 extends TypeToken<ConsultationDetailUi> {
}
