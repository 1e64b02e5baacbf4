/*
 * Gson type token that captures DoctorProfileUi as a full Type for JsonMapper.
 */
package com.solletor.tabibipatients.ui.doctor

import com.solletor.tabibipatients.ui.model.DoctorProfileUi

import com.google.gson.reflect.TypeToken

class ConfigUiTypeToken : TypeToken<DoctorProfileUi>()
