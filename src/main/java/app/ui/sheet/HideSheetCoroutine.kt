/*
 * Hides the sheet unless it is already Hidden, waits 200 ms, then runs then; a null state skips
 * the hide but still waits and calls then.
 */
package app.ui.sheet

import app.clinic.compose.FieldKeySetter
import app.ui.sheet.state.AnchoredDraggableState
import app.ui.sheet.state.SheetValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun hideSheetCoroutine(
    sheetStateRef: Ref.ObjectRef<AnchoredDraggableState?>,
    then: FieldKeySetter,
) {
    val state = sheetStateRef.element
    if (state != null && state.holder.stateLiveData.value != SheetValue.Hidden) {
        sheetStateRef.element?.hide()
    }
    delay(200)
    then()
}
