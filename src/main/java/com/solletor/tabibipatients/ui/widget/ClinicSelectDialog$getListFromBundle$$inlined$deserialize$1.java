/*
 * Gson TypeToken subclass that captures List<? extends Clinic>, so deserialization keeps the
 * element type.
 */
package com.solletor.tabibipatients.ui.widget;

import com.solletor.tabibipatients.data.model.Clinic;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ClinicSelectDialog$getListFromBundle$$inlined$deserialize$1 extends TypeToken<List<? extends Clinic>> {
}
