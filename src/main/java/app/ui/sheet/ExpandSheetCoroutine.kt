/*
 * Waits 200 ms, then animates the sheet to a target chosen from its current value and which
 * anchors exist.
 */
package app.ui.sheet

import app.ui.sheet.state.AnchoredDraggableState
import app.ui.sheet.state.SheetValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun expandSheetCoroutine(sheetState: Ref.ObjectRef<AnchoredDraggableState?>) {
    delay(200)

    // The ref must hold a state by now, or the cast throws.
    val anchored = sheetState.element as AnchoredDraggableState
    val hasExpanded = anchored.holder.anchors().anchors.containsKey(SheetValue.Expanded)
    // From Hidden it goes to HalfExpanded if that anchor exists, else to Expanded; from any other
    // value it goes to Expanded, or to Hidden when there is no Expanded anchor.
    val target =
        when (anchored.holder.stateLiveData.value) {
            SheetValue.Hidden ->
                if (anchored.holder.anchors().anchors.containsKey(SheetValue.HalfExpanded)) SheetValue.HalfExpanded
                else SheetValue.Expanded
            else ->
                if (hasExpanded) SheetValue.Expanded
                else SheetValue.Hidden
        }
    anchored.animateTo(target)
}
