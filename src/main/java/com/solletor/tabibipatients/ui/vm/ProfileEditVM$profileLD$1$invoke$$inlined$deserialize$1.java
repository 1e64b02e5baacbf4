/*
 * Gson TypeToken that captures the generic type ProfileUi so JSON can be deserialized into it.
 */
package com.solletor.tabibipatients.ui.vm;

import com.google.gson.reflect.TypeToken;

import app.consultation.model.ProfileUi;

public final class ProfileEditVM$profileLD$1$invoke$$inlined$deserialize$1 extends TypeToken<ProfileUi> {

}
