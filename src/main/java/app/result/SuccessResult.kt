package app.result

import app.consultation.model.SnapshotItem
import app.injection.Result
import com.google.firebase.firestore.DocumentSnapshot

/**
 * A success whose value is a SnapshotItem: the data and, for a page, its last document, which the
 * next page's StartAfterQuery takes.
 */
fun <T> successResult(data: T, lastDocument: DocumentSnapshot? = null): Result<Any?> =
    Result(SnapshotItem(null, data, lastDocument))
