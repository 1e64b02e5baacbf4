@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.document

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.compose.material.AnchoredDragFinishedSignal
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData
// Left out (only the left-out cases use it): import app.chat.ChatArguments
// Left out (only the left-out cases use it): import app.chat.ChatRequest
// Left out (only the left-out cases use it): import app.chat.PdfArguments
import app.consultation.model.Article
import app.consultation.model.SnapshotItem
import app.consultation2.ChatUi
import app.consultations.diff.ItemComparator
import app.consultations.diff.ItemMatcher
import app.messages.ConsultationDraft
// Left out (only the left-out cases use it): import app.forms.DraftWrap
import app.injection.ErrorEvent
import app.injection.Result
// Left out (only the left-out cases use it): import app.lifecycle.LiveDataUtils
// Left out (only the left-out cases use it): import app.list.DataSource
import app.media.PlayerState
import app.model2.NotificationHistory
import app.query.ModelChange
import app.read.options.ViewUtils
import app.text.StringUtils
// Left out (only the left-out cases use it): import app.ui.state.ToggleState
import app.ui.util.UiHelpers
import app.util.AppUtils
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM
import com.solletor.tabibipatients.uicomman.vm.ChatVM
import com.solletor.tabibipatients.uidoctor.vm.NotificationHistoryVM
import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM
import com.google.firebase.firestore.DocumentChange
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch

/**
 * One FlowCollector whose behaviour is picked by caseIndex; holder, argument and viewModel are
 * cast to a different type in each branch, so a value built for one case fails with
 * ClassCastException in another.
 */
