/*
 * Shows one consultation as a chat screen. It parses the consultation passed as JSON, then starts
 * loading, syncing and listening through DetailConsultationVM, and renders the messages in a
 * RecyclerView whose sender and receiver holders draw text, image, audio, video and PDF messages.
 * Message changes arrive on messagesLD as DataChange batches; these are merged into the adapter's
 * current items, sorted and applied with DiffUtil. Other LiveData drive the accept swipe, close,
 * report, favorite and attachment-preview states. Selected messages live in chatUiList, which
 * updateChatActions, clearSelection and the copy and forward buttons share, while activity and
 * permission results are routed by the request-code fields.
 */
package com.solletor.tabibipatients.ui.consultation

import adapters.BaseViewHolder
import adapters.MultiTypeAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.media.MediaPlayer
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.AuthManager
import auth.ChatDataSource
import auth.SessionStore
import com.airbnb.lottie.LottieAnimationView
import com.solletor.appui.widget.AppButton
import com.solletor.tabibipatients.ContainerActivity
import com.solletor.tabibipatients.VideoPlayActivity
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM
import com.solletor.tabibipatients.ui.widget.AnnotationEditText
import com.solletor.tabibipatients.ui.widget.AudioView
import com.solletor.tabibipatients.ui.widget.CloseImage
import com.solletor.tabibipatients.utils.compressImage
import com.solletor.tabibipatients.utils.copyText
import com.solletor.tabibipatients.utils.findItemIndex
import com.solletor.tabibipatients.utils.findMatching
import com.solletor.tabibipatients.utils.getDownloadedFile
import com.solletor.tabibipatients.utils.getDownloadedPath
import com.solletor.tabibipatients.utils.getFileNameFromUrl
import com.solletor.tabibipatients.utils.getItemAt
import com.solletor.tabibipatients.utils.getSavedUser
import com.solletor.tabibipatients.utils.hasText
import com.solletor.tabibipatients.utils.isBlankText
import com.solletor.tabibipatients.utils.loadImage
import com.solletor.tabibipatients.utils.openImageViewer
import com.solletor.tabibipatients.utils.pickVideo
import com.solletor.tabibipatients.utils.recordVideo
import com.solletor.tabibipatients.utils.removeMatching
import com.solletor.tabibipatients.utils.replaceMatching
import com.solletor.tabibipatients.utils.resetImageHolder
import com.solletor.tabibipatients.utils.senderDisplayName
import com.solletor.tabibipatients.utils.vibrate
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tabiby.tabibyusers.R
import common.launchTask
import common.setValueSafe
import dagger.hilt.android.AndroidEntryPoint
import data.ConsultationRef
import extensions.appPrefs
import extensions.appPrefsEditor
import extensions.gone
import extensions.isEmptyValue
import extensions.isNotEmptyValue
import extensions.orDefault
import extensions.safetyString
import extensions.visible
import files.FilePicker
import files.getFileInfo
import kotlinx.android.synthetic.main.consultation_detail_fragment.*
import kotlinx.coroutines.launch
import media.ActivityRef
import media.ChatViewModel
import media.InAppReviewManager
import media.PlayState
import model.Attachment
import model.Consultation
import rating.RateConsultationDialog
import realtime.DataChange
import runnables.ScrollRunnable
import state.Resource
import tasks.LoadConsultationTask
import tasks.MarkSeenTask
import tasks.SendAttachmentTask
import tasks.SendTextTask
import tasks.SyncTask
import template.MessageTemplate
import java.io.File
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * Lifecycle work is split across the BaseFragment overrides onCreate, onViewCreated and configUi.
 * Clicks on the header, the menu and the selection buttons reach onClick through
 * View.OnClickListener.
 */
@AndroidEntryPoint
class ConsultationDetailFragment : BaseFragment(), View.OnClickListener {

    /**
     * requestTemplate, requestFilePermission and requestVideoPick are matched in onActivityResult,
     * and requestAudioPermission and requestMediaPermission in onRequestPermissionsResult.
     * requestSendMessage and requestSendVideo are not request codes at all; they are the type
     * argument that sendMessage switches on.
     */
    val requestTemplate = 10
    val requestSendMessage = 5
    val requestSendVideo = 6
    val requestAudioPermission = 9088
    val requestFilePermission = 9092
    val requestVideoPick = 9095
    val requestMediaPermission = 9077

    /**
     * Scoped by viewModels() to this fragment, so it survives configuration changes; onCreate
     * relies on this by starting listeners only while its consultationId is still empty.
     */
    val viewModel: DetailConsultationVM by viewModels()

    /**
     * Holds the activity weakly and is created on first use, which must happen while the fragment
     * is attached because requireActivity throws otherwise.
     */
    val activityRef by lazy { ActivityRef(WeakReference(requireActivity())) }

    @Inject
    lateinit var auth: AuthManager

    @Inject
    lateinit var audio: ChatViewModel

    /**
     * While it is null, showInAppReview still writes its rating preferences but its safe call
     * launches no review.
     */
    var syncService: InAppReviewManager? = null

    /**
     * Built on first access from a session-backed AuthManager, a named Firebase database instance
     * and the saved user, so a context must be available at that moment.
     */
    val dataSourceHolder by lazy {
        ChatDataSource(
            AuthManager(WeakReference(context), SessionStore),
            FirebaseDatabase.getInstance(FirebaseApp.getInstance(), "https://chat-db.example/"),
            getSavedUser(context)
        )
    }

    /**
     * Fragment arguments read by key; consId must be non-empty, because configUi throws
     * IllegalStateException otherwise.
     */
    val consId: String? by argument("coc_id")
    val consJson: String? by argument("coc_mod")
    /**
     * Compared with 4 in configUi and ReceiverViewHolder to decide whether the clinic-manager
     * label and the receiver remove buttons appear.
     */
    val comeFromType: Int? by argument("com_f_ty")

    /**
     * Parsed from consJson in onCreate and null when that argument is missing or empty; several
     * lookups fall back to viewModel.detailLD when it is null.
     */
    var consultation: Consultation? = null

    /**
     * Kotlin lazy computes this once, at first access, from consultation's clinic id; a later
     * change to consultation does not refresh the cached answer.
     */
    val isManagerLazy: Boolean by lazy { auth.isClinicManager(consultation?.clinicId.safetyString()) }
    val docName: String? by argument("doc_a")

    /**
     * Passed as the corner radius to loadImage in both view holders, not used as a text size
     * anywhere here.
     */
    val textSize = 13f

    /**
     * Access-denied texts, each ending in its own fixed suffix code; they are lazy because
     * getString needs an attached fragment, and docInfoLazy also appends the saved user's code.
     */
    val accessDeniedCodeLazy by lazy { getString(R.string.access_denied) + " 0x020f5" }
    val assignedOtherDoctorLazy by lazy {
        getString(R.string.access_denied) + "\n" + getString(R.string.consultation_assigned_to_another_doctor) + " 0x087f5"
    }
    val assignedOtherClinicLazy by lazy {
        getString(R.string.access_denied) + "\n" + getString(R.string.consultation_assigned_to_another_clinic) + " 0x088c5"
    }
    val docInfoLazy by lazy {
        StringBuilder().append(getString(R.string.access_denied)).append(" 0x089c")
            .append(getSavedUser(context)?.userCode().safetyString()).toString()
    }

    /**
     * Makes showRateDialog show the rating dialog at most once per fragment instance; getAndSet
     * flips it to true on the first call and reports the old value.
     */
    val reviewShown = AtomicBoolean(false)

    /**
     * New side of the next diff: the messagesLD observer stores the merged, sorted list here
     * before calculating the diff, and diffCallback reads it as the new list.
     */
    var items: List<ChatUi> = emptyList()

