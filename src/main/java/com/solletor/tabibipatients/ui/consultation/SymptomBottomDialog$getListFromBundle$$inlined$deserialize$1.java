/*
 * Gson TypeToken subclass whose generic supertype captures List<? extends AttachmentItem> for
 * deserializing attachment lists.
 */
package com.solletor.tabibipatients.ui.consultation;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.consultation.model.AttachmentItem;

public final class SymptomBottomDialog$getListFromBundle$$inlined$deserialize$1 extends TypeToken<List<? extends AttachmentItem>> {
}
