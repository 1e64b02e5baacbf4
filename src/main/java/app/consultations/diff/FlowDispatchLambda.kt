package app.consultations.diff

// not in the build yet: import android.support.v4.media.session.a_2
import androidx.lifecycle.MutableLiveData
// not in the build yet: import app.animation.SizeAnimator
// not in the build yet: import app.canvas.CanvasFrame
// not in the build yet: import app.canvas.CanvasRendererFactory
// not in the build yet: import app.canvas.CanvasSize
// not in the build yet: import app.canvas.CanvasState
// not in the build yet: import app.canvas.ConnectionController
// not in the build yet: import app.consultation.ChatRoom
// not in the build yet: import app.consultation.Comment
// not in the build yet: import app.consultation.ConsultationDetail
import app.consultation.ConsultationUi
// not in the build yet: import app.consultation.Discuss
// not in the build yet: import app.consultation.DiscussReply
// not in the build yet: import app.consultation.DoctorItem
// not in the build yet: import app.consultation.News
// not in the build yet: import app.consultation.TextMessage
// not in the build yet: import app.consultation.model.Article
// not in the build yet: import app.consultation.model.DoctorProfileClinicUi
// not in the build yet: import app.consultation.model.DoctorUi
// not in the build yet: import app.consultation.model.Medal
// not in the build yet: import app.consultation.model.PatientInfoUi
// not in the build yet: import app.consultation.model.PaymentAccount
// not in the build yet: import app.consultation.model.Profile
// not in the build yet: import app.consultation.model.RateUi
// not in the build yet: import app.consultation.model.SnapshotItem
// not in the build yet: import app.consultation.model.SnapshotModel
// not in the build yet: import app.consultation.model.UserModel
// not in the build yet: import app.consultation2.ChatUi
// not in the build yet: import app.discussion.DataRepository
// not in the build yet: import app.discussion.ModelComparator
// not in the build yet: import app.draft.DraftItem
// not in the build yet: import app.draft.DraftUi
// not in the build yet: import app.engine.ConnectionEstablished
// not in the build yet: import app.engine.ConnectionEstablishedRequest
// not in the build yet: import app.engine.ConnectionEvent
// not in the build yet: import app.engine.ConnectionHandler
// not in the build yet: import app.engine.ConnectionLost
// not in the build yet: import app.engine.ConnectionRetry
// not in the build yet: import app.firestore.FirestoreMappers
// not in the build yet: import app.geometry.PackedValue
// not in the build yet: import app.geometry.SizeValue
import app.injection.Result
import app.injection.LiveDataHelper
// not in the build yet: import app.model2.NotificationHistory
// not in the build yet: import app.node.NodeInvalidator
// not in the build yet: import app.parse.DocumentParsers
// not in the build yet: import app.query.DocResult
import app.query.ModelChange
// not in the build yet: import app.result.ResultFactory
import app.util.AppUtils
// not in the build yet: import app.ui.util.DirectChatType
// not in the build yet: import Z0.ScreenCallbackFunction
// not in the build yet: import app.ui.util.UiHelpers
// not in the build yet: import app.ui.util.UpdateLambda
import app.ui.util.UiHelpers
// not in the build yet: import app.util.ModelParsers
// not in the build yet: import com.solletor.tabibipatients.data.model.Clinic
// not in the build yet: import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel
import com.solletor.tabibipatients.ui.vm.ConsultationTabVM
// not in the build yet: import com.solletor.tabibipatients.uicomman.vm.ChatVM
// not in the build yet: import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM
// not in the build yet: import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM
import com.google.firebase.firestore.DocumentChange
// not in the build yet: import com.google.firebase.firestore.DocumentSnapshot
// not in the build yet: import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
// not in the build yet: import kotlinx.coroutines.flow.internal.AbortFlowException
// not in the build yet: import kotlinx.coroutines.launch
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
            // not in the build yet: 0 -> {
                // not in the build yet: val response = value as Result<SnapshotItem>
                // not in the build yet: if (response.isSuccess) {
                    // not in the build yet: val snapshotItem = response.getOrNull()!! as SnapshotItem
                    // not in the build yet: val vm = receiver as ConsultationAssignToDoctorVM
                    // not in the build yet: val clinics = snapshotItem.data as List<Clinic>
                    // not in the build yet: a_2.H(vm.clinicItems, clinics.map { DoctorProfileClinicUi(it) })
                    // not in the build yet: // first() throws NoSuchElementException if the clinic list comes back empty.
                    // not in the build yet: vm.selectClinic(clinics.first())
                // not in the build yet: }
                // not in the build yet: // The state is written on both success and failure, and after the list so
                // not in the build yet: // observers see the clinics first.
                // not in the build yet: val g1 = capturedArg as MutableLiveData<Any?>?
                // not in the build yet: g1?.value = AppUtils.mapResultToState(response, null)
                // not in the build yet: return
            // not in the build yet: }
            // not in the build yet: 1 -> {
                // not in the build yet: val result2 = value as Result<List<ModelChange<DiscussReply>>>
                // not in the build yet: if (result2.isSuccess) {
                    // not in the build yet: val changeList = result2.getOrNull()!! as List<ModelChange<DiscussReply>>
                    // not in the build yet: val vm = receiver as DiscussDetailVM
                    // not in the build yet: // Works on a copy so the list held by the LiveData is not changed in place; a
                    // not in the build yet: // missing list starts empty.
                    // not in the build yet: val currentList = (vm.items.value as List<DiscussReply>?)?.toMutableList() ?: ArrayList()
                    // not in the build yet: currentList.size
                    // not in the build yet: val removed = changeList.filter { it.changeType == DocumentChange.Type.REMOVED }.map { it.model }
                    // not in the build yet: val modified = changeList.filter { it.changeType == DocumentChange.Type.MODIFIED }.map { it.model }
                    // not in the build yet: UiHelpers.showOptionsRow(currentList, removed.isEmpty(), ItemMatcher(8, removed))
                    // not in the build yet: UiHelpers.showOptionsList(currentList, modified.isEmpty(), ItemMatcher(9, modified))
                    // not in the build yet: currentList.addAll(changeList.filter { it.changeType == DocumentChange.Type.ADDED }.map { it.model })
                    // not in the build yet: // distinctBy keeps the first entry per id, so an added reply whose id is
                    // not in the build yet: // already present is dropped in favour of the existing one.
                    // not in the build yet: val list = currentList.distinctBy { it.id }.sortedWith(ItemComparator(0))
                    // not in the build yet: a_2.H(vm.items, list)
                // not in the build yet: }
                // not in the build yet: val g1 = capturedArg as MutableLiveData<Any?>?
                // not in the build yet: g1?.value = AppUtils.mapResultToState(result2, null)
                // not in the build yet: return
            // not in the build yet: }
            // not in the build yet: 2 -> {
                // not in the build yet: val packed = (value as SizeValue).packedValue
                // not in the build yet: val animator = capturedArg as SizeAnimator
                // not in the build yet: val current = (animator.value as SizeValue).packedValue
                // not in the build yet: // Animates only when both sizes are specified and their primary dimension differs;
                // not in the build yet: // every other change, including the first size, snaps at once.
                // not in the build yet: if (CommonUtils.isSpecifiedSize(current) && CommonUtils.isSpecifiedSize(packed) &&
                    // not in the build yet: SizeValue.primaryDimension(current) != SizeValue.primaryDimension(packed)
                // not in the build yet: ) {
                    // not in the build yet: (receiver as CoroutineScope).launch(block = UpdateLambda(animator, packed, null))
                // not in the build yet: } else {
                    // not in the build yet: animator.snapTo(SizeValue(packed))
                // not in the build yet: }
                // not in the build yet: return
            // not in the build yet: }
            // not in the build yet: 3 -> {
                // not in the build yet: val event = value as ConnectionEvent
                // not in the build yet: val canvasState = capturedArg as CanvasState
                // not in the build yet: if (event is ConnectionEstablished) {
                    // not in the build yet: var renderer = canvasState.renderer
                    // not in the build yet: // The renderer is built once and cached on the state; later connection events
                    // not in the build yet: // reuse it.
                    // not in the build yet: if (renderer == null) {
                        // not in the build yet: renderer = CanvasRendererFactory.create(canvasState.rendererSource)
                        // not in the build yet: canvasState.renderer = renderer
                    // not in the build yet: }
                    // not in the build yet: val frame = renderer.draw(canvasState)
                    // not in the build yet: val start = canvasState.frameStart
                    // not in the build yet: val count = canvasState.frameCount
                    // not in the build yet: val x = (canvasState.sizeState.value as PackedValue).packedValue
                    // not in the build yet: val y = (canvasState.scaleState.value as CanvasSize).scale
                    // not in the build yet: val z = canvasState.rendererState
                    // not in the build yet: frame.render(event, canvasState.canvasInfo, start, count, x, y, z)
                    // not in the build yet: canvasState.frameState.value = frame
                // not in the build yet: } else if (event is ConnectionRetry) {
                    // not in the build yet: val establishedEvent = event.establishedEvent
                    // not in the build yet: (canvasState.frameState.value as CanvasFrame?)?.reset()
                // not in the build yet: } else if (event is ConnectionLost) {
                    // not in the build yet: val establishedEvent = event.establishedEvent
                    // not in the build yet: (canvasState.frameState.value as CanvasFrame?)?.reset()
                // not in the build yet: } else {
                    // not in the build yet: // Events that are not establish, retry or lost go to the dispatcher with this
                    // not in the build yet: // collector's scope.
                    // not in the build yet: canvasState.dispatcher.handle(event, receiver as CoroutineScope)
                // not in the build yet: }
                // not in the build yet: return
            // not in the build yet: }
            // not in the build yet: 4 -> {
                // not in the build yet: val event = value as ConnectionEvent
                // not in the build yet: val controller = capturedArg as ConnectionController
                // not in the build yet: if (event is ConnectionEstablishedRequest) {
                    // not in the build yet: // A request that arrives while disconnected is queued rather than dropped.
                    // not in the build yet: if (controller.isConnected) {
                        // not in the build yet: controller.onReconnect(event)
                    // not in the build yet: } else {
                        // not in the build yet: controller.pendingEvents.add(event)
                    // not in the build yet: }
                // not in the build yet: } else {
                    // not in the build yet: var handler = controller.handler
                    // not in the build yet: // The handler is created on the first non-request event, and the controller is
                    // not in the build yet: // invalidated before the new handler is stored.
                    // not in the build yet: if (handler == null) {
                        // not in the build yet: handler = ConnectionHandler(controller.handlerSource, controller.handlerConfig)
                        // not in the build yet: NodeInvalidator.invalidate(controller)
                        // not in the build yet: controller.handler = handler
                    // not in the build yet: }
                    // not in the build yet: handler.handle(event, receiver as CoroutineScope)
                // not in the build yet: }
                // not in the build yet: return
            // not in the build yet: }
            // not in the build yet: 5 -> {
                // not in the build yet: // Stops the upstream flow at the first value that matches the predicate
                // not in the build yet: if ((capturedArg as suspend (Any?) -> Boolean).invoke(value)) {
                    // not in the build yet: (receiver as Ref.ObjectRef<Any?>).element = value
                    // not in the build yet: // The match is stored before throwing, so the caller can read it after
                    // not in the build yet: // catching the abort.
                    // not in the build yet: throw AbortFlowException(this)
                // not in the build yet: }
                // not in the build yet: return
            // not in the build yet: }
            // not in the build yet: 6 -> {
                // not in the build yet: // Runs the action on each value, then passes the same value downstream
                // not in the build yet: (receiver as suspend (Any?) -> Any?).invoke(value)
                // not in the build yet: // The action finishes before downstream sees the value, keeping each value's
                // not in the build yet: // order.
                // not in the build yet: val g1 = capturedArg as FlowCollector<Any?>
                // not in the build yet: g1.emit(value)
                // not in the build yet: return
            // not in the build yet: }
            // not in the build yet: 7 -> {
                // not in the build yet: val result = value as Result<DocResult?>
                // not in the build yet: val r: Result<List<Clinic>>
                // not in the build yet: if (result.isSuccess) {
                    // not in the build yet: val docResult = result.getOrNull() as DocResult?
                    // not in the build yet: var parsed: List<Clinic> = emptyList()
                    // not in the build yet: if (docResult != null) {
                        // not in the build yet: val documents = docResult.documents
                        // not in the build yet: if (documents != null) {
                            // not in the build yet: parsed = (documents as List<DocumentSnapshot?>).filterNotNull().map { snapshot ->
                                // not in the build yet: val e: Any? = when (Clinic::class) {
                                    // not in the build yet: ChatUi::class -> FirestoreMappers.toChatUi(snapshot)
                                    // not in the build yet: TextMessage::class -> FirestoreMappers.toTextMessage(snapshot)
                                    // not in the build yet: ConsultationUi::class -> FirestoreMappers.toConsultationUi(snapshot)
                                    // not in the build yet: DraftItem::class -> FirestoreMappers.toDraftItem(snapshot)
                                    // not in the build yet: DoctorItem::class -> FirestoreMappers.toDoctorItem(snapshot)
                                    // not in the build yet: ChatRoom::class -> FirestoreMappers.toChatRoom(snapshot)
                                    // not in the build yet: ConsultationDetail::class -> FirestoreMappers.toConsultationDetail(snapshot)
                                    // not in the build yet: DoctorUi::class -> ModelParsers.toDoctorUi(snapshot)
                                    // not in the build yet: Article::class -> DocumentParsers.toArticle(snapshot)
                                    // not in the build yet: Clinic::class -> FirestoreMappers.toClinic(snapshot)
                                    // not in the build yet: Profile::class -> UiHelpers.toProfile(snapshot)
                                    // not in the build yet: SnapshotModel::class -> AppUtils.toSnapshotModel(snapshot)
                                    // not in the build yet: UserModel::class -> FirestoreMappers.toUserModel(snapshot)
                                    // not in the build yet: PatientInfoUi::class -> FirestoreMappers.toPatientInfoUi(snapshot)
                                    // not in the build yet: Discuss::class -> FirestoreMappers.toDiscuss(snapshot)
                                    // not in the build yet: DiscussReply::class -> FirestoreMappers.toDiscussReply(snapshot)
                                    // not in the build yet: DraftUi::class -> FirestoreMappers.toDraftUi(snapshot)
                                    // not in the build yet: RateUi::class -> FirestoreMappers.toRateUi(snapshot)
                                    // not in the build yet: Comment::class -> FirestoreMappers.toComment(snapshot)
                                    // not in the build yet: NotificationHistory::class -> FirestoreMappers.toNotificationHistory(snapshot)
                                    // not in the build yet: News::class -> FirestoreMappers.toNews(snapshot)
                                    // not in the build yet: Medal::class -> FirestoreMappers.toMedal(snapshot)
                                    // not in the build yet: PaymentAccount::class -> FirestoreMappers.toPaymentAccount(snapshot)
                                    // not in the build yet: else -> throw IllegalStateException("Clinic class not supported in parsing yet.")
                                // not in the build yet: }
                                // not in the build yet: e as Clinic
                            // not in the build yet: }.sortedWith(ModelComparator(0))
                        // not in the build yet: }
                    // not in the build yet: }
                    // not in the build yet: (receiver as DataRepository).clinicIds = parsed
                    // not in the build yet: r = ResultFactory.success(parsed, null, 6)
                // not in the build yet: } else {
                    // not in the build yet: // A failure is rewrapped with the same value so downstream sees the original
                    // not in the build yet: // error.
                    // not in the build yet: r = Result<List<Clinic>>(result.value)
                // not in the build yet: }
                // not in the build yet: val g1 = capturedArg as FlowCollector<Any?>
                // not in the build yet: g1.emit(r)
                // not in the build yet: return
            // not in the build yet: }
            // not in the build yet: 8 -> {
                // not in the build yet: val result2 = value as Result<ConsultationUi>
                // not in the build yet: val vm = capturedArg as EditConsultationV2ViewModel
                // not in the build yet: // The success callback runs only on success; updateState is written in both cases.
                // not in the build yet: result2.onSuccess(ScreenCallbackFunction(11, vm, receiver as ConsultationUi))
                // not in the build yet: a_2.H(vm.updateState, AppUtils.mapResultToState(result2, null))
                // not in the build yet: return
            // not in the build yet: }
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
                        // not in the build yet: if (removed.isNotEmpty() && currentList != null) {
                            // not in the build yet: currentList.removeAll(ItemMatcher(29, removed))
                        // not in the build yet: }
                        val changed = list2.filter { it.changeType != DocumentChange.Type.REMOVED }.map { it.model as ConsultationUi }.toMutableList()
                        // Incoming items are placed before the current ones, so distinctBy keeps
                        // the new version; if the current list holds id "a" and a change updates
                        // "a", only the updated "a" remains.
                        changed.addAll(currentList ?: emptyList())
                        val list3 = changed.distinctBy { it.id }
                            // not in the build yet: .sortedWith(ModelComparator(10))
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
                // not in the build yet: val response = value as Result<String?>
                // not in the build yet: if (response.isSuccess) {
                    // not in the build yet: val desc = response.getOrNull() as String?
                    // not in the build yet: val vm = capturedArg as ChatVM
                    // not in the build yet: val prefs = CommonUtils.getAppPreferences(vm.getBaseApplication())
                    // not in the build yet: val chatType = receiver as DirectChatType
                    // not in the build yet: val prevDesc = prefs.getString("desc_" + chatType.key, "")
                    // not in the build yet: // The comparison ignores case, so a description that differs only in letter
                    // not in the build yet: // case is neither published nor stored again.
                    // not in the build yet: if (CommonUtils.isEmptyOrNullString(prevDesc) || prevDesc == null || !prevDesc.equals(desc, true)) {
                        // not in the build yet: a_2.H(vm.downloadState, CommonUtils.stringOrDefault(desc, ""))
                        // not in the build yet: val editor = CommonUtils.getAppPreferencesEditor(vm.getBaseApplication())
                        // not in the build yet: // The key is per chat type; apply() writes in the background, so a read
                        // not in the build yet: // straight after may still see the old value.
                        // not in the build yet: editor.putString("desc_" + chatType.key, desc).apply()
                    // not in the build yet: }
                // not in the build yet: }
                return
            }
        }
    }
}
