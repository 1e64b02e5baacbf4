package com.solletor.tabibipatients.ui.consultation

import com.google.gson.reflect.TypeToken
import models.UiConfig

/** Type token used by Gson to deserialize a [UiConfig]. */
internal class ConfigUiTypeToken : TypeToken<UiConfig>()
