package com.solletor.tabibipatients.ui.consultation

import com.google.gson.reflect.TypeToken
import results.ActivityResultData

/** Type token used by Gson to deserialize an [ActivityResultData]. */
internal class OnActivityResultTypeToken : TypeToken<ActivityResultData>()
