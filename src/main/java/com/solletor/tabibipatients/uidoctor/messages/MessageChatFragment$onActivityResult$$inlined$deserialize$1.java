package com.solletor.tabibipatients.uidoctor.messages;

import app.consultation.model.DoctorUi;
import com.google.gson.reflect.TypeToken;

/**
 * Subclass keeps DoctorUi past erasure, so Gson can read the picked doctor.
 */
public final class MessageChatFragment$onActivityResult$$inlined$deserialize$1 extends TypeToken<DoctorUi> {
}
