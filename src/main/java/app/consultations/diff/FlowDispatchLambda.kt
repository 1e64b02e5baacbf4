package app.consultations.diff

import android.support.v4.media.session.a_2
import androidx.lifecycle.MutableLiveData
// Left out (only a left-out case uses it): import app.animation.SizeAnimator
// Left out (only a left-out case uses it): import app.canvas.CanvasFrame
// Left out (only a left-out case uses it): import app.canvas.CanvasRendererFactory
// Left out (only a left-out case uses it): import app.canvas.CanvasSize
// Left out (only a left-out case uses it): import app.canvas.CanvasState
// Left out (only a left-out case uses it): import app.canvas.ConnectionController
// Left out (only a left-out case uses it): import app.consultation.ChatRoom
// Left out (only a left-out case uses it): import app.consultation.Comment
// Left out (only a left-out case uses it): import app.consultation.ConsultationDetail
import app.consultation.ConsultationUi
// Left out (only a left-out case uses it): import app.consultation.Discuss
// Left out (only a left-out case uses it): import app.consultation.DiscussReply
// Left out (only a left-out case uses it): import app.consultation.DoctorItem
// Left out (only a left-out case uses it): import app.consultation.News
// Left out (only a left-out case uses it): import app.consultation.TextMessage
// Left out (only a left-out case uses it): import app.consultation.model.Article
import app.consultation.model.DoctorProfileClinicUi
// Left out (only a left-out case uses it): import app.consultation.model.DoctorUi
// Left out (only a left-out case uses it): import app.consultation.model.Medal
// Left out (only a left-out case uses it): import app.consultation.model.PatientInfoUi
// Left out (only a left-out case uses it): import app.consultation.model.PaymentAccount
// Left out (only a left-out case uses it): import app.consultation.model.Profile
// Left out (only a left-out case uses it): import app.consultation.model.RateUi
import app.consultation.model.SnapshotItem
// Left out (only a left-out case uses it): import app.consultation.model.SnapshotModel
// Left out (only a left-out case uses it): import app.consultation.model.UserModel
// Left out (only a left-out case uses it): import app.consultation2.ChatUi
// Left out (only a left-out case uses it): import app.discussion.DataRepository
import app.discussion.ModelComparator
// Left out (only a left-out case uses it): import app.draft.DraftItem
// Left out (only a left-out case uses it): import app.draft.DraftUi
// Left out (only a left-out case uses it): import app.engine.ConnectionEstablished
// Left out (only a left-out case uses it): import app.engine.ConnectionEstablishedRequest
// Left out (only a left-out case uses it): import app.engine.ConnectionEvent
// Left out (only a left-out case uses it): import app.engine.ConnectionHandler
// Left out (only a left-out case uses it): import app.engine.ConnectionLost
// Left out (only a left-out case uses it): import app.engine.ConnectionRetry
// Left out (only a left-out case uses it): import app.firestore.FirestoreMappers
// Left out (only a left-out case uses it): import app.geometry.PackedValue
// Left out (only a left-out case uses it): import app.geometry.SizeValue
import app.injection.Result
import app.injection.LiveDataHelper
// Left out (only a left-out case uses it): import app.model2.NotificationHistory
// Left out (only a left-out case uses it): import app.node.NodeInvalidator
// Left out (only a left-out case uses it): import app.parse.DocumentParsers
// Left out (only a left-out case uses it): import app.query.DocResult
import app.query.ModelChange
// Left out (only a left-out case uses it): import app.result.ResultFactory
import app.util.AppUtils
// Left out (only a left-out case uses it): import Z0.ScreenCallbackFunction
// Left out (only a left-out case uses it): import app.ui.util.UpdateLambda
import chattypes.DirectChatType
import app.ui.util.UiHelpers
// Left out (only a left-out case uses it): import app.util.ModelParsers
import com.solletor.tabibipatients.data.model.Clinic
// Left out (only a left-out case uses it): import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel
import com.solletor.tabibipatients.ui.vm.ConsultationTabVM
import com.solletor.tabibipatients.uicomman.vm.ChatVM
import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM
// Left out (only a left-out case uses it): import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM
import com.google.firebase.firestore.DocumentChange
// Left out (only a left-out case uses it): import com.google.firebase.firestore.DocumentSnapshot
// Left out (only a left-out case uses it): import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
// Left out (only a left-out case uses it): import kotlinx.coroutines.flow.internal.AbortFlowException
// Left out (only a left-out case uses it): import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * One collector serving several unrelated flows; caseIndex picks the branch, and capturedArg and
 * receiver are cast to whatever that branch expects, so a wrong pairing fails with a
 * ClassCastException at the first emit.
 */
