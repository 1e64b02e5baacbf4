package app.data.parser

import app.consultation.model.SnapshotItem as DataHolder
import app.firestore.toAlertNotification
import app.firestore.toArticle
import app.firestore.toChatMessage
import app.firestore.toChatRoom
import app.firestore.toChatThread
import app.firestore.toComment
import app.firestore.toConsultation
import app.firestore.toDiscuss
import app.firestore.toDoctorUi
import app.firestore.toMedal
import app.firestore.toMessageWithReceiver
import app.firestore.toNote
import app.firestore.toSentMessage
import app.injection.FailureResult
import app.injection.Result
import app.model2.NotificationHistory
import app.query.DocResult
import app.query.ErrorModel
import app.query.ModelChange
import app.result.successResult
import app.util.asString
/* Left out: imports that only the wrapped lines below use
import coil.size.Dimension
import ui.size.Size as CoilSize
*/
import com.google.firebase.firestore.DocumentChange
import kotlinx.coroutines.flow.FlowCollector
/* Left out: imports that only the wrapped lines below use
import kotlin.math.roundToInt
*/

// Maps each upstream value according to parserType and forwards it to dc.
class SnapshotParserCollector(val dc: FlowCollector<Any?>, val parserType: Int) : FlowCollector<Any?> {
    /**
     * Values outside 2..20 ignore the upstream value and emit true (0 and 1, the Coil image-size
     * cases, are cut: Coil is not served). Types 5, 6 and 16 share the
     * chat-message parser, and type 8 behaves exactly like type 7.
     */
    override suspend fun emit(value: Any?) {
        when (parserType) {
            2 -> parseSingleArticle(value as Result<Any?>)
            3 -> parseSnapshotsToDoctors(value as Result<Any?>)
            4 -> parseSingleDiscuss(value as Result<Any?>)
            5 -> parseDocumentChanges(value as Result<Any?>)
            6 -> parseDocumentChanges(value as Result<Any?>)
            7 -> parseChanges(value as Result<Any?>)
            8 -> parseChangesUnfiltered(value as Result<Any?>)
            9 -> parseChangesWithPending(value as Result<Any?>)
            10 -> parseSnapshots(value as Result<Any?>)
            11 -> parseSingleSnapshot(value as Result<Any?>)
            12 -> parseSnapshotsWithData(value as Result<Any?>)
            13 -> parseDescription(value as Result<Any?>)
            14 -> parseLinkedChanges(value as Result<Any?>)
            15 -> parseSingleDocument(value as Result<Any?>)
            16 -> parseDocumentChanges(value as Result<Any?>)
            17 -> parseLabelChanges(value as Result<Any?>)
            18 -> parseChangesWithMetadata(value as Result<Any?>)
            19 -> parseChangesWithPendingFlag(value as Result<Any?>)
            20 -> filterAddedChanges(value as Result<Any?>)
            else -> dc.emit(true)
        }
    }
/* Left out: Coil and Compose size internals; no app caller
    // An unspecified size requests the original image size; sizes below half a pixel are skipped.
    private suspend fun emitImageSize(size: Size) {
        // NaN sides fail the 0.5 check and emit nothing. Example: Size(100.4f, 50.6f) becomes 100
        // x 51 pixels, and an infinite side becomes Dimension.Undefined.
        val imageSize = if (size == Size.Unspecified) {
            CoilSize.ORIGINAL
        } else if (size.width >= 0.5 && size.height >= 0.5) {
            CoilSize(
                if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined
            )
        } else {
            null
        }
        if (imageSize != null) {
            dc.emit(imageSize)
        }
    }
    // Unbounded sides become undefined dimensions; zero constraints are skipped.
    private suspend fun emitConstraintsSize(constraints: Constraints) {
        // isZero is true when maxWidth or maxHeight is 0. Example: maxWidth 300 with unbounded
        // height gives 300 pixels by Undefined.
        val imageSize = if (constraints.isZero) {
            null
        } else {
            CoilSize(
                if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
            )
        }
        if (imageSize != null) {
            dc.emit(imageSize)
        }
    }
*/
    private suspend fun parseChanges(value: Result<Any?>) {
        if(!value.isSuccess){
            // The collector always receives a FailureResult here. When the value carries no error,
            // code -1 with an empty message stands in.
            dc.emit(Result<Any?>(FailureResult(value.error ?: ErrorModel(-1, "", null))))
            return
        }
        // A null success value still emits an empty list, never null.
        val v = value.getOrNull() as List<DocumentChange>?
        val results = (v?.map { ModelChange(it.document.toConsultation(), it.type, null) }?: emptyList())
        dc.emit(Result<Any?>(results))
    }
    private suspend fun parseChangesUnfiltered(value: Result<Any?>) {
        parseChanges(value)
    }
    private suspend fun parseChangesWithPending(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(FailureResult(value.error ?: ErrorModel(-1, "", null))))
            return
        }
        // The third field is true while the document has local writes the server has not yet
        // acknowledged.
        val v = value.getOrNull() as List<DocumentChange>?
        val results = (v?.map { ModelChange(it.document.toSentMessage(), it.type, it.document.metadata.hasPendingWrites()) }?: emptyList())
        dc.emit(Result<Any?>(results))
    }
    private suspend fun parseSnapshots(value: Result<Any?>) {
        if(!value.isSuccess){
            // Unlike the change parsers, a failure is passed on as its raw value, not rebuilt as a
            // FailureResult.
            dc.emit(Result<Any?>(value.rawValue))
            return
        }
        val v = value.getOrNull() as DocResult?
        val documents = v?.documents?.toMutableList()
        val results = documents?.map { it.toSentMessage() }
        // lastDocument is the last raw document of the page, or null when it is empty.
        dc.emit(successResult(results?: emptyList(), lastDocument = documents?.lastOrNull()))
    }
    private suspend fun parseSingleSnapshot(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(value.rawValue))
            return
        }
        val v = value.getOrNull() as DocResult?
        val results = v?.document?.toComment()
        dc.emit(Result<Any?>(results))
    }
    private suspend fun parseSnapshotsWithData(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(value.rawValue))
            return
        }
        val v = value.getOrNull() as DocResult?
        val documents = v?.documents?.toMutableList()
        val results = documents?.map { it.toMedal() }
        dc.emit(successResult(results?: emptyList(), lastDocument = documents?.lastOrNull()))
    }
    private suspend fun parseLinkedChanges(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(FailureResult(value.error ?: ErrorModel(-1, "", null))))
            return
        }
        val v = value.getOrNull() as List<DocumentChange>?
        val results = (v?.map { ModelChange(it.document.toChatThread(), it.type, null) }?: emptyList())
        dc.emit(Result<Any?>(results))
    }
    private suspend fun parseSingleDocument(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(value.rawValue))
            return
        }
        val v = value.getOrNull() as DocResult?
        val results = v?.document?.toChatRoom()
        // A success without a document throws here instead of emitting.
        dc.emit(Result<Any?>(results!!))
    }
    private suspend fun parseDocumentChanges(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(FailureResult(value.error ?: ErrorModel(-1, "", null))))
            return
        }
        val v = value.getOrNull() as List<DocumentChange>?
        val results = (v?.map { ModelChange(it.document.toChatMessage(), it.type, null) }?: emptyList())
        dc.emit(Result<Any?>(results))
    }
    private suspend fun parseLabelChanges(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(FailureResult(value.error ?: ErrorModel(-1, "", null))))
            return
        }
        val v = value.getOrNull() as List<DocumentChange>?
        val results = (v?.map { ModelChange(it.document.toMessageWithReceiver(), it.type, null) }?: emptyList())
        dc.emit(Result<Any?>(results))
    }
    private suspend fun parseChangesWithMetadata(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(value.rawValue))
            return
        }
        val v = value.getOrNull() as List<DocumentChange>?
        val changes = v?.map { ModelChange(it.document.toNote(), it.type, it.document.metadata.hasPendingWrites()) }
        // Unlike parseChangesWithPending, a null success value emits null changes rather than an
        // empty list.
        dc.emit(successResult(changes))
    }
    private suspend fun parseChangesWithPendingFlag(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(value.rawValue))
            return
        }
        val v = value.getOrNull() as List<DocumentChange>?
        val changes = v?.map { ModelChange(it.document.toAlertNotification(), it.type, it.document.metadata.hasPendingWrites()) }
        dc.emit(successResult(changes))
    }
    // Forwards the value unchanged only when it holds at least one newly added, unseen notification.
    private suspend fun filterAddedChanges(value: Result<Any?>) {
        // There is no isSuccess check. A missing holder or a missing data list emits nothing.
        val holder = value.getOrNull() as DataHolder?
        val v = holder?.data as List<*>?
        val changes = v?.filter {
            // Every element must be a ModelChange whose data is a NotificationHistory; any other
            // element throws ClassCastException.
            val change = it as ModelChange
            change.changeType == DocumentChange.Type.ADDED && !(change.model as NotificationHistory).read
        }
        if(changes?.isNotEmpty() == true) {
            // The original value is forwarded, including its seen and non-ADDED entries, not the
            // filtered list.
            dc.emit(value)
        }
    }
    private suspend fun parseSingleArticle(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(value.rawValue))
            return
        }
        val v = value.getOrNull() as DocResult?
        val article = v?.document?.toArticle()
        // A successful read with no document is turned into a failure, using the value's error or
        // the -1 fallback.
        dc.emit(if(article != null) successResult(article) else Result<Any?>(FailureResult(value.error ?: ErrorModel(-1, "", null))))
    }
    private suspend fun parseSnapshotsToDoctors(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(FailureResult(value.error ?: ErrorModel(-1, "", null))))
            return
        }
        val v = value.getOrNull() as DocResult?
        val documents = v?.documents?.toMutableList()
        val doctors = documents?.map { it.toDoctorUi() }
        dc.emit(successResult(doctors?: emptyList(), lastDocument = documents?.lastOrNull()))
    }
    private suspend fun parseSingleDiscuss(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(value.rawValue))
            return
        }
        val v = value.getOrNull() as DocResult?
        val discuss = v?.document?.toDiscuss()
        // When there is no document, successResult receives null instead of a failure.
        dc.emit(successResult(discuss))
    }
    private suspend fun parseDescription(value: Result<Any?>) {
        if(!value.isSuccess){
            dc.emit(Result<Any?>(FailureResult(value.error ?: ErrorModel(-1, "", null))))
            return
        }
        val v = value.getOrNull() as DocResult?
        val description = v?.document?.data?.get("description").asString("")
        dc.emit(Result<Any?>(description))
    }
}
