package ext

import android.view.View

/** Shows the view (VISIBLE); the editors' text-style bars follow the selection with it. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space (GONE). */
fun View.gone() {
    visibility = View.GONE
}