class FlowDispatchLambda(
    val caseIndex: Int,
    val capturedArg: Any?,
    val receiver: Any?
) : FlowCollector<Any?> {

    /**
     * Case 6: the downstream collector goes into capturedArg and the per-value action into
     * receiver.
     */
    constructor(collector: FlowCollector<Any?>, block: suspend (Any?) -> Any?) : this(6, collector, block)

    /**
     * Case 5: the predicate goes into capturedArg and the holder for the matching value into
     * receiver.
     */
    constructor(predicate: suspend (Any?) -> Boolean, resultRef: Ref.ObjectRef<Any?>) : this(5, predicate, resultRef)

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val response = value as Result<SnapshotItem>
                if (response.isSuccess) {
                    val snapshotItem = response.getOrNull()!! as SnapshotItem
                    val vm = receiver as ConsultationAssignToDoctorVM
                    val clinics = snapshotItem.data as List<Clinic>
                    a_2.H(vm.clinics, clinics.map { DoctorProfileClinicUi(it) })
                    // No clinic is selected if the clinic list comes back empty.
                    clinics.firstOrNull()?.let { vm.selectClinic(it) }
                }
                // The state is written on both success and failure, and after the list so
                // observers see the clinics first.
                val g1 = capturedArg as MutableLiveData<Any?>?
                g1?.value = AppUtils.mapResultToState(response, null)
                return
            }
            /* Left out: case 1 is another version of the discussion detail's replies: DiscussDetailVM pages them (DetailViewModelFactory 1, the replies' paging source) and has no items list; nothing collects into this case
            1 -> {
                val result2 = value as Result<List<ModelChange<DiscussReply>>>
                if (result2.isSuccess) {
                    val changeList = result2.getOrNull()!! as List<ModelChange<DiscussReply>>
                    val vm = receiver as DiscussDetailVM
                    // Works on a copy so the list held by the LiveData is not changed in place; a
                    // missing list starts empty.
                    val currentList = (vm.items.value as List<DiscussReply>?)?.toMutableList() ?: ArrayList()
                    currentList.size
                    val removed = changeList.filter { it.changeType == DocumentChange.Type.REMOVED }.map { it.model }
                    val modified = changeList.filter { it.changeType == DocumentChange.Type.MODIFIED }.map { it.model }
                    UiHelpers.showOptionsRow(currentList, removed.isEmpty(), ItemMatcher(8, removed))
                    UiHelpers.showOptionsList(currentList, modified.isEmpty(), ItemMatcher(9, modified))
                    currentList.addAll(changeList.filter { it.changeType == DocumentChange.Type.ADDED }.map { it.model })
                    // distinctBy keeps the first entry per id, so an added reply whose id is
                    // already present is dropped in favour of the existing one.
                    val list = currentList.distinctBy { it.id }.sortedWith(ItemComparator(0))
                    a_2.H(vm.items, list)
                }
                val g1 = capturedArg as MutableLiveData<Any?>?
                g1?.value = AppUtils.mapResultToState(result2, null)
                return
            }
            */
            /* Left out: cases 2-4 are Compose internals (animateContentSize's size animation, an indication's press/release/cancel interactions and their ripple renderer, a hover/focus indication node); cases 5 and 6 are kotlinx.coroutines flow internals (first's abort on a match, onEach)
            2 -> {
                val packed = (value as SizeValue).packedValue
                val animator = capturedArg as SizeAnimator
                val current = (animator.value as SizeValue).packedValue
                // Animates only when both sizes are specified and their primary dimension differs;
                // every other change, including the first size, snaps at once.
                if (CommonUtils.isSpecifiedSize(current) && CommonUtils.isSpecifiedSize(packed) &&
                    SizeValue.primaryDimension(current) != SizeValue.primaryDimension(packed)
                ) {
                    (receiver as CoroutineScope).launch(block = UpdateLambda(animator, packed, null))
                } else {
                    animator.snapTo(SizeValue(packed))
                }
                return
            }
            3 -> {
                val event = value as ConnectionEvent
                val canvasState = capturedArg as CanvasState
                if (event is ConnectionEstablished) {
                    var renderer = canvasState.renderer
                    // The renderer is built once and cached on the state; later connection events
                    // reuse it.
                    if (renderer == null) {
                        renderer = CanvasRendererFactory.create(canvasState.rendererSource)
                        canvasState.renderer = renderer
                    }
                    val frame = renderer.draw(canvasState)
                    val start = canvasState.frameStart
                    val count = canvasState.frameCount
                    val x = (canvasState.sizeState.value as PackedValue).packedValue
                    val y = (canvasState.scaleState.value as CanvasSize).scale
                    val z = canvasState.rendererState
                    frame.render(event, canvasState.canvasInfo, start, count, x, y, z)
                    canvasState.frameState.value = frame
                } else if (event is ConnectionRetry) {
                    val establishedEvent = event.establishedEvent
                    (canvasState.frameState.value as CanvasFrame?)?.reset()
                } else if (event is ConnectionLost) {
                    val establishedEvent = event.establishedEvent
                    (canvasState.frameState.value as CanvasFrame?)?.reset()
                } else {
                    // Events that are not establish, retry or lost go to the dispatcher with this
                    // collector's scope.
                    canvasState.dispatcher.handle(event, receiver as CoroutineScope)
                }
                return
            }
            4 -> {
                val event = value as ConnectionEvent
                val controller = capturedArg as ConnectionController
                if (event is ConnectionEstablishedRequest) {
                    // A request that arrives while disconnected is queued rather than dropped.
                    if (controller.isConnected) {
                        controller.onReconnect(event)
                    } else {
                        controller.pendingEvents.add(event)
                    }
                } else {
                    var handler = controller.handler
                    // The handler is created on the first non-request event, and the controller is
                    // invalidated before the new handler is stored.
                    if (handler == null) {
                        handler = ConnectionHandler(controller.handlerSource, controller.handlerConfig)
                        NodeInvalidator.invalidate(controller)
                        controller.handler = handler
                    }
                    handler.handle(event, receiver as CoroutineScope)
                }
                return
            }
            5 -> {
                // Stops the upstream flow at the first value that matches the predicate
                if ((capturedArg as suspend (Any?) -> Boolean).invoke(value)) {
                    (receiver as Ref.ObjectRef<Any?>).element = value
                    // The match is stored before throwing, so the caller can read it after
                    // catching the abort.
                    throw AbortFlowException(this)
                }
                return
            }
            6 -> {
                // Runs the action on each value, then passes the same value downstream
                (receiver as suspend (Any?) -> Any?).invoke(value)
                // The action finishes before downstream sees the value, keeping each value's
                // order.
                val g1 = capturedArg as FlowCollector<Any?>
                g1.emit(value)
                return
            }
            */
            /* Left out: case 7 is the compiled form of DataRepository.observeClinics's map (the clinics parsed from their documents, sorted by sort_id and kept as the cache), which DataRepository.kt (built) writes itself
            7 -> {
                val result = value as Result<DocResult?>
                val r: Result<List<Clinic>>
                if (result.isSuccess) {
                    val docResult = result.getOrNull() as DocResult?
                    var parsed: List<Clinic> = emptyList()
                    if (docResult != null) {
                        val documents = docResult.documents
                        if (documents != null) {
                            parsed = (documents as List<DocumentSnapshot?>).filterNotNull().map { snapshot ->
                                val e: Any? = when (Clinic::class) {
                                    ChatUi::class -> FirestoreMappers.toChatUi(snapshot)
                                    TextMessage::class -> FirestoreMappers.toTextMessage(snapshot)
                                    ConsultationUi::class -> FirestoreMappers.toConsultationUi(snapshot)
                                    DraftItem::class -> FirestoreMappers.toDraftItem(snapshot)
                                    DoctorItem::class -> FirestoreMappers.toDoctorItem(snapshot)
                                    ChatRoom::class -> FirestoreMappers.toChatRoom(snapshot)
                                    ConsultationDetail::class -> FirestoreMappers.toConsultationDetail(snapshot)
                                    DoctorUi::class -> ModelParsers.toDoctorUi(snapshot)
                                    Article::class -> DocumentParsers.toArticle(snapshot)
                                    Clinic::class -> FirestoreMappers.toClinic(snapshot)
                                    Profile::class -> UiHelpers.toProfile(snapshot)
                                    SnapshotModel::class -> AppUtils.toSnapshotModel(snapshot)
                                    UserModel::class -> FirestoreMappers.toUserModel(snapshot)
                                    PatientInfoUi::class -> FirestoreMappers.toPatientInfoUi(snapshot)
                                    Discuss::class -> FirestoreMappers.toDiscuss(snapshot)
                                    DiscussReply::class -> FirestoreMappers.toDiscussReply(snapshot)
                                    DraftUi::class -> FirestoreMappers.toDraftUi(snapshot)
                                    RateUi::class -> FirestoreMappers.toRateUi(snapshot)
                                    Comment::class -> FirestoreMappers.toComment(snapshot)
                                    NotificationHistory::class -> FirestoreMappers.toNotificationHistory(snapshot)
                                    News::class -> FirestoreMappers.toNews(snapshot)
                                    Medal::class -> FirestoreMappers.toMedal(snapshot)
                                    PaymentAccount::class -> FirestoreMappers.toPaymentAccount(snapshot)
                                    else -> throw IllegalStateException("Clinic class not supported in parsing yet.")
                                }
                                e as Clinic
                            }.sortedWith(ModelComparator(0))
                        }
                    }
                    (receiver as DataRepository).clinicIds = parsed
                    r = ResultFactory.success(parsed, null, 6)
                } else {
                    // A failure is rewrapped with the same value so downstream sees the original
                    // error.
                    r = Result<List<Clinic>>(result.value)
                }
                val g1 = capturedArg as FlowCollector<Any?>
                g1.emit(r)
                return
            }
            */
            /* Left out: case 8 fills the left-out V2 Compose edit screen's EditConsultationV2ViewModel (only it uses this case)
            8 -> {
                val result2 = value as Result<ConsultationUi>
                val vm = capturedArg as EditConsultationV2ViewModel
                // The success callback runs only on success; updateState is written in both cases.
                result2.onSuccess(ScreenCallbackFunction(11, vm, receiver as ConsultationUi))
                a_2.H(vm.updateState, AppUtils.mapResultToState(result2, null))
                return
            }
            */
            9 -> {
                val result3 = value as Result<List<ModelChange>>
                val vm = receiver as ConsultationTabVM
                if (result3.isSuccess) {
                    val g1 = capturedArg as MutableLiveData<Any?>?
                    if (g1 != null) {
                        val list2 = result3.getOrNull()!! as List<ModelChange>
                        val currentList = (vm.items.value as List<ConsultationUi>?)?.toMutableList()
                        val removed = list2.filter { it.changeType == DocumentChange.Type.REMOVED }.map { it.model as ConsultationUi }
                        // Removals are applied only when a current list exists.
                        if (removed.isNotEmpty() && currentList != null) {
                            currentList.removeAll(ItemMatcher(29, ArrayList(removed)) as (ConsultationUi) -> Boolean)
                        }
                        val changed = list2.filter { it.changeType != DocumentChange.Type.REMOVED }.map { it.model as ConsultationUi }.toMutableList()
                        // Incoming items are placed before the current ones, so distinctBy keeps
                        // the new version; if the current list holds id "a" and a change updates
                        // "a", only the updated "a" remains.
                        changed.addAll(currentList ?: emptyList())
                        val list3 = changed.distinctBy { it.id }
                            .sortedWith(ModelComparator(10) as Comparator<ConsultationUi>)
                        // The state code depends only on whether the merged list is empty.
                        val i = if (list3.isEmpty()) 110 else -1
                        LiveDataHelper.postSuccess(vm, vm.state, i, 1)
                        g1.value = list3
                    }
                } else {
                    val e = result3.getErrorMessage()
                    // A missing error message is passed as an empty string.
                    LiveDataHelper.postErrorMessage(vm, vm.state, UiHelpers.stringOrDefault(e, ""), null, 2)
                }
                return
            }
            else -> {
                // Default branch, taken for caseIndex 10 and for any other unmatched index.
                val response = value as Result<String?>
                if (response.isSuccess) {
                    val desc = response.getOrNull() as String?
                    val vm = capturedArg as ChatVM
                    val prefs = UiHelpers.getAppPreferences(vm.getBaseApplication())
                    val chatType = receiver as DirectChatType
                    val prevDesc = prefs.getString("desc_" + chatType.key, "")
                    // The comparison ignores case, so a description that differs only in letter
                    // case is neither published nor stored again.
                    if (UiHelpers.isEmptyOrNullString(prevDesc) || prevDesc == null || !prevDesc.equals(desc, true)) {
                        a_2.H(vm.downloadState, UiHelpers.stringOrDefault(desc, ""))
                        val editor = UiHelpers.getAppPreferencesEditor(vm.getBaseApplication())
                        // The key is per chat type; apply() writes in the background, so a read
                        // straight after may still see the old value.
                        editor.putString("desc_" + chatType.key, desc).apply()
                    }
                }
                return
            }
        }
    }
}
