/*
 * Runs one of two callbacks, chosen by kind, with every field untyped and cast per mode, so a kind
 * that doesn't match the fields throws ClassCastException. Kind 0 lays out children by passing
 * each Placeable to ChatController.place. Any other kind checks a text input: it shows a toast
 * when the input is empty, and otherwise sends onSubmit an IdName built from the input and a
 * selected item.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.layout.Placeable
import app.model2.IdName
import app.util.StringUtils
import C0.D0
import C0.h1_2
import P.K0_2
import P.W_2
import z0.D_2
import z0.G_2
import z0.L_2
import z7.t_2

class SubmitFormAction(
    val context: Any?,
    val message: Any?,
    val state: Any?,
    val onSubmit: Any?,
    val input: Any?,
    val errorState: Any?,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // Places every child with its measurable, the layout direction and the two sizes
                val scope = receiver as L_2
                val placeables = context as Array<Placeable?>
                // idx pairs each placeable with the message entry at the same index, so message
                // needs at least as many entries as context holds.
                var idx = 0
                for (placeable in placeables) {
                    ChatController.place(scope, placeable as Placeable,
                        (message as List<*>)[idx] as D_2,
                        (state as G_2).layoutDirection,
                        (onSubmit as t_2).f, (input as t_2).f,
                        (errorState as HomeFragmentInjector).alignment)
                    ++idx
                }
            }
            else -> {
                // Empty input shows the message; otherwise the text, prefixed with the selected item's name, is submitted
                val textState: K0_2<*> = input as W_2<*>
                val toastContext = context as Context
                val toastMessage = message as String?
                if ((textState.value as String).length == 0) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(toastContext, toastMessage, 0).show()
                } else {
                    val keyboard = state as h1_2?
                    if (keyboard != null) { (keyboard as D0).a() }
                    val selection: K0_2<*> = errorState as W_2<*>
                    val selected = selection.value as IdName?
                    val id = selected?.id ?: -1
                    val text = StringUtils.concat((selection.value as IdName?)?.name?.plus(": "), textState.value as String)
                    val item = IdName(id, text, null)
                    (onSubmit as ((IdName) -> Unit)).invoke(item)
                }
            }
        }
    }
}
