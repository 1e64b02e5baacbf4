/*
 * Gson TypeToken that keeps List<? extends Clinic> at runtime, since erasure drops the element
 * type.
 */
package com.solletor.tabibipatients.ui.widget;

import com.solletor.tabibipatients.data.model.Clinic;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UsersListDialog$getListFromBundle$$inlined$deserialize$1 extends TypeToken<List<? extends Clinic>> {
}
