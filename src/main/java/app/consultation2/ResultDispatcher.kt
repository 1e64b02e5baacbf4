package app.consultation2

import android.widget.Toast
import app.query.ErrorModel

/** A chat row's file open that failed (fetchToken kind 1: a received row, fetchTokenAlt kind 2: a sent row): its message shows in a toast. */
class ResultDispatcher(private val fragment: ConsultFragment, private val kind: Int) : (ErrorModel) -> Unit {
    override fun invoke(error: ErrorModel) {
        Toast.makeText(fragment.context ?: return, error.message, Toast.LENGTH_SHORT).show()
    }
}