class ResultCollector(
    val holder: Any?,
    val argument: Any?,
    val viewModel: Any?,
    val caseIndex: Int
) : FlowCollector<Any?> {
    /* Left out: kotlinx.coroutines internals (the collectLatest and withContextUndispatched constructors of cases 6 and 9)
    /**
     * Routes to case 6: holder keeps the running Job, argument is the scope it is launched in, and
     * block is run for each value.
     */
    constructor(holder: Ref.ObjectRef<Job?>, argument: CoroutineScope, block: suspend (Any?) -> Unit) : this(holder, argument, block, 6)
    /**
     * Routes to case 9: the context and its thread context elements are captured once here, and
     * each value goes to the wrapped collector through emitInto.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) : this(context, threadContextElements(context), emitInto(collector), 9)
    */

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            /* Left out: another version of the discussion pages: DocumentLoader and DiscussionLoader page through writeFirestore and fetchDocument, which are built; nothing builds cases 0-3
            0,
            1 -> {
                val result = value as Result<*>
                if (result.isSuccess) {
                    val snapshotItem = result.getOrNull() as SnapshotItem<*>?
                    val data = snapshotItem!!.data as List<*>
                    (argument as DataSource).submit(snapshotItem.snapshot, data)
                    LiveDataUtils.postEvent(
                        (viewModel as DocumentLoader).statusLiveData,
                        ErrorEvent(
                            UiHelpers.stringOrDefault(
                                snapshotItem.id,
                                ""
                            ), if (data.isEmpty())
                                110
                            else
                                -1
                        )
                    )
                }
                // Status is set on success and failure alike. If holder is not a MutableLiveData,
                // nothing is written.
                val target = holder as? MutableLiveData<Any?>
                target?.value = AppUtils.toStatus(result, null)
                return
            }

            2,
            3 -> {
                val result = value as Result<*>
                if (result.isSuccess) {
                    val snapshotItem = result.getOrNull() as SnapshotItem<*>?
                    val data = snapshotItem!!.data as List<*>
                    (argument as DataSource).submit(snapshotItem.snapshot, data)
                    LiveDataUtils.postEvent(
                        (viewModel as DiscussionLoader).statusLiveData,
                        ErrorEvent(
                            UiHelpers.stringOrDefault(
                                snapshotItem.id,
                                ""
                            ), if (data.isEmpty())
                                110
                            else
                                -1
                        )
                    )
                }
                val target = holder as? MutableLiveData<Any?>
                target?.value = AppUtils.toStatus(result, null)
                return
            }

            */
            /* Left out: nothing built constructs case 4 (the notification history merge; DoctorHomeVM loads the history itself) and it needs more than small mends (NotificationHistoryVM.repository)
            4 -> {
                val result = value as Result<*>
                if (result.isSuccess) {
                    val target = holder as? MutableLiveData<Any?>
                    if (target != null) {
                        val snapshotItem = result.getOrNull() as SnapshotItem<*>?
                        val notificationHistoryVM = viewModel as NotificationHistoryVM
                        val currentList = notificationHistoryVM.notifications.value as List<NotificationHistory>?
                        val notificationList = currentList?.toMutableList() ?: ArrayList()
                        val changes = snapshotItem!!.data as List<ModelChange<*>>?

                        if (changes != null) {
                            val updatedItems = changes.filter { it.changeType == DocumentChange.Type.MODIFIED }
                                .map { it.model as NotificationHistory }

                            // Order matters: modified entries are replaced before added ones are
                            // appended, so an item added in this same batch is not matched by the
                            // replace step.
                            ViewUtils.replaceItems(notificationList, updatedItems.isEmpty(), ItemMatcher(21, updatedItems))

                            val addedItems = changes.filter { it.changeType == DocumentChange.Type.ADDED }
                                .map { it.model as NotificationHistory }
                            notificationList.addAll(addedItems)

                            // A list of zero or one item is already in order, so the sort is
                            // skipped.
                            if (notificationList.size > 1) {
                                notificationList.sortWith(ItemComparator(4))
                            }

                            // After the sort, the first item's creation time is the value stored.
                            // An empty list, or a first item with no date, leaves the preference
                            // unchanged.
                            val lastItemDate = notificationList.firstOrNull()?.createdAt
                                ?.time

                            if (lastItemDate != null) {
                                (notificationHistoryVM.repository.contextHolder.contextRef.get() as Context?)?.let {
                                    UiHelpers.getAppPreferencesEditor(it)
                                        .putLong("last_notification_in_history", lastItemDate)
                                        .apply()
                                }
                            }
                        }

                        // LiveData.setValue must run on the main thread. The same holds for every
                        // direct value assignment in this collector.
                        target.value = notificationList
                    }
                }

                // The status is written whether or not the result succeeded, so observers also see
                // failures.
                val target2 = argument as? MutableLiveData<Any?>
                target2?.value = AppUtils.toStatus(result, null)
                return
            }

            */
            5 -> {
                val result = value as Result<*>
                if (result.isSuccess) {
                    val target = holder as? MutableLiveData<Any?>
                    if (target != null) {
                        val snapshotItem = result.getOrNull() as SnapshotItem?
                        val reservedFormsVM = viewModel as ReservedFormsVM
                        val currentList = reservedFormsVM.formsState.value as List<ConsultationDraft>?
                        val formList = currentList?.toMutableList() ?: ArrayList()
                        val changes = snapshotItem!!.data as List<ModelChange>?

                        if (changes != null) {
                            val removedItems = changes.filter { it.changeType == DocumentChange.Type.REMOVED }
                                .map { it.model as ConsultationDraft }

                            val updatedItems = changes.filter { it.changeType == DocumentChange.Type.MODIFIED }
                                .map { it.model as ConsultationDraft }

                            // Removals are applied first, then replacements, then appends, then
                            // the sort, so one batch can drop, update and add entries in a single
                            // pass.
                            ViewUtils.removeMatching(formList, removedItems.isEmpty(), ItemMatcher(22, removedItems))

                            ViewUtils.replaceMatching(formList, updatedItems.isEmpty(), ItemMatcher(23, updatedItems))

                            val addedItems = changes.filter { it.changeType == DocumentChange.Type.ADDED }
                                .map { it.model as ConsultationDraft }
                            formList.addAll(addedItems)

                            if (formList.size > 1) {
                                formList.sortWith(ItemComparator(5))
                            }
                        }
                        target.value = formList
                    }
                }

                val target2 = argument as? MutableLiveData<Any?>
                target2?.value = AppUtils.mapResultToState(result, null)
                return
            }

            /* Left out: kotlinx.coroutines internals (the collectors of collectLatest, distinctUntilChanged, dropWhile and withContextUndispatched)
            6 -> {
                // Cancel and wait for the previous job before starting a new one for the latest value
                val currentJob = holder as Ref.ObjectRef<Job?>
                // The previous job must be cancelled and joined before the new launch, so two
                // blocks never run at once and the holder only ever points at the newest job.
                val job = currentJob.element
                if (job != null) {
                    job.cancel(AnchoredDragFinishedSignal())
                    job.join()
                }
                val block = viewModel as suspend (Any?) -> Unit
                val scope = argument as CoroutineScope
                // With UNDISPATCHED the block starts at once in this frame and runs up to its
                // first suspension before the new job is stored.
                currentJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    block(value)
                }
                return
            }

            7 -> {
                // Emits only values that differ from the previously emitted one
                val previousKey = argument as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // While the stored element is still the NULL sentinel, the value is forwarded
                // without comparing. The element is updated only when a value is forwarded, so
                // each value is compared with the last one sent on, not the last one received.
                if (previous === NULL ||
                    !(holder as DistinctFlowImpl<*>).areEquivalent(previous, value)
                ) {
                    previousKey.element = value
                    (viewModel as FlowCollector<Any?>).emit(value)
                }
                return
            }

            8 -> {
                // Drops values while the predicate holds, then forwards everything
                val matched = holder as Ref.BooleanRef
                // Once the flag is set the predicate is never evaluated again, and every later
                // value passes through.
                if (matched.element) {
                    (argument as FlowCollector<Any?>).emit(value)
                    return
                }
                val condition = (viewModel as suspend (Any?) -> Boolean)(value)
                // The first value that fails the predicate flips the flag and is itself forwarded;
                // earlier values are dropped.
                if (!condition) {
                    matched.element = true
                    (argument as FlowCollector<Any?>).emit(value)
                }
                return
            }

            9 -> {
                withContextUndispatched(holder as CoroutineContext, value, argument!!, viewModel as suspend (Any?) -> Unit)
                return
            }

            */
            /* Left out: nothing built constructs case 10 (the article document; ArticleLikeCollector posts likeState) and it needs more than small mends (LiveDataUtils, Article.metadata)
            10 -> {
                val result = value as Result<*>
                if (result.isSuccess) {
                    val target = holder as? MutableLiveData<Any?>
                    if (target != null) {
                        val snapshotItem = result.getOrNull() as SnapshotItem<*>?
                        val articleDetailVM = viewModel as ArticleDetailVM
                        val likeState = articleDetailVM.likeState
                        val firestoreArticle = snapshotItem!!.data as Article
                        val articleId = StringUtils.valueOrDefault(articleDetailVM.articleId, "")

                        // For example, metadata with three keys including articleId gives (true,
                        // 3). Null metadata gives (false, 0).
                        val newState = Pair(
                            firestoreArticle.metadata?.containsKey(articleId) == true,
                            firestoreArticle.metadata?.size ?: 0
                        )

                        LiveDataUtils.postResult(likeState, Result(newState))
                        target.value = firestoreArticle
                    }
                }

                val target2 = argument as? MutableLiveData<Any?>
                target2?.value = AppUtils.toStatus(result, null)
                return
            }

            */
            /* Left out: Compose internals (a snapshotFlow collector of a toggle's state)
            11 -> {
                val finalResult: Boolean
                // A false input gives false without reading the predicate state.
                if (value as Boolean) {
                    val predicate = (viewModel as State<*>).value as (Any?, Any?) -> Boolean
                    val toggleState = argument as ToggleState
                    finalResult = predicate(toggleState.currentValue(), toggleState.targetState.value)
                } else {
                    finalResult = false
                }
                (holder as MutableState<Boolean>).value = finalResult
                return
            }

            */
            /* Left out: nothing built constructs cases 12-14 and the last (the chat's attachment merges and upload queue) and they need more than small mends (ChatArguments, ChatRequest, PdfArguments, DraftWrap, ChatVM's dataSource upload)
            12 -> {
                val typedResult = value as Result<*>
                if (typedResult.isSuccess) {
                    val typedTarget = holder as? MutableLiveData<Any?>
                    if (typedTarget != null) {
                        val changes = typedResult.getOrNull() as List<ModelChange<*>>?
                        val processedChanges = changes!!.map { change ->
                            val model = change.model as ChatUi
                            val currentAttachment = model.attachment
                            if (currentAttachment != null) {
                                // Status is set on the existing attachment object, so the original
                                // model carries the same status as the copy built below.
                                currentAttachment.status =
                                    if (ViewUtils.isFileDownloaded((viewModel as ChatVM).getContext(), currentAttachment.url)) PlayerState.DOWNLOADED else PlayerState.NOT_DOWNLOADED
                            }
                            // Hint and read date are kept only for messages that are not isMind
                            // and come from a sender other than senderId; otherwise they are
                            // cleared.
                            val senderId = argument as String?

                            ModelChange.withModel(
                                change, model.copy(
                                    attachment = currentAttachment,
                                    hintTitleNote = if (!model.isMind && model.senderId != senderId) model.hintTitleNote else null,
                                    readDate = if (!model.isMind && model.senderId != senderId) model.readDate else null
                                )
                            )
                        }

                        typedTarget.value = processedChanges
                    }
                } else {
                    typedResult.getError()
                }
                return
            }

            13,
            14 -> {
                val genericResult = value as Result<*>
                if (genericResult.isSuccess) {
                    val genericTarget = holder as? MutableLiveData<Any?>
                    if (genericTarget != null) {
                        val changes = genericResult.getOrNull() as List<ModelChange<*>>?
                        val nonEmptyUrls = changes!!.filter {
                            UiHelpers.isNotEmptyValue((it.model as DraftWrap).chat.attachment?.url)
                        }
                        val convertedChanges = nonEmptyUrls.map { change ->
                            ModelChange((change.model as DraftWrap).chat, change.changeType, change.hasPendingWrites)
                        }

                        val updatedChanges = convertedChanges.map { change ->
                            val chatUi = change.model as ChatUi
                            val currentAttachment = chatUi.attachment

                            val newAttachment = if (currentAttachment != null) {
                                val fileName = ViewUtils.fileNameFromUrl(currentAttachment.url)
                                // The extension comes from the attachment's MIME type through
                                // MimeTypeMap and is null for a type it does not know. The file
                                // name is taken from the URL.
                                currentAttachment.copy(
                                    extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                                        currentAttachment.mimeType
                                    ),
                                    fileName = fileName
                                )
                            } else {
                                null
                            }

                            // Every rebuilt attachment starts as not downloaded. Entries without
                            // an attachment stay null.
                            newAttachment?.status = PlayerState.NOT_DOWNLOADED

                            ModelChange.withModel(change, chatUi.copy(
                                attachment = newAttachment
                            ).apply {
                                // These are set again from the source after copy(), since copy()
                                // only carries primary-constructor properties, so the new model
                                // keeps its selection and sent date either way.
                                isSelected = chatUi.isSelected
                                sentDate = chatUi.sentDate
                            })
                        }

                        // Only newly added, unselected messages are queued; modified or removed
                        // changes never trigger an upload.
                        val addedChanges = updatedChanges.filter { it.changeType == DocumentChange.Type.ADDED }

                        val notSelectedChanges = addedChanges.filter { !(it.model as ChatUi).isSelected }

                        // Queue an upload for every newly added attachment that is not selected
                        for (change in notSelectedChanges) {
                            val chatVM = argument as ChatVM
                            val dataSource = chatVM.dataSource
                            val chatUi = change.model as ChatUi
                            // Case 13 reads the chat id from a ChatRequest and case 14 from a
                            // ChatArguments; every other part of the upload is the same.
                            val chatId = if (caseIndex == 13) (viewModel as ChatRequest).chatId else (viewModel as ChatArguments).chatId
                            val auth = chatVM.auth
                            // The work key is the message id and chat id joined by an underscore,
                            // for example message "m1" in chat "c9" gives "m1_c9", so each message
                            // gets its own upload entry. The group name is the chat id with
                            // "_chat_upload" appended.
                            dataSource.enqueueUpload(
                                UiHelpers.stringOrDefault(chatUi.attachment?.fileName, ""),
                                UiHelpers.stringOrDefault(chatUi.attachment?.url, ""),
                                UiHelpers.stringOrDefault(chatUi.attachment?.mimeType, ""),
                                StringUtils.concat(chatId, "_chat_upload"),
                                "${chatUi.id}_$chatId",
                                UiHelpers.stringOrDefault(chatId, ""),
                                StringUtils.valueOrDefault(auth, ""),
                                auth.displayName(),
                                chatUi.id,
                                3
                            )
                        }

                        // All processed changes are published, including the ones that were not
                        // queued for upload.
                        genericTarget.value = updatedChanges
                    }
                } else {
                    genericResult.getError()
                }
            }

            else -> {
                val result = value as Result<*>
                if (result.isSuccess) {
                    val mutableLiveData = holder as? MutableLiveData<Any?>
                    if (mutableLiveData != null) {
                        val dataList = result.getOrNull() as List<ModelChange<*>>?

                        val processedChanges = dataList!!.filter { change ->
                            UiHelpers.isNotEmptyValue((change.model as DraftWrap).chat.attachment?.url)
                        }
                            .map { change ->
                                ModelChange((change.model as DraftWrap).chat, change.changeType, change.hasPendingWrites)
                            }
                            .map { change ->
                                val chatUi = change.model as ChatUi
                                val currentAttachment = chatUi.attachment

                                // Same rebuild as cases 13 and 14, but the chat id comes from
                                // PdfArguments.
                                val pdfFile = if (currentAttachment != null) {
                                    val fileName = ViewUtils.fileNameFromUrl(currentAttachment.url)
                                    currentAttachment.copy(
                                        extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(currentAttachment.mimeType),
                                        fileName = fileName
                                    )
                                } else {
                                    null
                                }

                                pdfFile?.status = PlayerState.NOT_DOWNLOADED

                                ModelChange.withModel(change, chatUi.copy(
                                    attachment = pdfFile
                                ).apply {
                                    isSelected = chatUi.isSelected
                                    sentDate = chatUi.sentDate
                                })
                            }

                        // As in cases 13 and 14, only added and unselected entries are queued for
                        // upload.
                        processedChanges.filter { it.changeType == DocumentChange.Type.ADDED }
                            .filter { !(it.model as ChatUi).isSelected }
                            .forEach { change ->
                                val chatVM = argument as ChatVM
                                val dataSource = chatVM.dataSource
                                val chatUi = change.model as ChatUi
                                val chatId = (viewModel as PdfArguments).chatId
                                val auth = chatVM.auth
                                dataSource.enqueueUpload(
                                    UiHelpers.stringOrDefault(chatUi.attachment?.fileName, ""),
                                    UiHelpers.stringOrDefault(chatUi.attachment?.url, ""),
                                    UiHelpers.stringOrDefault(chatUi.attachment?.mimeType, ""),
                                    StringUtils.concat(chatId, "_chat_upload"),
                                    "${chatUi.id}_$chatId",
                                    UiHelpers.stringOrDefault(chatId, ""),
                                    StringUtils.valueOrDefault(auth, ""),
                                    auth.displayName(),
                                    chatUi.id,
                                    3
                                )
                            }

                        mutableLiveData.value = processedChanges
                    }
                } else {
                    result.getError()
                }
                return
            }
            */
        }
    }

    /* Left out: kotlinx.coroutines internals (case 9's adapter to withContextUndispatched; case 9 is left out)
    private companion object {
        /**
         * Adapts a collector to the suspend (Any?) -> Unit shape that case 9 expects.
         */
        fun emitInto(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { collector.emit(it) }
    }
    */
}
