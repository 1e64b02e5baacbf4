package app.read.options

import android.content.Context
import app.consultation.model.UserModel

/** The signed-in user saved on the device, or null. */
fun Context.getMySession(): UserModel? = ViewUtils.getCurrentUser(this)