    /**
     * Compares the adapter's current items (old) with items (new). The old side is read live from
     * the adapter, which is why the observer calculates the diff before calling submitItems.
     */
    val diffCallback = object : DiffUtil.Callback() {
        // Uses ChatUi equality for content changes; getOrNull makes an out-of-range position
        // compare as null instead of throwing.
        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean =
            oldItems().getOrNull(oldPos) == items.getOrNull(newPos)

        // Rows count as the same message when their ids match.
        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean =
            oldItems().getOrNull(oldPos)?.id == items.getOrNull(newPos)?.id

        override fun getNewListSize(): Int = items.size

        // Zero when no adapter is attached yet, so the first diff treats every item as an
        // insertion.
        override fun getOldListSize(): Int =
            (conDetailRecycler.adapter as MultiTypeAdapter<ChatUi>?)?.items?.size ?: 0

        fun oldItems(): List<ChatUi> =
            (conDetailRecycler.adapter as MultiTypeAdapter<ChatUi>?)?.items ?: emptyList()
    }

    /**
     * Selection shared by updateChatActions, clearSelection and onClick; it is declared read-only
     * but backed by an ArrayList, so the casts to MutableList there succeed.
     */
    val chatUiList: List<ChatUi> = ArrayList()

    val chatAppearAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.chat_appear_anim) }

    /**
     * Background tints used by ReceiverViewHolder: receiverTint for senders with the
     * Administration role, senderTint for every other incoming message.
     */
    val senderTint by lazy { ColorStateList.valueOf(getColor(R.color.colorGrey33)) }

    val receiverTint by lazy { ColorStateList.valueOf(getColor(R.color.colorGold)) }

    /**
     * Constant true, so sendMessage plays the sent sound after every call that is not stopped by
     * its empty-attachment check.
     */
    val playSentSound = true

    /**
     * Picks the local file by source: attachments whose source is "consul" resolve with
     * getDownloadedPath in the consul folder, all others with getDownloadedFile in consul/chat,
     * and the absolute path goes to VideoPlayActivity under "file_p". Nothing opens when no file
     * name can be taken from the URL.
     */
    fun openVideo(attachment: Attachment) {
        val fileName = getFileNameFromUrl(attachment.path)
        if (fileName != null) {
            val file = if (attachment.source == "consul") {
                File(getDownloadedPath(requireContext(), fileName.safetyString(), "consul"))
            } else {
                getDownloadedFile(requireContext(), fileName.safetyString(), "consul/chat")
            }
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra("file_p", file.absolutePath)
            startActivity(intent)
        }
    }

    /** Stops the swipe light animation and hides its view. */
    fun stopSwipeAnimation() {
        (swipeLightView.tag as? ObjectAnimator)?.cancel()
        swipeLightView.gone()
    }

    /** Stores the selected messages and shows the matching copy/forward actions. */
    fun updateChatActions(list: ArrayList<ChatUi>) {
        // Writes through the shared chatUiList, so clearSelection and onClick see the same
        // selection.
        val selected = chatUiList as MutableList<ChatUi>
        if (list.isNotEmpty()) {
            // Forwarding is offered only for a status 2 consultation when the current user is its
            // doctor (ids compared case-sensitively) or a manager of its clinic; any other status
            // gives false.
            val canForward = if (viewModel.detailLD.value?.consultation?.status == 2) {
                if (!viewModel.detailLD.value?.consultation?.doctorId.equals(auth.currentUserId(), false)) {
                    auth.isClinicManager(viewModel.detailLD.value?.consultation?.clinicId.safetyString())
                } else {
                    true
                }
            } else {
                false
            }
            selected.clear()
            selected.addAll(list)
            consultActionIconLayout.visible()
            if (canForward) {
                consultForwardIV.visible()
            } else {
                consultForwardIV.gone()
            }
            // Copy shows only when no selected message has an attachment; for example two texts
            // plus one image hide it, while the forward icon follows its own rule.
            if (list.firstOrNull { it.attachment != null } == null) {
                consultCopyIV.visible()
                return
            }
            consultCopyIV.gone()
            return
        }
        // An empty selection clears the stored list and hides the whole action bar.
        selected.clear()
        consultActionIconLayout.gone()
    }

    /**
     * Empties the selection, unmarks every adapter item, then rebinds all rows so the selection
     * foregrounds disappear.
     */
    fun clearSelection() {
        (chatUiList as? MutableList<ChatUi>)?.clear()
        (conDetailRecycler.adapter as ChatAdapter?)?.items?.forEach { it.isSelected = false }
        (conDetailRecycler.adapter as ChatAdapter?)?.notifyDataSetChanged()
    }

    /**
     * Handles three sources: FilePicker results for images and PDFs, picked or recorded videos,
     * and message templates. The FilePicker callback is invoked for every result, and the
     * request-code branches after it are checked on their own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val context = context
        // Routing: an image mime type, or a jpg or png extension, leads to compression and an
        // image attachment; otherwise a pdf mime type or extension makes a PDF attachment;
        // anything else shows an unsupported-type snackbar. For example, mime
        // application/octet-stream with extension png is still treated as an image.
        FilePicker.onResult(requestCode, resultCode, data, context) { _, file, info ->
            val isImage = info?.mimeType?.contains("image") == true
            if (!isImage) {
                val isJpg = info?.extension?.contains("jpg") == true
                if (!isJpg) {
                    val isPng = info?.extension?.contains("png") == true
                    if (!isPng) {
                        val isPdfType = info?.mimeType?.contains("pdf") == true
                        if (!isPdfType) {
                            val isPdfExtension = info?.extension?.contains("pdf") == true
                            if (!isPdfExtension) {
                                // The message names the mime type, or the extension when orDefault
                                // falls back to it.
                                val message = getString(
                                    R.string.file_type_not_supported,
                                    info?.mimeType.orDefault(info?.extension.safetyString())
                                )
                                if (message.isEmptyValue()) {
                                    return@onResult
                                }
                                // FileTypeErrorAction is posted with the same 3200 ms used as the
                                // snackbar duration.
                                Snackbar.make(requireView(), message, 3200).show()
                                postDelayed(3200, FileTypeErrorAction(this))
                                return@onResult
                            }
                        }
                        // Prefers the picker's path over the returned file; mime and extension
                        // default to application/pdf and pdf when the info lacks them.
                        val path = info?.path ?: file?.absolutePath
                        val attachment = Attachment(
                            path.safetyString(),
                            info?.mimeType ?: "application/pdf",
                            info?.extension ?: "pdf"
                        )
                        // Publishing the attachment makes the attachmentLD observer switch the
                        // input into preview mode; nothing is sent at this point.
                        viewModel.attachmentLD.setValueSafe(attachment)
                        return@onResult
                    }
                }
            }
            val imageContext = this.context
            val path = info?.path ?: file?.absolutePath
            // The compressed copy's path, not the original, becomes the attachment path, with
            // image/jpg and jpg as the defaults.
            val compressed = compressImage(imageContext, path)
            val attachment = Attachment(
                compressed.safetyString(),
                info?.mimeType ?: "image/jpg",
                info?.extension ?: "jpg"
            )
            viewModel.attachmentLD.setValueSafe(attachment)
        }
        // requestFilePermission is the code handed to pickVideo once the audio permission is
        // granted, so this branch gets a picked video and sends it at once on RESULT_OK.
        if (requestCode == requestFilePermission && resultCode == Activity.RESULT_OK) {
            val info = getFileInfo(requireContext(), data?.data)
            val attachment = Attachment(
                info?.path.safetyString(),
                info?.mimeType ?: "video/mp4",
                info?.extension ?: "mp4"
            )
            // Outgoing video messages start with an empty id and text and are marked as mine.
            sendMessage(ChatUi(id = "", text = "", isMine = true, attachment = attachment), requestSendVideo)
        } else if (requestCode == requestVideoPick) {
            val info = getFileInfo(requireContext(), data?.data)
            val attachment = Attachment(
                info?.path.safetyString(),
                info?.mimeType ?: "video/mp4",
                info?.extension ?: "mp4"
            )
            sendMessage(ChatUi(id = "", text = "", isMine = true, attachment = attachment), requestSendVideo)
        } else if (requestCode == requestTemplate && data != null) {
            // The template arrives as JSON under "data"; an empty string yields no template and
            // leaves the input untouched.
            val stringExtra = data.getStringExtra("data")
            if (stringExtra != null) {
                val template: MessageTemplate? = if (!stringExtra.isEmptyValue()) {
                    if (MessageTemplate::class.java.isAssignableFrom(List::class.java)) {
                        Gson().fromJson(stringExtra, object : TypeToken<MessageTemplate>() {}.type)
                    } else {
                        Gson().fromJson(stringExtra, MessageTemplate::class.java)
                    }
                } else {
                    null
                }
                if (template != null) {
                    // Replaces the whole input text with the template text rather than inserting
                    // it at the cursor.
                    conDetailInputView.setText(SpannableStringBuilder(template.text))
                }
            }
        }
    }

    override fun Q() {
        super.Q()
        // Registers the consultation listener again with the current id and the parsed
        // consultation's doctor and patient ids, which are null when no JSON was passed.
        viewModel.listenToConsultation(consId.safetyString(), consultation?.doctorId, consultation?.patientId)
    }

    /**
     * Does not scroll despite its name: it finds the row selected by AttachmentItemPredicate and
     * copies the reference's attachment path into that row's attachment, without rebinding the
     * row.
     */
    fun scrollToMessage(c: ConsultationRef) {
        val index = findItemIndex(conDetailRecycler, AttachmentItemPredicate(c))
        val item = getItemAt(index, conDetailRecycler) as ChatUi?
        item?.attachment?.updatePath(c.attachment.path)
    }

    /**
     * Only doctors get past the first check, and then only for a status 2 consultation where they
     * are its doctor or a manager of its clinic; every other case returns without any message.
     */
    fun openChatForConsultation(msgs: List<ChatUi>) {
        if (!auth.isDoctor()) {
            return
        }
        if (viewModel.detailLD.value?.consultation?.status == 2) {
            if (!viewModel.detailLD.value?.consultation?.doctorId.equals(auth.currentUserId(), false)) {
                if (!auth.isClinicManager(viewModel.detailLD.value?.consultation?.clinicId.safetyString())) {
                    return
                }
            }
            // A missing consultation id shows a try-later snackbar instead of opening the chat.
            if (consId.isEmptyValue()) {
                val msg = getString(R.string.some_thing_when_wrong_try_later)
                if (!msg.isEmptyValue()) {
                    Snackbar.make(requireView(), msg, 3200).show()
                    postDelayed(3200, ChatErrorAction(this))
                }
                return
            }
            // Names come from the parsed argument first, then from the loaded detail, each with
            // its alternate-name fallback; clinic X and doctor Y give "Chat consult:X clinic,D.Y".
            val source = consultation ?: viewModel.detailLD.value?.consultation
            val doc = source?.doctorName ?: source?.doctorNameAlt
            val clinic = source?.clinicName ?: source?.clinicNameAlt
            val title = "Chat consult:" + clinic.safetyString() + " clinic,D." + doc.safetyString()
            startContainer(ContainerActivity::class.java, null, DoctorsChatSetup(this, title, msgs))
        }
    }

    /**
     * Posts the scroll to the RecyclerView's message queue so it runs after pending layout;
     * nothing is posted for an empty or missing list.
     */
    fun scrollToBottom() {
        val messages = (conDetailRecycler.adapter as MultiTypeAdapter<ChatUi>?)?.items
        if (messages != null && messages.isNotEmpty()) {
            conDetailRecycler.post(ScrollRunnable(this, 6, messages))
        }
    }

    /**
     * A grant result of 0 is PackageManager.PERMISSION_GRANTED. A granted audio permission leads
     * to pickVideo and returns before FilePicker sees the result, a granted media permission leads
     * to recordVideo, and audio.start runs only while isFragmentActive is true.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == requestAudioPermission) {
            val result = grantResults.firstOrNull()
            if (result != null && result == 0) {
                pickVideo(requestFilePermission, activity, this)
                return
            }
        }
        if (requestCode == requestMediaPermission) {
            val result = grantResults.firstOrNull()
            if (result != null && result == 0) {
                recordVideo(this, requestVideoPick)
            }
        }
        if (requestCode == audio.permissionRequestCode && grantResults.firstOrNull() == 0 && isFragmentActive()) {
            audio.start(requireContext())
        }
        // Every result that did not return early is also passed to FilePicker.
        FilePicker.onPermissionResult(requestCode, permissions, grantResults, activity, this)
    }

    /**
     * type selects the path: requestSendMessage launches SendTextTask, requestSendVideo launches
     * SendAttachmentTask for any attachment type, and both run on the view model's workScope.
     */
    fun sendMessage(message: ChatUi, type: Int) {
        if (type == requestSendMessage) {
            val vm = viewModel
            vm.workScope().launch(block = SendTextTask(message, vm, null))
        } else if (type == requestSendVideo) {
            // An attachment with an empty path is dropped before any task is launched or sound
            // played.
            if (message.attachment?.path.isEmptyValue()) {
                return
            }
            val vm = viewModel
            vm.workScope().launch(block = SendAttachmentTask(message, vm, null))
        }
        if (playSentSound) {
            // MediaPlayer.create returns null when the sound cannot be prepared; each player
            // releases itself on completion, so repeated sends do not keep players alive.
            MediaPlayer.create(context, R.raw.sent_sound)?.let { player ->
                player.setOnCompletionListener { it.release() }
                player.start()
            }
        }
    }

    /**
     * The two FloatRef holders are mutable state captured by SwipeTouchListener for its touch
     * positions; each call installs a fresh pair.
     */
    fun setupSwipeListener() {
        val downX = Ref.FloatRef()
        val moveX = Ref.FloatRef()
        conDetailSwipeView.setOnTouchListener(SwipeTouchListener(this, moveX, downX, 0))
    }

    /**
     * Shows the text in the permission banner and also prints it to standard output.
     */
    fun showPermissionMessage(message: String) {
        println("mes: $message")
        consultDetailPermissionTV.text = message
        consultDetailPermissionTV.visible()
    }

    fun showInAppReview() {
        // Marks the app as rated and turns off the rate prompt before asking for the review, so
        // the prompt stays off even when no review is shown.
        requireContext().appPrefsEditor().putBoolean("show_app_rate", false).putBoolean("is_app_rated", true).apply()
        lifecycleScope.launch {
            syncService?.launchReview()
        }
    }

    fun showRateDialog() {
        if (!reviewShown.getAndSet(true)) {
            // endTime falls back to two days from now when the session has no end time, and the
            // status text falls back to the empty string resource when there is no consultation.
            val endTime = viewModel.detailLD.value?.session?.endTime
                ?: Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }.time
            val consultId = consId.safetyString()
            val statusText = getString(viewModel.detailLD.value?.consultation?.statusRes() ?: R.string.empty_str)
            val dialog = RateConsultationDialog()
            dialog.arguments = bundleOf("consult_id" to consultId, "end_time" to endTime, "status" to statusText)
            // A non-cancelable DialogFragment cannot be dismissed with back or an outside touch;
            // RateDoneCallback receives its rating.
            dialog.isCancelable = false
            dialog.onRated = RateDoneCallback(this)
            dialog.show(childFragmentManager, RateConsultationDialog::class.simpleName)
        }
    }

    fun showSymptomDialog(filterDoctorSendMessages: Boolean, filterAdminSendMessages: Boolean) {
        // Clears the pending-rate flag when it targets this consultation, using commit so the
        // write happens synchronously. It does not stack a second SymptomsDialog on an existing
        // one, and the new dialog can't be dismissed while filterDoctorSendMessages is true.
        val prefs = requireContext().appPrefs()
        val shouldRate = prefs.getBoolean("show_rate", false)
        val rateConsultId = prefs.getString("rate_consult_id", "").safetyString()
        if (shouldRate && consId == rateConsultId) {
            requireContext().appPrefsEditor().putBoolean("show_rate", false).commit()
        }
        if (childFragmentManager.fragments.firstOrNull { it is SymptomsDialog } != null) {
            return
        }
        val dialog = SymptomsDialog()
        dialog.isCancelable = !filterDoctorSendMessages
        val bundle = Bundle()
        bundle.putString("doc_id", viewModel.detailLD.value?.consultation?.doctorId)
        bundle.putString("cons_id", consId)
        dialog.arguments = bundle
        dialog.onDone = SymptomsDoneCallback(filterAdminSendMessages, this)
        dialog.show(childFragmentManager, "symd")
    }

    override fun onViewCreated() {
        // Every observer uses the fragment as lifecycle owner; each DetailObserver gets a distinct
        // index next to the LiveData it watches, from 0 here up to 9 further down.
        audio.recordState.observe(this, DetailObserver(this, 0))
        viewModel.eventLD.observe(this, DetailObserver(this, 1))
        viewModel.updateLD.observe(this, DetailObserver(this, 2))
        viewModel.detailLD.observe(this, DetailObserver(this, 3))
        viewModel.actionLD.observe(this, DetailObserver(this, 4))
        // Merges a DataChange batch into the adapter's items. Type 1 feeds added or uploaded, type
        // 2 changed, type 3 removed, and an entry flagged isDeleted is removed whatever its type.
        // An empty or null batch is ignored.
        viewModel.messagesLD.observe(this, Observer<List<DataChange>?> { list ->
            if (list != null && list.isNotEmpty()) {
                // Works on a copy, so the adapter's own list stays the old side for the diff.
                val current: MutableList<ChatUi> =
                    (conDetailRecycler.adapter as MultiTypeAdapter<ChatUi>?)?.items?.toMutableList() ?: ArrayList()
                // Old count, used later to tell whether the user was at the end before this batch.
                val size = current.size
                val removed = list.filter { it.type == 3 || (it.item as ChatUi).isDeleted }
                    .map { it.item as ChatUi }
                val changed = list.filter { it.type == 2 }
                    .map { it.item as ChatUi }
                // New plain messages, and new attachments that still lack a remote URL, are
                // appended unchanged.
                val added = list.filter {
                    val item = it.item as ChatUi
                    it.type == 1 && !item.isDeleted && (item.attachment == null || item.remoteUrl.isEmptyValue())
                }.map { it.item as ChatUi }.toMutableList()
                // New attachments that already carry a remote URL first replace any matching item
                // in place; those with no match are appended.
                val uploaded = list.filter {
                    val item = it.item as ChatUi
                    it.type == 1 && !item.isDeleted && item.attachment != null && hasText(item.remoteUrl)
                }.map { it.item as ChatUi }.toMutableList()
                // Example: current [a, b, c]; the batch holds b as type 3, c2 as type 1 with a
                // remote URL that SameItemPredicate pairs with c, and d as type 1 text. Removal
                // gives [a, c], the in-place pass gives [a, c2], then d is appended for [a, c2, d]
                // before sorting.
                val merged = current.toMutableList()
                removeMatching(merged, RemovedItemPredicate(removed), removed.isEmpty())
                replaceMatching(merged, ChangedItemPredicate(changed), changed.isEmpty())
                if (uploaded.isNotEmpty()) {
                    val iterator = merged.listIterator()
                    while (iterator.hasNext()) {
                        var oldItem = iterator.next()
                        val replacement = findMatching(uploaded, SameItemPredicate(oldItem))
                        if (replacement != null) {
                            oldItem = replacement
                            uploaded.remove(replacement)
                        }
                        iterator.set(oldItem)
                    }
                }
                merged.addAll(added)
                merged.addAll(uploaded)
                // ChatUiComparator fixes the final order whichever bucket an item came from.
                items = merged.sortedWith(ChatUiComparator())
                val manager = conDetailRecycler.layoutManager as? LinearLayoutManager
                // With no LinearLayoutManager the value is -5, and since size - 1 is at least -1
                // it never matches, so the jump button appears.
                val last = manager?.P0() ?: -5
                // Must run before submitItems because diffCallback reads the old list from the
                // adapter.
                val diff = DiffUtil.calculateDiff(diffCallback)
                val adapter = conDetailRecycler.adapter as MultiTypeAdapter<ChatUi>?
                if (adapter != null) {
                    adapter.submitItems(items)
                    diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                }
                // When the compared value equals the old last index (9 with 10 old items), the
                // list follows to the bottom; otherwise the go-to-last button shows and the user's
                // position is kept.
                if (last == size - 1) {
                    scrollToBottom()
                } else {
                    conDetailGoToLastIV.visible()
                }
                // Only the consultation's own doctor marks messages seen: unread are added items
                // that are not mine and whose isRead is not true, and the VM must already hold a
                // consultation id.
                val doctorId = consultation?.doctorId
                val isMyConsultation = doctorId != null && doctorId == auth.currentUserId().safetyString()
                if (isMyConsultation) {
                    val vm = viewModel
                    val unread = added.filter { !(it.isMine || it.isRead == true) }
                    if (unread.isNotEmpty() && !vm.consultationId.isEmptyValue()) {
                        vm.launchTask(MarkSeenTask(vm, unread, null))
                    }
                }
            }
        })
        viewModel.statusLD.observe(this, DetailObserver(this, 5))
        viewModel.progressLD.observe(this, DetailObserver(this, 6))
        viewModel.noticeLD.observe(this, DetailObserver(this, 7))
        viewModel.signalLD.observe(this, DetailObserver(this, 8))
        viewModel.alertLD.observe(this, DetailObserver(this, 9))
        // Chat tag key is the consultation id plus "_chat"; a null consId becomes "null_chat"
        // through string concatenation.
        val tag = consId + "_chat"
        viewModel.tagRepository.liveDataFor(tag).observe(this, ChatTagObserver())
        // Loading cancels any earlier light animator kept in the view tag before posting a new
        // one; Success swaps the swipe for the input view; Error puts the swipe image back at 0
        // and shows the message.
        viewModel.acceptLD.observe(this, Observer<Resource> { state ->
            if (state is Resource.Loading) {
                (swipeLightView.tag as? ObjectAnimator)?.cancel()
                swipeLightView.visible()
                conDetailSwipeView.post(SwipeLightRunnable(this, 1))
                conDetailSwipeLazy.f()
            } else if (state is Resource.Success) {
                stopSwipeAnimation()
                conDetailInputView.visible()
                conDetailSwipeView.gone()
            } else if (state !is Resource.Idle && state is Resource.Error) {
                stopSwipeAnimation()
                swipeImg.translationX = 0f
                val message = state.message
                if (!message.isEmptyValue()) {
                    Snackbar.make(requireView(), message, 3200).show()
                    postDelayed(3200, AcceptErrorAction(this))
                }
            }
        })
        // consEventsIndicator is bound on every state; only Success shows a snackbar, and
        // CloseDoneAction runs after the same 3200 ms.
        viewModel.closeLD.observe(this, Observer<Resource> { state ->
            consEventsIndicator.bind(state)
            when (state) {
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    Snackbar.make(requireView(), R.string.consultation_closed_successfully, 3200).show()
                    postDelayed(3200, CloseDoneAction(this, this))
                }
                is Resource.Idle -> Unit
                is Resource.Error -> Unit
                else -> Unit
            }
        })
        // Same pattern as closing: the indicator follows every state and ReportDoneAction runs
        // 3200 ms after a successful report.
        viewModel.reportLD.observe(this, Observer<Resource> { state ->
            consEventsIndicator.bind(state)
            when (state) {
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    Snackbar.make(requireView(), R.string.abust_reported_successfully, 3200).show()
                    postDelayed(3200, ReportDoneAction(this, this))
                }
                is Resource.Idle -> Unit
                is Resource.Error -> Unit
                else -> Unit
            }
        })
        // Success data true reports a favorite; any other value, including null, reports
        // unfavorite.
        viewModel.favoriteLD.observe(this, Observer<Resource> { state ->
            consEventsIndicator.bind(state)
            when (state) {
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    if (state.data == true) {
                        showSnackbar(R.string.consultation_marked_as_favorite, 3200)
                    } else {
                        showSnackbar(R.string.consultation_marked_as_unfavorite, 3200)
                    }
                }
                is Resource.Idle -> Unit
                is Resource.Error -> Unit
                else -> Unit
            }
            val detailConsultation = viewModel.detailLD.value?.consultation
            if (detailConsultation != null && state is Resource.Success) {
                // Runs only on success. Data that is not true marks the consultation unfavorite.
                detailConsultation.isFavorite = state.data == true
            }
        })
        // A non-null attachment switches the input to mode 1: audio playback stops, the mic resets
        // to its icon, the text field hides, the preview shows a PDF icon or the image path, and
        // send is enabled. A null value changes nothing here.
        viewModel.attachmentLD.observe(this, Observer<Attachment?> { attachment ->
            val view = conDetailInputView
            if (attachment != null) {
                view.mode = 1
                view.findViewById<AudioView>(R.id.chatInputAudio).stop()
                view.findViewById<LottieAnimationView>(R.id.chatInputMic).c()
                view.findViewById<LottieAnimationView>(R.id.chatInputMic).setImageResource(R.drawable.ic_mic)
                view.findViewById<AnnotationEditText>(R.id.chatInputText).gone()
                view.findViewById<CloseImage>(R.id.chatInputPreviewIV).visible()
                if (attachment.isPdf() == true) {
                    view.findViewById<CloseImage>(R.id.chatInputPreviewIV).setImageResource(R.drawable.ic_pdf)
                } else {
                    view.findViewById<CloseImage>(R.id.chatInputPreviewIV).setImagePath(attachment.path)
                }
                view.findViewById<AppButton>(R.id.chatInputSendBtn).isEnabled = true
            }
        })
    }

    override fun configUi() {
        // The indicator callback repeats onCreate's load: it parses consJson again, launches
        // LoadConsultationTask, and starts SyncTask only when the network is available.
        consDetailIndicator.setCallback {
            val vm = viewModel
            val id = consId.safetyString()
            val json = consJson
            val parsed: Consultation? = if (json != null) {
                if (json.isEmptyValue()) {
                    null
                } else if (Consultation::class.java.isAssignableFrom(List::class.java)) {
                    Gson().fromJson(json, object : TypeToken<Consultation>() {}.type)
                } else {
                    Gson().fromJson(json, Consultation::class.java)
                }
            } else {
                null
            }
            vm.workScope().launch(block = LoadConsultationTask(parsed, vm, id, null))
            val vm1 = viewModel
            val syncId = consId.safetyString()
            if (vm1.networkState.isAvailable()) {
                vm1.launchTask(SyncTask(vm1, syncId, null))
            }
        }
        // A single ChatAdapter; other methods cast conDetailRecycler.adapter to MultiTypeAdapter
        // or ChatAdapter and treat null as an empty list.
        conDetailRecycler.adapter = ChatAdapter()
        conDetailRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // First scroll delta seen while the jump button is visible; the button hides once a
            // later delta exceeds it by more than 50, as with a first delta of 4 and a later one
            // of 60.
            var firstDy: Int? = null

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (conDetailGoToLastIV.visibility == View.VISIBLE) {
                    val start = firstDy
                    if (start == null) {
                        firstDy = dy
                    } else if (dy > start + 50) {
                        conDetailGoToLastIV.gone()
                    }
                }
            }
        })
        conDetailInputView.findViewById<ImageView>(R.id.chatInputForms).visible()
        conDetailInputView.setClickCB(InputClickCallback(this))
        val type = comeFromType
        // The label shows only when comeFromType is 4 and the user manages this consultation's
        // clinic; type 4 for a non-manager keeps it hidden.
        if (type == null || type != 4 || !isManagerLazy) {
            clinicManagerLabel.gone()
        } else {
            clinicManagerLabel.visible()
        }
        conDetailDocName.setOnClickListener(this)
        conDetailDocName2.setOnClickListener(this)
        conDetailBackIV.setOnClickListener(this)
        conDetailGoToLastIV.setOnClickListener(this)
        conDetailMenu.setOnClickListener(this)
        consultCopyIV.setOnClickListener(this)
        consultForwardIV.setOnClickListener(this)
        // Checked after the listeners are attached; an empty or null id aborts with
        // IllegalStateException.
        if (consId.isEmptyValue()) {
            throw IllegalStateException("In Consultation detail, conId can't be null or empty")
        }
    }

    override fun onClick(v: View) {
        // chatUiList is captured once, and the forward branch refills this same list before
        // retrying.
        val list = chatUiList
        when (v.id) {
            // Opens the image viewer with docName as its only entry.
            R.id.conDetailAvatar -> openImageViewer(activity, listOf(docName.safetyString()))
            R.id.conDetailBackIV -> activity?.onBackPressed()
            // Doctors open DoctorProfileSetup and everyone else ConsultationProfileSetup, both
            // inside ContainerActivity.
            R.id.conDetailDocName -> {
                if (auth.isDoctor()) {
                    startContainer(ContainerActivity::class.java, null, DoctorProfileSetup(this))
                } else {
                    startContainer(ContainerActivity::class.java, null, ConsultationProfileSetup(this))
                }
            }
            // The second name view opens the profile only for a manager of the consultation's
            // clinic.
            R.id.conDetailDocName2 -> {
                if (auth.isClinicManager(viewModel.detailLD.value?.consultation?.clinicId.safetyString())) {
                    startContainer(ContainerActivity::class.java, null, ConsultationProfileSetup(this))
                }
            }
            R.id.conDetailGoToLastIV -> {
                scrollToBottom()
                v.gone()
            }
            R.id.conDetailMenu -> {
                // Menu item ids are what MenuItemListener receives. Patients get edit (1) when no
                // doctor is assigned and messagesLD holds an empty list, delete (2), rate (23) for
                // status 3, and the two payment items (29, 30) when payment is needed with payment
                // type 6.
                val menu = PopupMenu(context, v)
                if (!auth.isDoctor()) {
                    if (viewModel.detailLD.value?.consultation != null) {
                        val doctorId = viewModel.detailLD.value?.consultation?.doctorId
                        if (doctorId.isEmptyValue()) {
                            // A null messagesLD value does not count as empty, so edit is not
                            // offered before messages load.
                            if (viewModel.messagesLD.value?.isEmpty() == true) {
                                menu.menu.add(0, 1, 0, getString(R.string.edit))
                            }
                        }
                    }
                    menu.menu.add(0, 2, 0, getString(R.string.delete))
                    if (viewModel.detailLD.value?.consultation?.status == 3) {
                        menu.menu.add(0, 23, 0, getString(R.string.rate))
                    }
                    val detailConsultation = viewModel.detailLD.value?.consultation
                    if (detailConsultation != null && detailConsultation.needsPayment() &&
                        detailConsultation.paymentType == 6
                    ) {
                        menu.menu.add(0, 29, 0, getString(R.string.return_as_normal_consul))
                        menu.menu.add(0, 30, 0, getString(R.string.open_payment_window))
                    }
                } else {
                    // Doctors get close (3) for status 2 only when they are its doctor by
                    // currentDoctorId, and report (4) and history (5) in every case. Assign (6)
                    // appears for status 1, and for other statuses only for its doctor by
                    // currentUserId or a clinic manager; doctors chat (8) uses the same owner rule
                    // for status 2.
                    if (viewModel.detailLD.value?.consultation?.status == 2) {
                        val doctorId = viewModel.detailLD.value?.consultation?.doctorId
                        if (doctorId == auth.currentDoctorId()) {
                            menu.menu.add(0, 3, 0, getString(R.string.close))
                        }
                    }
                    menu.menu.add(0, 4, 0, getString(R.string.report_abuse))
                    menu.menu.add(0, 5, 0, getString(R.string.patient_history))
                    if (viewModel.detailLD.value?.consultation?.status != 1) {
                        val doctorId = viewModel.detailLD.value?.consultation?.doctorId
                        if (!doctorId.equals(auth.currentUserId(), false)) {
                            if (auth.isClinicManager(viewModel.detailLD.value?.consultation?.clinicId.safetyString())) {
                                menu.menu.add(0, 6, 0, getString(R.string.assign))
                            }
                        } else {
                            menu.menu.add(0, 6, 0, getString(R.string.assign))
                        }
                    } else {
                        menu.menu.add(0, 6, 0, getString(R.string.assign))
                    }
                    if (viewModel.detailLD.value?.consultation?.status == 2) {
                        val doctorId = viewModel.detailLD.value?.consultation?.doctorId
                        if (!doctorId.equals(auth.currentUserId(), false)) {
                            if (auth.isClinicManager(viewModel.detailLD.value?.consultation?.clinicId.safetyString())) {
                                menu.menu.add(0, 8, 0, getString(R.string.doctors_chat_for_consultation))
                            }
                        } else {
                            menu.menu.add(0, 8, 0, getString(R.string.doctors_chat_for_consultation))
                        }
                    }
                }
                menu.setOnMenuItemClickListener(MenuItemListener(this, 0))
                menu.show()
            }
            R.id.consultCopyIV -> {
                if (list.isNotEmpty()) {
                    // Only plain text messages can be copied
                    if (list.firstOrNull { it.attachment != null } == null) {
                        // Texts rejected by hasText are skipped and the rest joined by newlines,
                        // so "hi", a blank one and "ok" copy as two lines.
                        val texts = list.filter { hasText(it.text) }.map { it.text }
                        val text = texts.joinToString("\n")
                        copyText(context, text, "txt")
                        // After copying it vibrates with 51, confirms with a toast and drops the
                        // selection.
                        vibrate(requireContext(), 51)
                        Toast.makeText(context, getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                        clearSelection()
                    }
                }
            }
            R.id.consultForwardIV -> {
                if (list.isNotEmpty()) {
                    // Sorted by SelectionComparator; the map changes the selected ChatUi objects
                    // themselves rather than copies, setting the forwarded flag, copying path into
                    // localPath and blanking sender name and role on messages that are not mine.
                    val forwarded = list.sortedWith(SelectionComparator()).map { item ->
                        item.isForwarded = true
                        val attachment = item.attachment
                        if (attachment != null) {
                            attachment.localPath = attachment.path
                        }
                        if (!item.isMine) {
                            item.senderName = ""
                            item.senderRole = ""
                        }
                        item
                    }
                    openChatForConsultation(forwarded)
                    return
                }
                // Rebuild the selection from the checked adapter items and retry
                val adapter = conDetailRecycler.adapter as ChatAdapter?
                val checked: Collection<ChatUi>? = adapter?.items?.filter { it.isSelected }
                (list as? MutableList<ChatUi>)?.clear()
                (list as? MutableList<ChatUi>)?.addAll(checked ?: emptyList())
                // The exception records the checked count and is handed to the reporter, not
                // thrown.
                val error = Exception(
                    "selectedItems empty when click on forward chat icon, but checked items is " + list.size
                )
                y9.e.a().b(error)
                // The recursive call takes the non-empty branch above, so it retries once at most.
                if (list.isNotEmpty()) {
                    onClick(v)
                } else {
                    clearSelection()
                }
            }
            else -> Unit
        }
    }

    override fun onCreate() {
        // Prints the three arguments, restores audio from the view model's saved path, and runs
        // AudioFinishedTask on the lifecycle scope when audio finishes.
        println("pay, conId:" + consId)
        println("pay, conJson:" + consJson)
        println("pay, comeFromType:" + comeFromType)
        if (viewModel.audioPath.isNotEmptyValue()) {
            audio.load(viewModel.audioPath.safetyString())
        }
        audio.onFinished = {
            lifecycleScope.launch(block = AudioFinishedTask(this, null))
        }
        // Listening and message loading start only while this view model has no consultation id,
        // so a recreated fragment that reuses it skips them.
        if (viewModel.consultationId.isEmptyValue()) {
            val vm = viewModel
            vm.consultationId = consId
            vm.startListening()
            vm.loadMessages()
        }
        val json = consJson
        // Empty or missing JSON leaves consultation null; malformed JSON makes Gson throw here.
        consultation = if (json != null) {
            if (json.isEmptyValue()) {
                null
            } else if (Consultation::class.java.isAssignableFrom(List::class.java)) {
                Gson().fromJson(json, object : TypeToken<Consultation>() {}.type)
            } else {
                Gson().fromJson(json, Consultation::class.java)
            }
        } else {
            null
        }
        val vm = viewModel
        val id = consId.safetyString()
        // The load runs each time; SyncTask runs only when networkState reports a connection.
        vm.workScope().launch(block = LoadConsultationTask(consultation, vm, id, null))
        val vm1 = viewModel
        val syncId = consId.safetyString()
        if (vm1.networkState.isAvailable()) {
            vm1.launchTask(SyncTask(vm1, syncId, null))
        }
        viewModel.listenToConsultation(consId.safetyString(), consultation?.doctorId, consultation?.patientId)
    }

    override fun getLayoutId() = R.layout.consultation_detail_fragment

    /**
     * Layout choice and holder creation come from ChatItemLayoutResolver and
     * ChatViewHolderFactory, both bound to this fragment.
     */
    inner class ChatAdapter : MultiTypeAdapter<ChatUi>(
        ChatItemLayoutResolver(this@ConsultationDetailFragment),
        ChatViewHolderFactory(this@ConsultationDetailFragment)
    ) {
        init {
            // Clicks from all holders go to one ChatItemClickHandler bound to this adapter.
            onItemClick = ChatItemClickHandler(this)
        }

        override fun r(holder: BaseViewHolder) {
            // Clears any animation still set on the given holder's item view.
            holder.itemView.clearAnimation()
        }
    }

    /**
     * Binds outgoing messages. Each branch sets visibility for the image, audio, play and Lottie
     * views, because RecyclerView reuses holders and a previous message's views would otherwise
     * stay visible.
     */
    inner class SenderViewHolder(view: View) : BaseViewHolder(view) {

        override fun onBind(item: Any?) {
            // Reads the message from getItem() rather than the item parameter; a null message
            // leaves the row untouched.
            val msg = getItem() as ChatUi?
            if (msg != null) {
                get<TextView>(R.id.senderText).text = msg.text
                get<TextView>(R.id.senderTime).text = msg.time
                val hintView = get<TextView>(R.id.senderHintTitle)
                val hint = msg.hintTitle
                hintView.text = hint
                // The hint title is hidden when blank.
                if (isBlankText(hint)) {
                    hintView.gone()
                } else {
                    hintView.visible()
                }
                get<ImageView>(R.id.senderStatusIV).setImageResource(msg.statusIcon())
                val fragment = this@ConsultationDetailFragment
                val attachment = msg.attachment
                if (attachment != null) {
                    // Every attachment type starts with resetImageHolder on the image view.
                    resetImageHolder(this, get(R.id.senderIV))
                    if (attachment.isImage() == true) {
                        get<LottieAnimationView>(R.id.senderLottie)?.c()
                        get<View>(R.id.senderLottie)?.gone()
                        get<View>(R.id.senderVideoPlayIV)?.gone()
                        get<View>(R.id.senderSound)?.gone()
                        get<AudioView>(R.id.senderSound).setClickCB(null)
                        get<View>(R.id.senderIV)?.visible()
                        loadImage(get(R.id.senderIV), attachment.path, radius = fragment.textSize)
                        setOnItemClick(get(R.id.senderIV))
                        // Uploading shows the Lottie view turned 180 degrees with clicks removed;
                        // downloads use 0 degrees, so rotation tells the two directions apart.
                        if (attachment.playState == PlayState.Uploading) {
                            get<View>(R.id.senderVideoPlayIV).gone()
                            get<View>(R.id.senderLottie).rotation = 180f
                            get<View>(R.id.senderLottie).visible()
                            get<LottieAnimationView>(R.id.senderLottie).f()
                            get<View>(R.id.senderVideoPlayIV).setOnClickListener(null)
                            get<View>(R.id.senderLottie).setOnClickListener(null)
                        } else {
                            get<LottieAnimationView>(R.id.senderLottie).c()
                            get<View>(R.id.senderLottie).setOnClickListener(null)
                            get<View>(R.id.senderLottie).gone()
                            get<View>(R.id.senderVideoPlayIV).gone()
                        }
                    } else if (attachment.isAudio() == true) {
                        get<AudioView>(R.id.senderSound).reset()
                        get<View>(R.id.senderVideoPlayIV)?.gone()
                        get<View>(R.id.senderLottie)?.gone()
                        get<View>(R.id.senderIV)?.gone()
                        get<View>(R.id.senderSound)?.visible()
                        get<AudioView>(R.id.senderSound).showIdle()
                        get<AudioView>(R.id.senderSound).setClickCB(SenderAudioClick(this, fragment))
                        // Playing sets the max progress from its duration (100 when missing) and
                        // progress, current and total (0 when missing); the other states show the
                        // idle look with download or upload markers.
                        val state = attachment.playState
                        if (state == PlayState.Playing) {
                            val playing = attachment.playState as? PlayState.Playing
                            get<AudioView>(R.id.senderSound).setMaxProgress(playing?.duration ?: 100)
                            get<AudioView>(R.id.senderSound).setProgress(
                                playing?.progress ?: 0,
                                playing?.current ?: 0,
                                playing?.total ?: 0
                            )
                        } else if (state == PlayState.Idle || state == PlayState.Paused || state == PlayState.Completed) {
                            get<AudioView>(R.id.senderSound).showIdle()
                        } else if (state == PlayState.NotDownloaded) {
                            get<AudioView>(R.id.senderSound).showIdle()
                            get<AudioView>(R.id.senderSound).showDownload(false)
                        } else if (state == PlayState.NotDownloaded) {
                            get<AudioView>(R.id.senderSound).showIdle()
                            get<AudioView>(R.id.senderSound).showUpload(false)
                        } else if (state == PlayState.Downloading) {
                            get<AudioView>(R.id.senderSound).showIdle()
                            get<AudioView>(R.id.senderSound).showDownload(true)
                        } else if (state == PlayState.Uploading) {
                            get<AudioView>(R.id.senderSound).showIdle()
                            get<AudioView>(R.id.senderSound).showUpload(true)
                        } else {
                            get<AudioView>(R.id.senderSound).showIdle()
                        }
                    } else if (attachment.isVideo() == true) {
                        // Videos show a thumbnail from the path over video_placeholder.
                        // NotDownloaded makes the Lottie view the click target, Downloading and
                        // Uploading remove clicks, and any other state makes the play button the
                        // click target.
                        get<LottieAnimationView>(R.id.senderLottie)?.setMaxFrame(202)
                        get<View>(R.id.senderSound)?.gone()
                        get<AudioView>(R.id.senderSound).setClickCB(null)
                        get<View>(R.id.senderIV)?.visible()
                        get<View>(R.id.senderVideoPlayIV)?.visible()
                        loadImage(
                            get(R.id.senderIV),
                            attachment.path,
                            R.drawable.video_placeholder,
                            radius = fragment.textSize,
                            isVideo = true
                        )
                        val state = attachment.playState
                        if (state == PlayState.NotDownloaded) {
                            get<View>(R.id.senderVideoPlayIV).gone()
                            get<LottieAnimationView>(R.id.senderLottie).c()
                            get<View>(R.id.senderLottie).rotation = 0f
                            get<View>(R.id.senderLottie).visible()
                            get<View>(R.id.senderVideoPlayIV).setOnClickListener(null)
                            setOnItemClick(get(R.id.senderLottie))
                        } else if (state == PlayState.Downloading) {
                            get<View>(R.id.senderVideoPlayIV).gone()
                            get<View>(R.id.senderLottie).rotation = 0f
                            get<View>(R.id.senderLottie).visible()
                            get<LottieAnimationView>(R.id.senderLottie).f()
                            get<View>(R.id.senderVideoPlayIV).setOnClickListener(null)
                            get<View>(R.id.senderLottie).setOnClickListener(null)
                        } else if (state == PlayState.Uploading) {
                            get<View>(R.id.senderVideoPlayIV).gone()
                            get<View>(R.id.senderLottie).rotation = 180f
                            get<View>(R.id.senderLottie).visible()
                            get<LottieAnimationView>(R.id.senderLottie).f()
                            get<View>(R.id.senderVideoPlayIV).setOnClickListener(null)
                            get<View>(R.id.senderLottie).setOnClickListener(null)
                        } else {
                            get<LottieAnimationView>(R.id.senderLottie).c()
                            get<View>(R.id.senderLottie).setOnClickListener(null)
                            get<View>(R.id.senderLottie).gone()
                            get<View>(R.id.senderVideoPlayIV).visible()
                            setOnItemClick(get(R.id.senderVideoPlayIV))
                        }
                    } else if (attachment.isPdf() == true) {
                        get<LottieAnimationView>(R.id.senderLottie)?.c()
                        get<View>(R.id.senderLottie)?.gone()
                        get<View>(R.id.senderVideoPlayIV)?.gone()
                        get<View>(R.id.senderSound)?.gone()
                        get<AudioView>(R.id.senderSound).setClickCB(null)
                        get<View>(R.id.senderIV)?.visible()
                        // PDFs pass an empty path with the PDF drawable to loadImage instead of
                        // the file.
                        loadImage(get(R.id.senderIV), "", R.drawable.ic_pdf, radius = fragment.textSize)
                        setOnItemClick(get(R.id.senderIV))
                        if (attachment.playState == PlayState.Uploading) {
                            get<View>(R.id.senderVideoPlayIV).gone()
                            get<View>(R.id.senderLottie).rotation = 180f
                            get<View>(R.id.senderLottie).visible()
                            get<LottieAnimationView>(R.id.senderLottie).f()
                            get<View>(R.id.senderVideoPlayIV).setOnClickListener(null)
                            get<View>(R.id.senderLottie).setOnClickListener(null)
                        } else {
                            get<LottieAnimationView>(R.id.senderLottie).c()
                            get<View>(R.id.senderLottie).setOnClickListener(null)
                            get<View>(R.id.senderLottie).gone()
                            get<View>(R.id.senderVideoPlayIV).gone()
                        }
                    }
                } else {
                    get<View>(R.id.senderVideoPlayIV)?.gone()
                    get<View>(R.id.senderIV)?.gone()
                    get<View>(R.id.senderSound)?.gone()
                    get<View>(R.id.senderLottie)?.gone()
                }
                // The remove button shows only when the message allows removal.
                if (msg.canRemove) {
                    get<View>(R.id.senderRemoveIV).visible()
                    setOnItemClick(get(R.id.senderRemoveIV))
                } else {
                    get<View>(R.id.senderRemoveIV).gone()
                }
                if (msg.isSelected) {
                    get<View>(R.id.senderSelectionForeGroundV).visible()
                } else {
                    get<View>(R.id.senderSelectionForeGroundV).gone()
                }
                // The long-click listener gets 1 here and 0 in ReceiverViewHolder.
                itemView.setOnLongClickListener(ChatLongClickListener(msg, this, fragment, 1))
                setOnItemClick(itemView)
                adapterPosition
            }
        }
    }

    /**
     * Binds incoming messages; unlike the sender holder it has no upload states, and PDFs pass the
     * attachment path together with the PDF drawable.
     */
    inner class ReceiverViewHolder(view: View) : BaseViewHolder(view) {

        override fun onBind(item: Any?) {
            val msg = getItem() as ChatUi?
            if (msg != null) {
                val role = msg.senderRole
                // The role match ignores case, so "administration" also gets receiverTint.
                val isAdministration = role != null && role.equals("Administration", true)
                val fragment = this@ConsultationDetailFragment
                if (isAdministration) {
                    itemView.backgroundTintList = fragment.receiverTint
                } else {
                    itemView.backgroundTintList = fragment.senderTint
                }
                get<TextView>(R.id.receiverText).text = msg.text
                // The name line comes from senderDisplayName using the sender's name and role.
                get<TextView>(R.id.receiverSenderNameTV).text = senderDisplayName(msg.senderName, msg.senderRole)
                get<TextView>(R.id.receiverTime).text = msg.time
                val attachment = msg.attachment
                if (attachment != null) {
                    resetImageHolder(this, get(R.id.receiverIV))
                    if (attachment.isImage() == true) {
                        get<LottieAnimationView>(R.id.receiverLottie)?.c()
                        get<View>(R.id.receiverLottie)?.gone()
                        get<View>(R.id.receiverVideoPlayIV)?.gone()
                        get<View>(R.id.receiverSound)?.gone()
                        get<AudioView>(R.id.receiverSound).setClickCB(null)
                        get<View>(R.id.receiverIV)?.visible()
                        loadImage(get(R.id.receiverIV), attachment.path, radius = fragment.textSize)
                        setOnItemClick(get(R.id.receiverIV))
                    } else if (attachment.isAudio() == true) {
                        get<AudioView>(R.id.receiverSound).reset()
                        get<View>(R.id.receiverVideoPlayIV)?.gone()
                        get<View>(R.id.receiverLottie)?.gone()
                        get<View>(R.id.receiverIV)?.gone()
                        get<View>(R.id.receiverSound)?.visible()
                        get<AudioView>(R.id.receiverSound).showIdle()
                        get<AudioView>(R.id.receiverSound).setClickCB(ReceiverAudioClick(this, fragment))
                        val state = attachment.playState
                        if (state == PlayState.Playing) {
                            val playing = attachment.playState as? PlayState.Playing
                            get<AudioView>(R.id.receiverSound).setMaxProgress(playing?.duration ?: 100)
                            get<AudioView>(R.id.receiverSound).setProgress(
                                playing?.progress ?: 0,
                                playing?.current ?: 0,
                                playing?.total ?: 0
                            )
                        } else if (state == PlayState.Idle || state == PlayState.Paused || state == PlayState.Completed) {
                            get<AudioView>(R.id.receiverSound).showIdle()
                        } else if (state == PlayState.NotDownloaded) {
                            get<AudioView>(R.id.receiverSound).showIdle()
                            get<AudioView>(R.id.receiverSound).showDownload(false)
                        } else if (state == PlayState.Downloading) {
                            get<AudioView>(R.id.receiverSound).showIdle()
                            get<AudioView>(R.id.receiverSound).showDownload(true)
                        } else {
                            get<AudioView>(R.id.receiverSound).showIdle()
                        }
                    } else if (attachment.isVideo() == true) {
                        get<LottieAnimationView>(R.id.receiverLottie)?.setMaxFrame(202)
                        get<View>(R.id.receiverSound)?.gone()
                        get<AudioView>(R.id.receiverSound).setClickCB(null)
                        get<View>(R.id.receiverIV)?.visible()
                        get<View>(R.id.receiverVideoPlayIV)?.visible()
                        loadImage(
                            get(R.id.receiverIV),
                            attachment.path,
                            R.drawable.video_placeholder,
                            radius = fragment.textSize,
                            isVideo = true
                        )
                        val state = attachment.playState
                        // This holder sets no rotation on the Lottie view in any state.
                        if (state == PlayState.NotDownloaded) {
                            get<View>(R.id.receiverVideoPlayIV).gone()
                            get<LottieAnimationView>(R.id.receiverLottie).c()
                            get<View>(R.id.receiverLottie).visible()
                            get<View>(R.id.receiverVideoPlayIV).setOnClickListener(null)
                            setOnItemClick(get(R.id.receiverLottie))
                        } else if (state == PlayState.Downloading) {
                            get<View>(R.id.receiverVideoPlayIV).gone()
                            get<View>(R.id.receiverLottie).visible()
                            get<LottieAnimationView>(R.id.receiverLottie).f()
                            get<View>(R.id.receiverVideoPlayIV).setOnClickListener(null)
                            get<View>(R.id.receiverLottie).setOnClickListener(null)
                        } else {
                            get<LottieAnimationView>(R.id.receiverLottie).c()
                            get<View>(R.id.receiverLottie).setOnClickListener(null)
                            get<View>(R.id.receiverLottie).gone()
                            get<View>(R.id.receiverVideoPlayIV).visible()
                            setOnItemClick(get(R.id.receiverVideoPlayIV))
                        }
                    } else if (attachment.isPdf() == true) {
                        get<LottieAnimationView>(R.id.receiverLottie)?.c()
                        get<View>(R.id.receiverLottie)?.gone()
                        get<View>(R.id.receiverVideoPlayIV)?.gone()
                        get<View>(R.id.receiverSound)?.gone()
                        get<AudioView>(R.id.receiverSound).setClickCB(null)
                        get<View>(R.id.receiverIV)?.visible()
                        loadImage(get(R.id.receiverIV), attachment.path, R.drawable.ic_pdf, radius = fragment.textSize)
                        setOnItemClick(get(R.id.receiverIV))
                    }
                } else {
                    get<View>(R.id.receiverVideoPlayIV)?.gone()
                    get<View>(R.id.receiverIV)?.gone()
                    get<View>(R.id.receiverSound)?.gone()
                    get<View>(R.id.receiverLottie)?.gone()
                }
                // Remove buttons follow the same rule as the clinic-manager label: comeFromType 4
                // and a manager of the clinic.
                val type = fragment.comeFromType
                if (type == null || type != 4 || !fragment.isManagerLazy) {
                    get<View>(R.id.receiverRemoveIV).gone()
                } else {
                    get<View>(R.id.receiverRemoveIV).visible()
                    setOnItemClick(get(R.id.receiverRemoveIV))
                }
                // The selection foreground mirrors isSelected, which clearSelection resets before
                // rebinding.
                if (msg.isSelected) {
                    get<View>(R.id.receiverSelectionForeGroundV).visible()
                } else {
                    get<View>(R.id.receiverSelectionForeGroundV).gone()
                }
                itemView.setOnLongClickListener(ChatLongClickListener(msg, this, fragment, 0))
                setOnItemClick(itemView)
                adapterPosition
            }
        }
    }
}
