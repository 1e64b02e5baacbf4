/*
 * Marks the device-login reply as an ApiResponse carrying DeviceLoginData, with no extra fields.
 */
package com.solletor.tabibipatients.domain.models

import app.model2.ApiResponse
import app.model2.DeviceLoginData

data class DeviceLoginResponse(
    val nothing: Void? = null
) : ApiResponse<DeviceLoginData>()
