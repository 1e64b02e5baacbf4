/*
 * Sizes and places a dialog's window each time it is shown, using values from PopupOptions.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.WindowManager

class DialogSizeListener(private val config: PopupOptions, private val fragment: BaseDialogFragment) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        println("setOnShowListener ")
        val dialog = di as Dialog
        val params = WindowManager.LayoutParams()
        // Starting from a copy of the current attributes keeps every other window setting
        // unchanged.
        params.copyFrom(dialog.window!!.attributes)
        val width = fragment.context?.resources?.displayMetrics?.widthPixels ?: 0
        // Width is the screen width times config.dimAmount, e.g. 1080 px × 0.8 gives 864 px; with
        // no context or a factor of 0 it is 0 and falls back to WRAP_CONTENT.
        params.width = (width * config.dimAmount).toInt()
        if (params.width <= 0) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = config.gravity
        dialog.window?.attributes = params

        // -1 表示不设置背景色
        if (config.inputMode != -1) {
            fragment.dialog?.window?.setBackgroundDrawable(ColorDrawable(config.inputMode))
        }
    }
}
