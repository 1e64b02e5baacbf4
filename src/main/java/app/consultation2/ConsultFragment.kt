package app.consultation2

import K3.ItemAdapter
import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity
import android.content.ClipboardManager
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Vibrator
import android.support.v4.media.session.a_2
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.PresenceManager
import app.auth.SignInManager
import com.airbnb.lottie.LottieAnimationView
import com.solletor.appui.widget.AppTextView
import com.solletor.tabibipatients.ContainerActivity
import com.solletor.tabibipatients.VideoPlayActivity
import androidx.lifecycle.map
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM
import com.solletor.tabibipatients.ui.widget.ChatInputView
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.consultation.Attachment
import data.ConsultationDeserialize
import app.consultation.ConsultationUi
import app.consultation.model.ConsultationDetailUi
import app.ui.binding.ChatInputBinding
import app.messages.ConsultationDraft
import dialog.ConsultationStatusDialog
// Left out (another version: the built app.media.RealtimeDbSource records and plays, as audio and audioPlayerController): import helper.AudioHelper
import app.ui.util.UiHelpers
import kotlinx.coroutines.launch
import app.callbacks.ScrollVisibilityListener
/* Left out: another version of the recorder and player (app.media.RealtimeDbSource is built: audio, audioPlayerController) and of the rows' download state (the DownloadWork observer in observeData)
import app.media.AudioPlayerController
import media.MediaStatus
import media.VoiceRecorder
*/
import menu.ChatMenuListener
import app.consultation.model.ChatMediaStatus
/* Left out: nothing reads UriUtils
import uri.UriUtils
*/
import app.read.options.ViewUtils
import app.ui2.ConsultInfoDialog
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class ConsultFragment : InjectingFragmentBase(),
    View.OnClickListener {
    companion object {
        /**
         * This serves both as the Snackbar duration in milliseconds and as the delay before
         * leaving the screen.
         */
        private const val DURATION_IN_MILLIS: Int = 3200

        /**
         * Each section is the styled title, then the value (or "-" when it is null), then a
         * separator line.
         */
        @JvmStatic
        fun appendField(builder: SpannableStringBuilder, typeface: Typeface?, title: String, value: String?) {
            builder.append(UiHelpers.buildTypefaceSpannable(typeface, title))
            builder.append("\n" + (value ?: "-") + "\n===================\n")
        }

        /**
         * A null list gives "-", but an empty list gives an empty string. The form's picked
         * items (KeyValue) show their label.
         */
        @JvmStatic
        fun joinItems(list: List<*>?): String =
            list?.joinToString(", ") { (it as? app.consultation.model.KeyValue)?.label ?: it.toString() } ?: "-"

        /**
         * Blank text becomes "-"; any other text is returned unchanged.
         */
        @JvmStatic
        fun displayValue(text: String?): String? = if (ViewUtils.isBlankValue(text)) "-" else text

        /** The screen's loading animation hidden (DetailConsultationHandler 3 on an error or a message). */
        @JvmStatic
        fun hideProgress(fragment: ConsultFragment) = fragment.binding.loader.hide()

        /** A row's video play button (ViewClickHandler 14): the video in the player, from its copy on this device. */
        @JvmStatic
        fun handleAttachment(fragment: ConsultFragment, attachment: Attachment) = fragment.openVideo(attachment)

        /** The form's image urls as the attachments its rows show (url set: already on the server). */
        @JvmStatic
        fun attachmentsOf(urls: List<String>?): List<Attachment>? =
            urls?.map { Attachment(it, "images/jpg", "jpg", it, false) }
    }

    @Inject
    lateinit var auth: SignInManager

    /* Left out: another version of the player and recorder (audio and audioPlayerController below, app.media.RealtimeDbSource)
    @Inject
    lateinit var audio: AudioPlayerController

    @Inject
    lateinit var audioHelper: AudioHelper
    */

    lateinit var binding: ChatInputBinding

    /** The chat input's voice recorder: the mic records into it and send takes its file. */
    lateinit var audioPlayerController: app.media.RealtimeDbSource

    @JvmField
    var consultation: ConsultationUi? = null

    /** The presence of the consultation's other side (ConsultationLambda kind 7), read by ConsultLoader. */
    @Suppress("UNCHECKED_CAST")
    val presenceRepository: Lazy<PresenceManager> = lazy(ConsultationLambda(this, 7) as () -> PresenceManager)

    /** The received rows' tints (SessionViewHolder): the administration's messages (ConsultationLambda kind 4), the others' (kind 11). */
    @Suppress("UNCHECKED_CAST")
    val adminBackgroundTint: Lazy<android.content.res.ColorStateList> = lazy(ConsultationLambda(this, 4) as () -> android.content.res.ColorStateList)
    @Suppress("UNCHECKED_CAST")
    val defaultBackgroundTint: Lazy<android.content.res.ColorStateList> = lazy(ConsultationLambda(this, 11) as () -> android.content.res.ColorStateList)

    private val draftRequestCode = 10
    private val sendChatAction = 5
    private val sendAttachmentAction = 6
    private val recordPermissionCode = 9088
    private val recordVideoCode = 9092
    private val pickVideoCode = 9095
    private val pickPermissionCode = 9077

    val viewModel: DetailConsultationVM by viewModels()

    // Left out (another version: audioPlayerController records): val recorder: VoiceRecorder by lazy { VoiceRecorder(this) }

    private val inputManager by lazy {
        requireContext().getSystemService(InputMethodManager::class.java)
    }

    /**
     * Each argument key must hold the exact type cast here; a value of another type throws
     * ClassCastException on first access.
     */
    private val consultationId: String? by lazy { arguments?.get("coc_id") as String? }
    private val consultationJson: String? by lazy { arguments?.get("coc_mod") as String? }
    /** The com_f_ty argument (4: opened from ContainerIntentSetup's variant 4), read by ConsultObserver's status panel and hints. */
    @JvmField
    val statusLazy: Lazy<Int?> = lazy { arguments?.get("com_f_ty") as Int? }
    private val comeFromType: Int? by statusLazy

    private val isCreateNewOrder: Boolean by lazy {
        arguments?.getBoolean("is_n_o") ?: false
    }
    /** The doc_a argument, the header image ConsultObserver loads. */
    @JvmField
    val avatarLazy: Lazy<String?> = lazy { arguments?.get("doc_a") as String? }
    private val doctorImagePath: String? by avatarLazy

    private val chatTextSize = 13.0f

    /** The corner radius of the chat rows' images, in dp (SessionViewHolder). */
    val imageCornerRadius = 8f

    // Set while the payment prompt is shown; DismissResetListener clears it on dismiss.
    @JvmField
    val isDialogShown = AtomicBoolean(false)

    private val screenWidth by lazy { resources.displayMetrics.widthPixels }
    private val screenHeight by lazy { resources.displayMetrics.heightPixels }
    private val density by lazy { resources.displayMetrics.density }
    private val touchSlop by lazy { ViewConfiguration.get(requireContext()).scaledTouchSlop }

    private val statusDialogShown = AtomicBoolean(false)

    /** The consultation's status as last shown (SessionViewHolder: the reopen button shows at 3). */
    val consultationStatus = androidx.lifecycle.MutableLiveData<Int?>()

    /** Whether the user may reopen: the assigned doctor, who may also close it (menu item 3). */
    val isReopenEnabled = androidx.lifecycle.MutableLiveData<Boolean?>(false)

    /** The reopen tap: the consultation back to open (status 2, CloseConsultationTask), then shown again. */
    fun reopen() {
        val vm = viewModel
        vm.scope.launch { app.tasks.CloseConsultationTask(vm, consultationId, 2)() }
    }

    /** The rows' voice-note player: the view model's (the AudioPlayerController the factory passes), apart from the input's recorder. */
    val audio by lazy { viewModel.audioPlayer }

    /** What an attachment row's image shows: the file's copy on this device once it is here, else its url. */
    fun imagePath(attachment: Attachment): String? =
        viewModel.localCopy(attachment).takeIf { it.isFile }?.path ?: attachment.url

    /** A transfer's state (AttachmentMapper: its state holds the work's custom_id, the message id) on its message's row. */
    fun updateMediaItem(status: ChatMediaStatus) {
        val chat = (binding.conDetailRecycler.adapter as ItemAdapter).items.firstOrNull { (it as ChatUi).id == status.state } as ChatUi?
        chat?.attachment?.playerState = status.mediaModel.state
    }

    /** A voice row's player button (AudioView): play (2) plays the note's copy on this device, pause (3) pauses it. */
    fun onAudioPlayPause(position: Int, audioResId: Any?) {
        val chat = (binding.conDetailRecycler.adapter as ItemAdapter).items.getOrNull(position) as ChatUi?
        val attachment = chat?.attachment ?: return
        if (audioResId != 2 && audioResId != 3) return
        // The view model's player pauses the playing note, else (re)starts the note's copy on this device (cacheFileJob).
        val vm = viewModel
        vm.scope.launch { app.tasks.cacheFileJob(attachment, position, vm) }
    }

    private var lastChats: List<ChatUi> = emptyList()
    /* Left out: another version of showList's diff (ListDiffCallback, built); nothing reads this field
    private val diffCallback = ConsultationDiffCallback(this)
    */

    @JvmField
    val selectedItems = ArrayList<ChatUi>()

    private val clipboard by lazy {
        requireContext().getSystemService(ClipboardManager::class.java)
    }
    private val vibrator by lazy {
        requireContext().getSystemService(Vibrator::class.java)
    }
    private val animationDuration by lazy {
        resources.getInteger(android.R.integer.config_shortAnimTime)
    }

    private val soundEnabled = true

    fun openVideo(attachment: Attachment) {
        // This returns without opening anything when no file name can be taken from the path.
        val fileName = ViewUtils.fileNameFromUrl(attachment.path) ?: return
        // Files in the "consul" folder resolve by local path; all others live under "consul/chat".
        val file: File = if (attachment.source == "consul") {
            File(ViewUtils.getCacheFile(requireContext(), ViewUtils.orDefault(fileName, ""), "consul").path)
        } else {
            ViewUtils.getCacheFile(requireContext(), ViewUtils.orDefault(fileName, ""), "consul/chat")
        }
        // The server's copy ("url_p") plays while this device has no copy yet.
        launchActivity(VideoPlayActivity::class.java, null) { putExtra("file_p", file.path).putExtra("url_p", attachment.url) }
    }

    /**
     * The running animator is kept in the view's tag and cancelled before hiding. Nothing is
     * cancelled if the tag holds anything else.
     */
    fun hideSwipeLight() {
        (binding.swipeLightView.tag as? ObjectAnimator)?.cancel()
        UiHelpers.setGone(binding.swipeLightView)
    }

    fun updateSelection(list: List<ChatUi>) {
        if (list.isNotEmpty()) {
            var canForward = false
            val detail = viewModel.detail.value
            if (detail != null) {
                val current = detail.consultation
                if (current != null && current.status == 2) {
                    val doctorId = viewModel.detail.value?.consultation?.doctorId
                    // ignoreCase is false, so the ids must match exactly, and a null doctor id
                    // equals only a null user id. Forwarding is offered for status 2 when the user
                    // is the doctor or can access the clinic.
                    if (!doctorId.equals(auth.userId(), false)) {
                        if (auth.canAccess(
                                UiHelpers.stringOrDefault(viewModel.detail.value?.consultation?.clinicId, "")
                            )
                        ) {
                            canForward = true
                        }
                    } else {
                        canForward = true
                    }
                }
            }
            // The list is copied, so later changes to the caller's list don't alter the selection.
            selectedItems.clear()
            selectedItems.addAll(list)
            UiHelpers.makeVisible(binding.consultDetailSelectionBar)
            if (canForward) {
                UiHelpers.makeVisible(binding.consultDetailForwardBtn)
            } else {
                UiHelpers.setGone(binding.consultDetailForwardBtn)
            }
            // text can only be copied while no attachment is selected
            if (list.firstOrNull { it.attachment != null } == null) {
                UiHelpers.makeVisible(binding.consultDetailCopyBtn)
                return
            }
            UiHelpers.setGone(binding.consultDetailCopyBtn)
            return
        }
        // An empty list ends selection mode.
        selectedItems.clear()
        UiHelpers.setGone(binding.consultDetailSelectionBar)
    }

    /* Left out: another version of the form shown as the first messages (ConsultObserver case 4 and bindDetail are built; this one reads a form model the app does not have)
    fun buildChats(detail: ConsultationDetailUi?) {
        if (detail == null) return
        val context = requireContext()
        val fontPath = getString(2131886455)
        // If the font asset can't be loaded, titles are styled with a null typeface instead of
        // failing.
        val typeface: Typeface? = try {
            Typeface.createFromAsset(context.assets, fontPath)
        } catch (e: Exception) {
            null
        }
        val current = detail.consultation
        val isMine = current?.patientId == auth.accountId()
        val builder = SpannableStringBuilder()
        builder.append(UiHelpers.styled(typeface, getString(2131886260)))
        builder.append("\n" + current?.complaint + "\n===================\n")
        builder.append(UiHelpers.styled(typeface, getString(2131886263)))
        val form = detail.form
        builder.append("\n" + form.patientName + "\n===================\n")
        builder.append(UiHelpers.styled(typeface, getString(2131886266)))
        builder.append("\n" + getString(detail.categoryRes) + "\n===================\n")
        builder.append(UiHelpers.styled(typeface, getString(2131886814)))
        builder.append("\n" + getString(detail.durationRes) + "\n===================\n")
        builder.append(UiHelpers.styled(typeface, getString(2131886433)))
        builder.append("\n" + form.height + "\n===================\n")
        builder.append(UiHelpers.styled(typeface, getString(2131886432)))
        builder.append("\n" + form.weight + "\n===================\n")
        // The extra note, question and answer sections are added only when gender equals 1.
        if (form.gender == 1) {
            builder.append(UiHelpers.styled(typeface, getString(2131886278)))
            builder.append("\n" + form.extraNote + "\n===================\n")
            builder.append(UiHelpers.styled(typeface, getString(2131886815)))
            builder.append("\n" + getString(detail.extraQuestionRes) + "\n===================\n")
            builder.append(UiHelpers.styled(typeface, getString(2131886271)))
            builder.append("\n" + getString(detail.extraAnswerRes) + "\n===================\n")
        }
        val audioPath = UiHelpers.orDefault(form.audios?.firstOrNull(), "")
        val videoPath = UiHelpers.orDefault(form.videos?.firstOrNull(), "")
        val time = current?.createdAt?.let { UiHelpers.formatDate("dd/MM/yyyy - hh:mm a", it) }

        // Ids carry the list index, so a row keeps the same id across rebuilds and merges with its
        // old copy in showList. Blank paths are dropped but still use up an index, so [a, "", b]
        // yields ids ending in 0 and 2.
        val attachmentChats = form.attachments?.mapIndexedNotNull { index, path ->
            if (ViewUtils.isBlankText(path)) {
                null
            } else {
                val imagePath = UiHelpers.orDefault(path, "")
                val attachment = Attachment(imagePath, "images/jpg", "jpg")
                attachment.folder = "consul"
                attachment.status = if (ViewUtils.isDownloaded(requireContext(), imagePath))
                    MediaStatus.DOWNLOADED else MediaStatus.NOT_DOWNLOADED
                ChatUi(
                    id = "consul_att_images$index",
                    text = "",
                    isMine = isMine,
                    attachment = attachment,
                    time = time
                )
            }
        }
        val examChats = form.examinations?.mapIndexedNotNull { index, path ->
            if (ViewUtils.isBlankText(path)) {
                null
            } else {
                val imagePath = UiHelpers.orDefault(path, "")
                val attachment = Attachment(imagePath, "images/jpg", "jpg")
                attachment.folder = "consul"
                attachment.status = if (ViewUtils.isDownloaded(requireContext(), imagePath))
                    MediaStatus.DOWNLOADED else MediaStatus.NOT_DOWNLOADED
                ChatUi(
                    id = "consul_ex_images$index",
                    text = "",
                    isMine = isMine,
                    attachment = attachment,
                    time = time
                )
            }
        }
        val audioChat = if (UiHelpers.isNotEmptyText(audioPath)) {
            val attachment = Attachment(audioPath, "audio/m4a", "m4a")
            attachment.folder = "consul"
            attachment.status = if (ViewUtils.isDownloaded(requireContext(), audioPath))
                MediaStatus.DOWNLOADED else MediaStatus.NOT_DOWNLOADED
            ChatUi(id = "consul_sound", text = "", isMine = isMine, attachment = attachment, time = time)
        } else {
            null
        }
        val videoChat = if (UiHelpers.isNotEmptyText(videoPath)) {
            val attachment = Attachment(videoPath, "video/mp4", "mp4")
            attachment.folder = "consul"
            attachment.status = if (ViewUtils.isDownloaded(requireContext(), videoPath))
                MediaStatus.DOWNLOADED else MediaStatus.NOT_DOWNLOADED
            ChatUi(id = "consul_video", text = "", isMine = isMine, attachment = attachment, time = time)
        } else {
            null
        }
        // two symptoms share one row
        val symptoms = current?.symptoms
        // Only even indexes make a row, and each row also takes the next symptom. With 5 symptoms,
        // rows come from indexes 0, 2 and 4, and the last row has a null nextSymptom.
        val symptomChats = symptoms?.mapIndexedNotNull { index, symptom ->
            if (index % 2 == 0) {
                ChatUi(
                    id = "symptoms_$index",
                    text = "",
                    isMine = isMine,
                    isSending = false,
                    attachment = null,
                    time = time,
                    viewType = 5
                ).apply {
                    this.symptom = symptom
                    nextSymptom = symptoms.getOrNull(index + 1)
                }
            } else {
                null
            }
        }
        val needsPayment = current != null && current.isPayable()
        val paymentImage = form.paymentImage
        val paymentChat = if (paymentImage != null) {
            val attachment = Attachment(UiHelpers.orDefault(paymentImage, ""), "images/jpg", "jpg")
            attachment.folder = "consul"
            attachment.status = if (ViewUtils.isDownloaded(requireContext(), paymentImage))
                MediaStatus.DOWNLOADED else MediaStatus.NOT_DOWNLOADED
            ChatUi(id = "payment_img_id", text = getString(2131886698), isMine = isMine, attachment = attachment)
        } else {
            null
        }
        // The notice appears only when the consultation is payable and no payment image exists.
        val paymentMissingChat = if (needsPayment && paymentChat == null) {
            ChatUi(id = "payment_missing_id", text = getString(2131886693), isMine = isMine)
        } else {
            null
        }
        val summaryChat = ChatUi(
            id = UiHelpers.orDefault(consultationId, ""),
            text = builder.toString(),
            isMine = isMine,
            time = time
        )
        val withSummary = emptyList<ChatUi>() + (symptomChats ?: emptyList()) + summaryChat
        val examHeader = if (!examChats.isNullOrEmpty()) {
            ChatUi(
                id = UiHelpers.orDefault(consultationId?.plus("_examin"), ""),
                text = getString(2131886424),
                isMine = isMine,
                time = time
            )
        } else {
            null
        }
        val withExams = withSummary + examHeader + (examChats ?: emptyList())
        val attachHeader = if (!attachmentChats.isNullOrEmpty()) {
            ChatUi(
                id = UiHelpers.orDefault(consultationId?.plus("_attach"), ""),
                text = getString(2131886189),
                isMine = isMine,
                time = time
            )
        } else {
            null
        }
        // Missing headers and payment rows are added as null elements and removed here by
        // filterNotNull. The final order is symptoms, summary, exam header and exams, attachment
        // header and attachments, audio, video, payment image, then the missing-payment notice.
        val all = (withExams + attachHeader + (attachmentChats ?: emptyList()) +
                listOfNotNull(audioChat, videoChat) + paymentChat + paymentMissingChat).filterNotNull()
        // Every row is set to showStatus = false in place before display.
        val chats = all.mapTo(ArrayList<ChatUi>(all.size)) { chat ->
            chat.showStatus = false
            chat
        }
        showList(chats)
    }
    */

    fun showList(list: ArrayList<ChatUi>) {
        val adapter = binding.conDetailRecycler.adapter as ItemAdapter?
        val before = (adapter?.items?.toMutableList() ?: ArrayList()) as MutableList<ChatUi>
        var beforeSize = before.size
        val manager = binding.conDetailRecycler.layoutManager as? LinearLayoutManager
        val lastShown = manager?.findLastVisibleItemPosition() ?: -1

        // New rows come first and win over old rows with the same id, because distinctBy keeps the
        // first occurrence. Old rows missing from the new list follow. For example, new [b', c]
        // over old [a, b] gives [b', c, a].
        val after = list.toMutableList().apply { addAll(before) }.distinctBy { it.id }
        // The diff is taken against the adapter's items before setItems replaces them, so it must
        // run first.
        val diff = DiffUtil.calculateDiff(ListDiffCallback(ArrayList(before), ArrayList(after), beforeSize, list))

        val currentAdapter = binding.conDetailRecycler.adapter as ItemAdapter?
        if (currentAdapter != null) {
            currentAdapter.setItems(after)
            diff.dispatchUpdatesTo(AdapterListUpdateCallback(currentAdapter))
        }

        if (beforeSize == 0) {
            scrollToEnd()
        }
        // The pre-decrement turns the old count into the old last index, so 10 rows become index
        // 9. If the reported position equals that index, the list follows to the end; otherwise
        // the scroll-down button appears. With no old rows the index is -1, the same value used
        // when there is no LinearLayoutManager.
        if (lastShown == --beforeSize) {
            scrollToEnd()
        } else {
            UiHelpers.makeVisible(binding.conDetailScrollDownBtn)
        }
    }

    fun clearSelection() {
        // This clears both the selection list and every row's checked flag, then redraws all rows.
        selectedItems.clear()
        (binding.conDetailRecycler.adapter as ConsultationAdapter?)?.items?.forEach { item -> (item as ChatUi).isEdited = false }
        (binding.conDetailRecycler.adapter as ConsultationAdapter?)?.notifyDataSetChanged()
    }

    /* Left out: another version of the rows' download state (observeData's DownloadWork observer redraws the rows; imagePath reads the file on this device)
    fun updateMediaStatus(mediaStatus: ChatMediaStatus) {
        val position = ViewUtils.indexOfItem(binding.conDetailRecycler) { item: ChatUi ->
            item.id == mediaStatus.chatId
        }
        val chat = ViewUtils.itemAt(binding.conDetailRecycler, position) as ChatUi?
        val attachment = chat?.attachment
        if (attachment != null) {
            attachment.status = mediaStatus.media.status
        }
    }
    */

    fun forwardChats(list: List<ChatUi>) {
        // Only doctors can forward. The status-2 and clinic-access checks match those in
        // updateSelection.
        if (!auth.isDoctor()) return
        val detail = viewModel.detail.value
        if (detail != null) {
            val current = detail.consultation
            if (current != null && current.status == 2) {
                val doctorId = viewModel.detail.value?.consultation?.doctorId
                if (!doctorId.equals(auth.userId(), false)) {
                    if (!auth.canAccess(
                            UiHelpers.stringOrDefault(viewModel.detail.value?.consultation?.clinicId, "")
                        )
                    ) {
                        return
                    }
                }
                // With no consultation id, a message shows for DURATION_IN_MILLIS and the screen
                // closes after the same delay, so the back press waits for the snackbar.
                if (UiHelpers.isEmptyValue(consultationId)) {
                    val message = getString(2131886785)
                    if (!UiHelpers.isEmptyValue(message)) {
                        Snackbar.make(requireView(), message, DURATION_IN_MILLIS).show()
                        runDelayed(DURATION_IN_MILLIS.toLong()) { activity?.onBackPressed() }
                    }
                    return
                }
                val saved = consultation
                val doctorName = if (saved != null) {
                    saved.doctorName
                } else if (saved != null) {
                    saved.doctorAltName
                } else {
                    viewModel.detail.value?.consultation?.doctorName
                        ?: viewModel.detail.value?.consultation?.doctorAltName
                }
                val clinicName = if (saved != null) {
                    saved.clinicName
                } else if (saved != null) {
                    saved.clinicAltName
                } else {
                    viewModel.detail.value?.consultation?.clinicName
                        ?: viewModel.detail.value?.consultation?.clinicAltName
                }
                // For example, clinic "A" and doctor "B" give "Chat consult:A clinic,D.B". A
                // missing name leaves that slot empty.
                val title = "Chat consult:" + UiHelpers.stringOrDefault(clinicName, "") +
                        " clinic,D." + UiHelpers.stringOrDefault(doctorName, "")
                // Messages go to the doctor the picker (frag_c 27) returns (onActivityResult, forwardTo).
                if (list.isNotEmpty()) return pickDoctorFor(list)
                launchActivity(ContainerActivity::class.java, null) {
                    // The chat of the consultation's doctors (chat screen frag_c 28, keyed by the consultation id).
                    putExtra("frag_c", 28)
                    putExtra("bun_ctype", UiHelpers.toJsonString(chattypes.GroupChatType(consultationId, null, title, title)))
                    putExtra("ch_ti", title)
                    // The forwarded chats travel as a list under "mes_chat", which the chat screen writes.
                    putExtra("mes_chat", ArrayList(list))
                }
            }
        }
    }

    /** The messages waiting for the doctor the picker returns (forwardRequestCode). */
    private var forwardQueue = ArrayList<ChatUi>()
    private val forwardRequestCode = 27

    /** The doctor picker (frag_c 27), as the messages tab opens it; the pick comes back as "ca_data". */
    private fun pickDoctorFor(list: List<ChatUi>) {
        forwardQueue = ArrayList(list)
        startActivityForResult(Intent(context, ContainerActivity::class.java)
            .putExtra("frag_c", 27).putExtra("post_p", false).putExtra("tit_bu", getString(2131886787)), forwardRequestCode)
    }

    /**
     * The picked doctor's chat (frag_c 28) as a chat request, which the chat screen's view model
     * resolves to the chat between the two (ChatVM.resolveChatId) before it forwards the messages
     * under "mes_chat" (ChatTypeSender).
     */
    private fun forwardTo(doctor: app.consultation.model.DoctorUi) {
        val name = ViewUtils.combineNames(doctor.nameAr.orEmpty(), doctor.nameEn.orEmpty())
        launchActivity(ContainerActivity::class.java, null) {
            putExtra("frag_c", 28)
            putExtra("bun_cin", 2)
            putExtra("bun_ctype", UiHelpers.toJsonString(chattypes.ChatRequest("", doctor.id, name)))
            putExtra("ch_ti", name)
            putExtra("mes_chat", ArrayList(forwardQueue))
        }
        forwardQueue = ArrayList()
        clearSelection()
        updateSelection(emptyList())
    }

    /** The patient's edit page: ConsultationActivity with the extras DispatchLambda case 10 puts (cons_for 3, the detail as det_str); its RESULT_OK comes back under 333. */
    fun editConsultation() {
        startActivityForResult(Intent(requireContext(), ConsultationActivity::class.java).apply { app.callbacks2.DispatchLambda(viewModel.detail.value, 10).invoke(this) }, 333)
    }

    private fun launchActivity(cls: Class<*>, options: Bundle?, extras: Intent.() -> Unit) =
        startActivity(Intent(requireContext(), cls).apply(extras), options)

    /** The consultation as JSON, the assign screen's con_mode (DetailConsultationHandler 9), set as it opens. */
    @JvmField
    val conModeLiveData = androidx.lifecycle.MutableLiveData<String?>()

    // The video sheet's request codes (ConsultationActionLambda kind 1): record (CAMERA asked first) or choose a video.
    @JvmField
    val cameraRequestCode = recordVideoCode
    @JvmField
    val cameraPermissionRequestCode = recordPermissionCode
    @JvmField
    val galleryRequestCode = pickVideoCode
    @JvmField
    val storagePermissionRequestCode = pickPermissionCode

    // The names the selection and forward code reads, on the consultation, its sender fields and the session.
    private val ConsultationDetailUi.consultation get() = model
    private val ConsultationUi.doctorId get() = docId
    private val ConsultationUi.doctorName get() = docNameAr
    private val ConsultationUi.doctorAltName get() = docNameEn
    private val ConsultationUi.clinicName get() = clinic
    private val ConsultationUi.clinicAltName get() = clinicEn
    private val ChatUi.isMine get() = isMind
    private var ChatUi.senderName get() = senderArabicName; set(value) { senderArabicName = value }
    private var ChatUi.senderAvatar get() = senderEnglishName; set(value) { senderEnglishName = value }
    private fun SignInManager.userId() = SignInManager.currentUserId()
    private fun ConsultationUi.isPayable() = requiresPayment()
    private val ConsultationUi.paymentStatus get() = payStatus
    private fun SignInManager.canAccess(clinicId: String) = isClinicLoggedIn(clinicId)

    fun scrollToEnd() {
        val recycler = binding.conDetailRecycler
        val adapter = recycler.adapter as ItemAdapter?
        if (adapter != null) {
            val items = adapter.items
            if (items != null && items.isNotEmpty()) {
                // Posting defers the scroll until queued layout work has run. The item count is
                // read when the post executes.
                binding.conDetailRecycler.post {
                    binding.conDetailRecycler.scrollToPosition(items.size - 1)
                }
            }
        }
    }

    fun onActionClick(chat: ChatUi, action: Int) {
        if (action == sendChatAction) {
            val vm = viewModel
            vm.scope.launch { vm.uploadChatForm(chat) }
        } else if (action == sendAttachmentAction) {
            // An attachment without a path is dropped before upload and before the sound plays.
            if (UiHelpers.isEmptyOrNullString(chat.attachment?.path)) return
            val vm = viewModel
            vm.scope.launch { vm.uploadAttachmentForm(chat) }
        }
        // The sound plays after any action value, not only after the two handled above.
        // create gives null where the sound can't be played; the player is released once it finishes.
        if (soundEnabled)
            MediaPlayer.create(context, 2131820594)?.apply { setOnCompletionListener { it.release() } }?.start()
    }

    fun setupSwipe() {
        val binding = binding
        // Each call creates fresh refs, which hold the start coordinates shared with the listener.
        val firstX = refs.FloatBox()
        val firstY = refs.FloatBox()
        binding.conDetailContent.setOnTouchListener(SwipeTouchListener(binding, firstY, firstX, this))
    }

    /** The input's text, which a swipe of the thumb to the track's end sends (SwipeTouchListener). */
    fun getMessageText(): String? = (binding.conDetailChatInput as ChatInputView).text?.toString()

    /** The session, for ConsultObserver's status panel and hints. */
    fun getSignInManager(): SignInManager = auth

    /** Runs the status panel's updates (DelayedAction) on the main thread after the current update. */
    class TaskRunner(private val fragment: ConsultFragment) {
        fun execute(vararg actions: Runnable) {
            actions.forEach { fragment.view?.post(it) }
        }
    }

    private val taskRunner = TaskRunner(this)

    fun getTaskRunner(): TaskRunner = taskRunner

    /** The status panel takes the input's place: the keyboard and the selection bar go. */
    fun showStatusPanel() {
        view?.let { inputManager?.hideSoftInputFromWindow(it.windowToken, 0) }
        if (selectedItems.isNotEmpty()) updateSelection(emptyList())
    }

    // The access hints ConsultObserver picks by role (shown in the permission line): ConsultationLambda kinds 3, 1, 0 and 2.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val patientHintLazy: Lazy<String> = lazy(ConsultationLambda(this, 3) as () -> String)
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val clinicHintLazy: Lazy<String> = lazy(ConsultationLambda(this, 1) as () -> String)
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val completedHintLazy: Lazy<String> = lazy(ConsultationLambda(this, 0) as () -> String)
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val doctorHintLazy: Lazy<String> = lazy(ConsultationLambda(this, 2) as () -> String)

    fun showHint(hint: String) = showMessage(hint)

    /** The view model, for the menu's confirm dialogs (ConsultationActionLambda: close, archive). */
    fun detailViewModel(): DetailConsultationVM = viewModel
    fun getMediaState(): DetailConsultationVM = viewModel

    /** The coc_id argument, for the same dialogs. */
    fun consultationId(): String? = consultationId

    /** Before a favourite change or a return to normal (ConsultationActionLambda 4, default): the keyboard goes. */
    fun prepareChat() {
        view?.let { inputManager?.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /** The doctor's patient history (menu item 5): the patient's profile (frag_c 13), as the clinic button opens it. */
    fun openPatientHistory() {
        launchActivity(ContainerActivity::class.java, null) { putExtra("coc_id", consultationId); DetailConsultationHandler(this@ConsultFragment, 11).invoke(this) }
    }

    /** The coc_mod argument (the consultation as JSON), for ConsultationLambda kind 6. */
    fun consultationJson(): String? = consultationJson

    /** Reads the consultation again and shows it (ConsultationLambda kinds 9 and 10). */
    fun reloadData() = viewModel.reloadConsultation()

    /** The screen's help overlays (ConsultationLambda kind 12's sequencer), kept for the screen's life. */
    @Suppress("UNCHECKED_CAST")
    private val tutorial: Lazy<app.media.TutorialSequencer> = lazy(ConsultationLambda(this, 12) as () -> app.media.TutorialSequencer)

    /** Once the consultation shows with the input open: the input's attach, voice, forms and send help, each once (ShowCastConfigurator). */
    fun showTutorial() = viewModel.detail.observe(this) {
        view?.post {
            if (binding.chatInput.visibility == View.VISIBLE) tutorial.value.enqueue(ShowCastConfigurator(binding, this, 0), ShowCastConfigurator(binding, this, 5), ShowCastConfigurator(binding, this, 2), ShowCastConfigurator(binding, this, 1))
        }
    }

    /** The coc_id argument, the id of the form's first message (ConsultObserver case 4). */
    fun getCocId(): String? = consultationId

    /** The form's messages (ConsultObserver case 4, bindDetail), kept ahead of the chat's. */
    private var formRows = ArrayList<ChatUi>()

    /** The form's messages, shown ahead of the chat (ConsultObserver case 4). */
    fun submitChatList(list: ArrayList<ChatUi>) {
        formRows = list
        showList(list)
    }

    /**
     * The form of a consultation that is not version 2 (ConsultObserver case 4): its answers as
     * the first message, then its images and examinations under their headers.
     */
    fun bindDetail(detailUi: ConsultationDetailUi) {
        val form = detailUi.detail
        val model = detailUi.model
        // A consultation without its form document reads as a form with no answers: no form rows.
        if ((form.age == null || form.age == 0) && form.since.isNullOrEmpty() && form.painSpot.isNullOrEmpty() && form.complaintAttachmentsUrls.isNullOrEmpty()) return
        val typeface: Typeface? = try {
            Typeface.createFromAsset(requireContext().assets, getString(2131886455))
        } catch (e: Exception) {
            null
        }
        val isOwn = model?.userId == SignInManager.currentUserUid()
        val time = model?.createdAt?.let { UiHelpers.formatDateEnglish("dd/MM/yyyy - hh:mm a", it) }
        val builder = SpannableStringBuilder()
        // ConsultationDetailUi gives 2131886395 for a code it does not know (or none): shown as "-".
        fun answer(res: Int) = if (res == 2131886395) "-" else getString(res)
        appendField(builder, typeface, getString(2131886158), displayValue(form.age?.toString()))
        appendField(builder, typeface, getString(2131886221), displayValue(form.since))
        appendField(builder, typeface, getString(com.solletor.tabibipatients.R.string.cons_form_pain_spot), displayValue(form.painSpot))
        appendField(builder, typeface, getString(com.solletor.tabibipatients.R.string.cons_form_pain_scale), answer(detailUi.subtitleResId))
        appendField(builder, typeface, getString(com.solletor.tabibipatients.R.string.cons_form_pain_nature), answer(detailUi.iconResId))
        appendField(builder, typeface, getString(2131886268), answer(detailUi.titleResId))
        appendField(builder, typeface, getString(2131886265), answer(detailUi.labelResId))
        appendField(builder, typeface, getString(com.solletor.tabibipatients.R.string.cons_form_increasing), displayValue(form.thingsIncreasingIssue))
        appendField(builder, typeface, getString(com.solletor.tabibipatients.R.string.cons_form_decreasing), displayValue(form.thingsDecreasingIssue))
        appendField(builder, typeface, getString(2131886281), displayValue(model?.desc))
        val id = consultationId.orEmpty()
        val items = arrayListOf(ChatUi(id, builder.toString(), isOwn, false, null, time, 0, null, null, null, null, null, null, 65496))
        // Each list gets its header, then one row per image with a url (ids keep the image's index).
        for ((suffix, header, urls) in listOf(Triple("_attach", getString(2131886189), form.complaintAttachmentsUrls), Triple("_examin", getString(com.solletor.tabibipatients.R.string.cons_form_examinations), form.medicalExaminationsImgs))) {
            val images = attachmentsOf(urls?.filter { !ViewUtils.isBlankValue(it) }) ?: continue
            if (images.isEmpty()) continue
            items.add(ChatUi(id + suffix, header, isOwn, false, null, time, 0, null, null, null, null, null, null, 65496))
            images.forEachIndexed { index, image ->
                image.source = "consul"
                image.playerState = if (ViewUtils.isCachedFile(requireContext(), image.url)) app.media.PlayerState.completed else app.media.PlayerState.loading
                items.add(ChatUi("consul${suffix}_images$index", "", isOwn, false, image, time, 0, null, null, null, null, null, null, 65480))
            }
        }
        items.forEach { it.initialized = false }
        submitChatList(items)
    }

    fun showMessage(message: String) {
        println("mes: $message")
        binding.consultDetailPermissionTV.text = message
        UiHelpers.makeVisible(binding.consultDetailPermissionTV)
    }

    fun markRated() {
        // apply writes these preferences asynchronously.
        UiHelpers.getAppPreferencesEditor(requireContext())
            .putBoolean("show_app_rate", false)
            .putBoolean("is_app_rated", true)
            .apply()
        lifecycleScope.launch { viewModel.rateApp() }
    }

    /** The in-app review (DeferredAction 14 sets it while the app is not rated yet). */
    @JvmField
    var ratingHelper: app.util.DialogHelper? = null

    /**
     * The rate-the-app line of a closed consultation (DeferredAction 14): shown in the status
     * panel while rateApp holds; a tap asks for the review.
     */
    fun updateRatingViews(show: Boolean, rateApp: Boolean) {
        val panel = binding.statusLayout ?: return
        if (!show || !rateApp) return
        binding.statusPanelText?.text = getString(com.solletor.tabibipatients.R.string.cons_rate_app_prompt)
        UiHelpers.makeVisible(panel)
        panel.setOnClickListener { startRating() }
    }

    /** Asks for the in-app review, then keeps the app as rated (markRated). */
    fun startRating() {
        ratingHelper?.start()
        UiHelpers.setGone(binding.statusLayout)
        markRated()
    }

    fun showStatusDialog() {
        // getAndSet lets the dialog appear at most once per fragment instance, even if
        // consultationEnded fires again.
        if (!statusDialogShown.getAndSet(true)) {
            // Without an end time from the form, the time two days from now is used.
            val endTime = viewModel.detail.value?.detail?.payEndTime
                ?: Calendar.getInstance().apply { add(Calendar.DATE, 2) }.time
            val id = UiHelpers.stringOrDefault(consultationId, "")
            val statusRes = viewModel.detail.value?.consultation?.statusTextRes() ?: 2131886395
            val status = getString(statusRes)
            val dialog = ConsultationStatusDialog()
            dialog.arguments = bundleOf(
                "consult_id" to id,
                "end_time" to endTime,
                "status" to status
            )
            dialog.isCancelable = false
            // The status dialog can't be dismissed, and closing it opens the rate dialog in its
            // forced form.
            dialog.onClosed = { showRateDialog(true, false) }
            dialog.show(childFragmentManager, ConsultationStatusDialog::class.simpleName)
        }
    }


    fun showRateDialog(isForced: Boolean, afterRate: Boolean) {
        val prefs = UiHelpers.getAppPreferences(requireContext())
        val showRate = prefs.getBoolean("show_rate", false)
        val rateConsultId = UiHelpers.stringOrDefault(prefs.getString("rate_consult_id", ""), "")
        // The pending rate flag is cleared when it belongs to this consultation. commit writes it
        // synchronously.
        if (showRate && consultationId == rateConsultId) {
            UiHelpers.getAppPreferencesEditor(requireContext()).putBoolean("show_rate", false).commit()
        }
        // Only one rate dialog may be attached at a time.
        if (childFragmentManager.fragments.firstOrNull { it is RateDoctorDialogFragment } != null)
            return
        val dialog = RateDoctorDialogFragment()
        // A forced dialog can't be dismissed.
        dialog.isCancelable = !isForced
        val bundle = Bundle()
        bundle.putString("doc_id", viewModel.detail.value?.model?.docId)
        bundle.putString("cons_id", consultationId)
        dialog.arguments = bundle
        // markRated runs on rating only when afterRate is set.
        dialog.onRated = { if (afterRate) markRated() }
        dialog.show(childFragmentManager, "symd")
    }

    fun observeData() {
        /* Left out: another version of the rows' player and download observers (ConsultObserver 7, 8 and 9 below: the player's and the transfers' media statuses)
        audio.events.observe(this) {
            (binding.conDetailRecycler.adapter as ChatAdapter?)?.notifyDataSetChanged()
        }
        viewModel.mediaStatus.observe(this) { updateMediaStatus(it) }
        */
        viewModel.message.observe(this) { showMessage(it) }
        viewModel.position?.let { audioPlayerController.updatePath(it) }
        audioPlayerController.stateLiveData.observe(this, ConsultObserver(this, 1))
        // Each state of the rows' player redraws the playing row.
        viewModel.mediaStatus.observe(this, ConsultObserver(this, 7))
        // The rows' transfers (DownloadWork, UploadWork) as media statuses (AttachmentMapper) on their rows (updateMediaItem).
        viewModel.appRepository.getWorkInfosByTag(consultationId + "_chat_download").map(app.tasks.AttachmentMapper.FIRST_MAPPER::invoke).observe(this, ConsultObserver(this, 8))
        viewModel.appRepository.getWorkInfosByTag(consultationId + "_chat_upload").map(app.tasks.AttachmentMapper.THIRD_MAPPER::invoke).observe(this, ConsultObserver(this, 9))
        viewModel.detail.observe(this, ConsultObserver(this, 4))
        viewModel.comment.observe(this, ConsultObserver(this, 5))
        viewModel.detail.observe(this) {
            consultationStatus.value = it?.model?.status
            isReopenEnabled.value = auth.isDocUser() && it?.model?.docId == SignInManager.currentUserId()
            binding.conDetailRecycler.adapter?.notifyDataSetChanged()
        }
        /* Left out: the other version's caller (ConsultObserver 4 above shows the form)
        viewModel.detail.observe(this) { buildChats(it) }
        */
        viewModel.chats.observe(this) { chats ->
            // The chat's rows are the view model's: a row it no longer holds (a flagged or removed
            // message, a file's first copy once its copy with offline_doc_id is online) leaves,
            // where showList would keep it (DetailConsultationHandler's change handler removes it).
            val rows = ArrayList(formRows + chats)
            (binding.conDetailRecycler.adapter as ItemAdapter?)?.let { adapter -> adapter.items = adapter.items.filter { old -> rows.any { it.id == (old as ChatUi).id } } }
            showList(rows)
        }
        // A successful close (CloseConsultationTask) reloads the consultation, which shows the closed state.
        viewModel.closeLiveData.observe(this) { if (it.isSuccess()) viewModel.reloadConsultation() }
        viewModel.reviews.observe(this) { reviews ->
            if (reviews != null && reviews.isEmpty()) showRateDialog(false, false)
        }
        viewModel.consultationEnded.observe(this) { showStatusDialog() }
        viewModel.messageSent.observe(this) { scrollToEnd() }
        // The swipe's take (LiveCollector 3) sends the typed reply: the input empties, as Send's does.
        viewModel.consultationLive.observe(this) { if (it.isSuccess()) (binding.conDetailChatInput as ChatInputView).setText(null) }
        viewModel.attachmentData.observe(this) {
            onActionClick(ChatUi("", "", true, false, it, null, 0, null, null, null, null, null, null, 0), sendAttachmentAction)
        }
        // The delete's progress and outcome (ArchiveConsultationTask): a snackbar, then the screen closes.
        viewModel.statusLiveData.observe(this, ConsultObserver(this, 3))
        // A picked file's icon shows its loader while the file is copied and written (ConsultObserver 6).
        viewModel.inputEvent.observe(this, ConsultObserver(this, 6))
        // The return after a failed payment (ConsultationLoadJob) and the archive's missing-id error, on the screen's indicator.
        viewModel.paymentFailedResult.observe(this, ConsultObserver(this, 0))
        viewModel.errorEvent.observe(this, ConsultObserver(this, 2))
        viewModel.uploadMax.observe(this) { binding.conDetailUploadIndicator.setMax(it) }
        viewModel.uploadProgress.observe(this) { binding.conDetailUploadIndicator.setProgress(it) }
        viewModel.selection.observe(this) { updateSelection(it) }
        // A null id yields the tag "null_chat", since string concatenation prints null as text.
        val tag = consultationId + "_chat"
        viewModel.workQueue.byTag(tag).observe(this) { println(it) }
        viewModel.errorMessage.observe(this) {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_SHORT).show()
        }
        viewModel.warningMessage.observe(this) {
            // Warnings are shown wrapped in single quotes.
            Snackbar.make(requireView(), "'$it'", Snackbar.LENGTH_SHORT).show()
        }
        viewModel.infoMessage.observe(this) {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_SHORT).show()
        }
        viewModel.alertMessage.observe(this) {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_SHORT).show()
        }
        viewModel.failureMessage.observe(this) {
            Snackbar.make(requireView(), it, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun setupViews() {
        val binding = binding
        binding.conDetailUploadIndicator.callback = { UiHelpers.setGone(binding.conDetailUploadIndicator) }
        val recycler = binding.conDetailRecycler
        recycler.adapter = ConsultationAdapter(this)
        // The go-to-last button hides once the reader scrolls on (ScrollVisibilityListener, mode 1).
        recycler.addOnScrollListener(ScrollVisibilityListener(binding))
        val chatInput = binding.conDetailChatInput as ChatInputView
        UiHelpers.makeVisible(chatInput.binding.chatInputGalleryIcon)
        chatInput.setClickCB(::handleInputViewAction)
        val comeFrom = comeFromType
        val newOrderTV = binding.conDetailNewOrderTV
        // The new-order label shows only when arriving from type 4 with the new-order flag set.
        if (comeFrom == null || comeFrom != 4 || !isCreateNewOrder) {
            UiHelpers.setGone(newOrderTV)
        } else {
            UiHelpers.makeVisible(newOrderTV)
        }
        binding.conDetailProfileBtn.setOnClickListener(this)
        binding.conDetailClinicBtn.setOnClickListener(this)
        binding.conDetailBackBtn.setOnClickListener(this)
        binding.conDetailScrollDownBtn.setOnClickListener(this)
        binding.conDetailMenuBtn.setOnClickListener(this)
        binding.consultDetailCopyBtn.setOnClickListener(this)
        binding.consultDetailForwardBtn.setOnClickListener(this)
        setupSwipe()
        // This check runs after the listeners are attached; an empty id stops the screen with an
        // exception.
        if (UiHelpers.isEmptyOrNullString(consultationId)) {
            throw IllegalStateException("In Consultation detail, conId can't be null or empty")
        }
    }

    private fun handleInputViewAction(action: Int) {
        when (action) {
            // The input view reports these permission request codes as its action codes.
            recordPermissionCode ->
                requestPermissions(arrayOf(Manifest.permission.CAMERA), recordPermissionCode)
            pickPermissionCode ->
                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), pickPermissionCode)
            // The gallery icon (as the compiled input handler, UiActionLambda kind 4): the attachment sheet's gallery,
            // camera and file; the pick comes back in onActivityResult (requests 9902, 9901, 9903).
            5 -> app.attach.AttachmentDialog(this, app.attach.AttachmentConfig.GALLERY, app.attach.AttachmentConfig.CAMERA, app.attach.AttachmentConfig.FILE).show(childFragmentManager, "gal")
            // The camera icon (as the compiled input handler, UiActionLambda kind 4): the video sheet, whose
            // buttons go to ConsultationActionLambda kind 1 (record with the camera, or choose a video).
            6 -> app.dialog.BaseDialogFragment(2131558435).also { dialog ->
                dialog.config = app.dialog.PopupOptions(false, 27)
                dialog.configure { _, view, listener ->
                    view.findViewById<View>(com.solletor.tabibipatients.R.id.btn_upload_video)?.setOnClickListener(listener)
                    view.findViewById<View>(com.solletor.tabibipatients.R.id.btn_choose_video)?.setOnClickListener(listener)
                }
                dialog.clickListener = ConsultationActionLambda(this, 1)
            }.show(childFragmentManager, "vDilg")
            // Send: the input reports it in text mode only with text in the field. The text goes
            // out as the user's chat message and the field is cleared.
            // The mic: pressed starts a recording (RECORD_AUDIO asked first), released stops it.
            4 -> if (app.media.RealtimeDbSource.hasRecordPermission(requireContext())) {
                audioPlayerController.initialize(requireContext())
            } else {
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), audioPlayerController.requestCode)
            }
            44 -> if (app.media.RealtimeDbSource.hasRecordPermission(requireContext())) audioPlayerController.startMonitor()
            // The forms icon: the doctor's reserved forms (frag_c 21); the one picked comes back under
            // draftRequestCode as a draft, whose text replaces the input's (onActivityResult).
            9 -> startActivityForResult(Intent(context, ContainerActivity::class.java)
                .putExtra("frag_c", 21).putExtra("post_p", false).putExtra("bun_pic", true), draftRequestCode)
            // Send in audio mode (2): the recording goes out as an m4a attachment, the input back to text.
            7 -> if ((binding.conDetailChatInput as ChatInputView).dataMode == 2) {
                val path = audioPlayerController.currentPath()
                if (UiHelpers.isEmptyOrNullString(path)) return
                onActionClick(ChatUi("", "", true, false, Attachment(path, "audio/m4a", "m4a", null, false, 56), null, 0, null, null, null, null, null, null, 0), sendAttachmentAction)
                (binding.conDetailChatInput as ChatInputView).stopRecording()
            } else {
                val input = binding.conDetailChatInput as ChatInputView
                onActionClick(ChatUi("", input.text.toString(), true, false, null, null, 0, null, null, null, null, null, null, 0), sendChatAction)
                input.setText(null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        a_2.z(requestCode, resultCode, data, context as ContextWrapper?, AttachmentHandler(this, 0))
        // A recorded video is sent only with RESULT_OK.
        if (requestCode == recordVideoCode && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            val video = util.ListUtils.modelFromUri(requireContext(), uri)
            val path = UiHelpers.stringOrDefault(video?.path, "")
            // Unknown types fall back to mp4.
            val type = video?.mimeType ?: "video/mp4"
            val extension = video?.extension ?: "mp4"
            onActionClick(
                ChatUi(
                    id = "",
                    text = "",
                    isMine = true,
                    attachment = Attachment(path, type, extension)
                ),
                sendAttachmentAction
            )
        } else if (requestCode == pickVideoCode) {
            val uri = data?.data
            val video = util.ListUtils.modelFromUri(requireContext(), uri)
            val path = UiHelpers.stringOrDefault(video?.path, "")
            val type = video?.mimeType ?: "video/mp4"
            val extension = video?.extension ?: "mp4"
            onActionClick(
                ChatUi(
                    id = "",
                    text = "",
                    isMine = true,
                    attachment = Attachment(path, type, extension)
                ),
                sendAttachmentAction
            )
        } else {
            // The draft result is fully handled here; a parsed draft's text replaces the input.
            if (requestCode == draftRequestCode) {
                if (data != null) {
                    val json = data.getStringExtra("data")
                    if (json != null) {
                        val draft = (if (UiHelpers.isEmptyOrNullString(json)) {
                            null
                        } else if (ConsultationDraft::class.java.isAssignableFrom(List::class.java)) {
                            Gson().fromJson<ConsultationDraft>(json, object : TypeToken<ConsultationDraft>() {}.type)
                        } else {
                            Gson().fromJson(json, ConsultationDraft::class.java)
                        }) as ConsultationDraft?
                        if (draft != null) {
                            (binding.conDetailChatInput as ChatInputView).setText(SpannableStringBuilder(draft.text))
                            return
                        }
                    }
                }
                return
            }
            // The doctor picked for the forward (the picker's "ca_data").
            if (requestCode == forwardRequestCode) {
                val json = data?.getStringExtra("ca_data")
                if (resultCode == Activity.RESULT_OK && json != null) {
                    forwardTo(Gson().fromJson(json, app.consultation.model.DoctorUi::class.java))
                }
                return
            }
            // A 333 result with RESULT_OK reloads the consultation without a cached model.
            if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
                viewModel.reloadConsultation()
            }
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == 2131362102) {
            ViewUtils.openUrl(activity, UiHelpers.stringOrDefault(doctorImagePath, ""))
        } else if (id == 2131362107) {
            scrollToEnd()
            UiHelpers.setInvisible(v)
        } else if (id == 2131362111) {
            val menu = PopupMenu(context, v)
            // Patient items: 1 only when no doctor is assigned and there are no reviews; 2 always;
            // 23 when status is 3; 29 and 30 when payable with payment status 6. ChatMenuListener
            // handles these ids.
            if (!auth.isDocUser()) {
                if (viewModel.detail.value?.consultation != null) {
                    val doctorId = viewModel.detail.value?.consultation?.doctorId
                    if (UiHelpers.isEmptyOrNullString(doctorId)) {
                        val reviews = viewModel.reviews.value
                        if (reviews != null && reviews.isEmpty()) {
                            menu.menu.add(0, 1, 0, getString(2131886391))
                        }
                    }
                }
                menu.menu.add(0, 2, 0, getString(2131886347))
                if (viewModel.detail.value?.consultation?.status == 3) {
                    menu.menu.add(0, 23, 0, getString(2131886733))
                }
                val current = viewModel.detail.value?.consultation
                if (current != null && current.isPayable()) {
                    if (current.paymentStatus == 6) {
                        menu.menu.add(0, 29, 0, getString(2131886753))
                        menu.menu.add(0, 30, 0, getString(2131886665))
                    }
                }
            } else {
                // Doctor items: 3 only for the assigned doctor on status 2; 4 always; 5 unless
                // medication status is 2; 6 except when the status isn't 1 and the user is neither
                // the doctor nor has clinic access; 8 under the same rule as forwarding.
                val current = viewModel.detail.value?.model
                if (current != null && current.status == 2) {
                    if (viewModel.detail.value?.model?.docId == SignInManager.currentUserId()) {
                        menu.menu.add(0, 3, 0, getString(2131886228))
                    }
                }
                menu.menu.add(0, 4, 0, getString(2131886743))
                val medicationStatus = viewModel.detail.value?.consultation?.medicationStatus
                if (medicationStatus == null || medicationStatus != 2) {
                    menu.menu.add(0, 5, 0, getString(2131886689))
                }
                if (viewModel.detail.value?.consultation?.status != 1) {
                    val doctorId = viewModel.detail.value?.consultation?.doctorId
                    if (!doctorId.equals(auth.userId(), false)) {
                        if (auth.canAccess(
                                UiHelpers.stringOrDefault(viewModel.detail.value?.consultation?.clinicId, "")
                            )
                        ) {
                            menu.menu.add(0, 6, 0, getString(2131886183))
                        }
                    } else {
                        menu.menu.add(0, 6, 0, getString(2131886183))
                    }
                } else {
                    menu.menu.add(0, 6, 0, getString(2131886183))
                }
                val active = viewModel.detail.value?.consultation
                if (active != null && active.status == 2) {
                    val doctorId = viewModel.detail.value?.consultation?.doctorId
                    if (!doctorId.equals(auth.userId(), false)) {
                        if (auth.canAccess(
                                UiHelpers.stringOrDefault(viewModel.detail.value?.consultation?.clinicId, "")
                            )
                        ) {
                            menu.menu.add(0, 8, 0, getString(2131886371))
                        }
                    } else {
                        menu.menu.add(0, 8, 0, getString(2131886371))
                    }
                }
            }
            menu.setOnMenuItemClickListener(ChatMenuListener(this))
            menu.show()
        } else if (id == 2131362103) {
            activity?.onBackPressed()
        } else if (id == 2131362105) {
            // Doctors also pass the consultation's doctor id.
            if (auth.isDoctor()) {
                launchActivity(ContainerActivity::class.java, null) {
                    putExtra("coc_id", consultationId)
                    putExtra("doc_id", viewModel.detail.value?.consultation?.doctorId)
                    DetailConsultationHandler(this@ConsultFragment, 10).invoke(this)
                }
            } else {
                launchActivity(ContainerActivity::class.java, null) { putExtra("coc_id", consultationId); DetailConsultationHandler(this@ConsultFragment, 11).invoke(this) }
            }
        } else if (id == 2131362106) {
            // With access to the consultation's clinic, its manager opens the patient's profile.
            if (auth.canAccess(UiHelpers.stringOrDefault(viewModel.detail.value?.consultation?.clinicId, ""))) {
                launchActivity(ContainerActivity::class.java, null) { putExtra("coc_id", consultationId); DetailConsultationHandler(this@ConsultFragment, 11).invoke(this) }
            }
        } else if (id == 2131362154) {
            if (selectedItems.isNotEmpty()) {
                // attachments cannot be copied as text
                if (selectedItems.firstOrNull { it.attachment != null } == null) {
                    // Chats without text are skipped, and the rest are joined one per line.
                    val text = selectedItems
                        .filter { ViewUtils.isNotBlank(it.text) }
                        .map { it.text }
                        .joinToString("\n")
                    ViewUtils.copyToClipboard(context, text)
                    ViewUtils.hapticFeedback(requireContext(), 51)
                    Toast.makeText(context, getString(2131886335), Toast.LENGTH_SHORT).show()
                    clearSelection()
                }
                return
            }
        } else if (id == 2131362156) {
            if (selectedItems.isNotEmpty()) {
                // Ids compare as strings, so "10" sorts before "9". The selected objects
                // themselves are changed, not copies.
                val forwarded = selectedItems.sortedWith(compareBy { it.id }).map { chat ->
                    chat.isForwarded = true
                    val attachment = chat.attachment
                    if (attachment != null) {
                        attachment.originalPath = attachment.path
                    }
                    // Sender name and avatar are cleared only on chats that aren't the user's own.
                    if (!chat.isMine) {
                        chat.senderName = ""
                        chat.senderAvatar = ""
                    }
                    chat
                }
                forwardChats(forwarded)
            } else {
                val checked = (binding.conDetailRecycler.adapter as ConsultationAdapter?)?.items?.filterIsInstance<ChatUi>()?.filter { it.isEdited }
                selectedItems.clear()
                selectedItems.addAll(checked ?: emptyList())
                // This branch runs when forward is tapped with an empty selection. The selection
                // is rebuilt from the checked adapter rows, and the mismatch is recorded.
                val t = Exception(
                    "selectedItems empty when click on forward chat icon, but checked items is " + selectedItems.size
                )
                FirebaseCrashlytics.getInstance().recordException(t)
                if (selectedItems.isNotEmpty()) {
                    // This recursion happens at most once, because selectedItems is non-empty on
                    // the second pass.
                    onClick(v)
                } else {
                    clearSelection()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == recordPermissionCode) {
            val result = grantResults.firstOrNull()
            // A result of 0 is PackageManager.PERMISSION_GRANTED, and only the first result is
            // read. Returning here skips the remaining checks after the camera request is granted.
            if (result != null && result == 0) {
                ViewUtils.recordVideo(recordVideoCode, activity, this)
                return
            }
        }
        if (requestCode == pickPermissionCode) {
            val result = grantResults.firstOrNull()
            if (result != null && result == 0) {
                ViewUtils.startVideoPicker(this, pickVideoCode)
            }
        }
        // The recording asked for by the mic starts only when permission was granted and the view is still ready.
        if (requestCode == audioPlayerController.requestCode && grantResults.firstOrNull() == 0 && isViewReady()) {
            audioPlayerController.initialize(requireContext())
        }
        a_2.A(requestCode, permissions, grantResults, activity, this)
    }

    private fun isViewReady(): Boolean = view != null && isActivityActive()

    override fun onDestroy() {
        super.onDestroy()
        val vm = viewModel
        val id = UiHelpers.stringOrDefault(consultationId, "")
        val saved = consultation
        val doctorId = saved?.doctorId
        val patientId = saved?.patientId
        // The doctor and patient ids come from the argument JSON and may be null.
        if (!UiHelpers.isEmptyOrNullString(id)) {
            vm.scope().launch { vm.syncConsultation(doctorId, id, patientId) }
        }
    }

    override fun getLayoutId(): Int = 2131558454

    /** The payment prompt: the info sheet (pay status, time left to pay, pay button), one at a time. */
    fun showPaymentPrompt() {
        if (!isDialogShown.getAndSet(true)) {
            val current = viewModel.detail.value
            val dialog = ConsultInfoDialog()
            dialog.arguments = bundleOf(
                "consult_id" to UiHelpers.stringOrDefault(consultationId, ""),
                "end_time" to current?.detail?.payEndTime,
                "status" to getString(current?.model?.payStatusTextRes() ?: 2131886395)
            )
            dialog.dismissListener = DismissResetListener(this)
            dialog.show(childFragmentManager, ConsultInfoDialog::class.simpleName)
        }
    }

    /** The assign screen (frag_c 22) on this consultation, with the consultation as con_mode (DetailConsultationHandler 9) (menu item 6). */
    fun openAssign() {
        val model = viewModel.detail.value?.model ?: return
        conModeLiveData.value = UiHelpers.toJsonString(model)
        launchActivity(ContainerActivity::class.java, null) { DetailConsultationHandler(this@ConsultFragment, 9).invoke(this) }
    }

    /** The pay sheet (PayViewModelHost) for this consultation, as the info sheet's pay button opens it (menu item 29). */
    fun showPaySheet() {
        val sheet = app.ui2.PayViewModelHost()
        sheet.arguments = bundleOf("consult_id" to UiHelpers.stringOrDefault(consultationId, ""))
        sheet.show(requireActivity().supportFragmentManager, app.ui2.PayViewModelHost::class.simpleName)
    }

    // The patient's id under the name initData and onDestroy read.
    private val ConsultationUi.patientId get() = userId

    fun initData() {
        println("pay, conId:" + consultationId)
        println("pay, conJson:" + consultationJson)
        println("pay, comeFromType:" + comeFromType)

        /* Left out: another version of the rows' player (onAudioPlayPause plays the note's copy through audio; audio.stateLiveData redraws the rows)
        if (UiHelpers.isNotEmptyText(viewModel.audioPath)) {
            audio.prepare(UiHelpers.orDefault(viewModel.audioPath, ""))
        }
        // A state of 0 redraws every row.
        audio.onStateChanged = { state ->
            if (state == 0) (binding.conDetailRecycler.adapter as ChatAdapter?)?.notifyDataSetChanged()
        }
        */
        // The view model outlives configuration changes, so detail and chats load only while it
        // has no id.
        if (UiHelpers.isEmptyOrNullString(viewModel.consultationId)) {
            val vm = viewModel
            vm.consultationId = consultationId
            vm.loadDetail()
            vm.loadChats()
        }
        val json = consultationJson
        val parsed: ConsultationUi? = if (json != null) {
            // Empty JSON gives no cached consultation; any other JSON is parsed with
            // ConsultationDeserialize.
            val deserializer = ConsultationDeserialize()
            (if (UiHelpers.isEmptyOrNullString(json)) {
                null
            } else {
                val gson = GsonBuilder()
                    .registerTypeAdapter(ConsultationUi::class.java, deserializer)
                    .create()
                if (ConsultationUi::class.java.isAssignableFrom(List::class.java)) {
                    gson.fromJson<ConsultationUi>(json, object : TypeToken<ConsultationUi>() {}.type)
                } else {
                    gson.fromJson(json, ConsultationUi::class.java)
                }
            }) as ConsultationUi?
        } else {
            null
        }
        consultation = parsed
        viewModel.initConsultation(UiHelpers.stringOrDefault(consultationId, ""), consultation)
        val vm = viewModel
        val id = UiHelpers.stringOrDefault(consultationId, "")
        // Only doctors mark the consultation as seen.
        if (vm.auth.isDoctor()) {
            vm.scope().launch { vm.markSeen(id) }
        }
        val syncVm = viewModel
        val syncId = UiHelpers.stringOrDefault(consultationId, "")
        val saved = consultation
        val doctorId = saved?.doctorId
        val patientId = saved?.patientId
        // The sync is skipped when the consultation id is empty; onDestroy repeats the same sync.
        if (!UiHelpers.isEmptyOrNullString(syncId)) {
            syncVm.scope().launch { syncVm.syncConsultation(doctorId, syncId, patientId) }
        }
        // A favourite stored or removed (ErrorEvent, the success state) reads the consultation again, whose favourite then shows.
        viewModel.actionState.observe(this) { if (it is app.injection.ErrorEvent) viewModel.reloadConsultation() }
    }

    /** The hooks this screen's base runs once the views are bound (setupViews, observeData, initData). */
    override fun onViewReady() {
        setupViews()
        observeData()
        initData()
        showTutorial()
    }

    /** The header: the doctor's name (the clinic's while none is assigned) and the consultation's complaint. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var missingId = 2131361962
        run bind@{
            // Each id is stored before its lookup, so the first null result leaves that id in
            // missingId for the exception below.
            if (a_2.q(view, missingId) as AppBarLayout? == null) return@bind
            missingId = 2131362022
            val title = a_2.q(view, missingId) as TextView? ?: return@bind
            missingId = 2131362023
            val subtitle = a_2.q(view, missingId) as TextView? ?: return@bind
            missingId = 2131362055
            val avatar = a_2.q(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362091
            val newOrderTV = a_2.q(view, missingId) as TextView? ?: return@bind
            missingId = 2131362101
            val statusTV = a_2.q(view, missingId) as AppTextView? ?: return@bind
            missingId = 2131362102
            val doctorImage = a_2.q(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362103
            val backBtn = a_2.q(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362104
            val infoTV = a_2.q(view, missingId) as AppTextView? ?: return@bind
            missingId = 2131362105
            val profileBtn = a_2.q(view, missingId) as AppTextView? ?: return@bind
            missingId = 2131362106
            val clinicBtn = a_2.q(view, missingId) as AppTextView? ?: return@bind
            missingId = 2131362107
            val scrollDownBtn = a_2.q(view, missingId) as CardView? ?: return@bind
            missingId = 2131362108
            // The app bar, the barrier and the view checked next are only required to exist; they
            // are not passed into the binding.
            if (a_2.q(view, missingId) as Barrier? == null) return@bind
            missingId = 2131362109
            val chatInput = a_2.q(view, missingId) ?: return@bind
            missingId = 2131362110
            if (a_2.q(view, missingId) == null) return@bind
            missingId = 2131362111
            val menuBtn = a_2.q(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362112
            val recycler = a_2.q(view, missingId) as RecyclerView? ?: return@bind
            missingId = 2131362113
            val loading = a_2.q(view, missingId) as LottieAnimationView? ?: return@bind
            missingId = 2131362114
            val content = a_2.q(view, missingId) as ConstraintLayout? ?: return@bind
            missingId = 2131362132
            val headerIcon = a_2.q(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362133
            val uploadIndicator = a_2.q(view, missingId) as LinearIndicatorView? ?: return@bind
            missingId = 2131362134
            val recordIndicator = a_2.q(view, missingId) as LinearIndicatorView? ?: return@bind
            missingId = 2131362153
            val selectionBar = a_2.q(view, missingId) as LinearLayoutCompat? ?: return@bind
            missingId = 2131362154
            val copyBtn = a_2.q(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362155
            val permissionTV = a_2.q(view, missingId) as TextView? ?: return@bind
            missingId = 2131362156
            val forwardBtn = a_2.q(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362744
            val timerTV = a_2.q(view, missingId) as TextView? ?: return@bind
            missingId = 2131363001
            val swipeArrow = a_2.q(view, missingId) as ImageView? ?: return@bind
            missingId = 2131363002
            val swipeLight = a_2.q(view, missingId) ?: return@bind
            binding = ChatInputBinding(
                title, subtitle, avatar, newOrderTV, statusTV, doctorImage, backBtn, infoTV,
                profileBtn, clinicBtn, scrollDownBtn, chatInput, menuBtn, recycler, loading,
                content, headerIcon, uploadIndicator, recordIndicator, selectionBar, copyBtn,
                permissionTV, forwardBtn, timerTV, swipeArrow, swipeLight
            )
            // The other side's online dot, shown by ConsultLoader's collectors.
            binding.connectStatus = view.findViewById(com.solletor.tabibipatients.R.id.connectStatus)
            binding.paymentIcon = view.findViewById(com.solletor.tabibipatients.R.id.conDetailPaymentIcon)
            binding.paymentLabel = view.findViewById(com.solletor.tabibipatients.R.id.conDetailPaymentLabel)
            binding.paymentValue = view.findViewById(com.solletor.tabibipatients.R.id.conDetailPaymentValue)
            binding.paymentStatusText = view.findViewById(com.solletor.tabibipatients.R.id.conDetailPaymentStatusTV)
            binding.statusLayout = view.findViewById(com.solletor.tabibipatients.R.id.conDetailStatusLayout)
            binding.statusPanelText = view.findViewById(com.solletor.tabibipatients.R.id.conDetailStatusPanelTV)
            binding.commentText = view.findViewById(com.solletor.tabibipatients.R.id.conDetailCommentTV)
            // The base onViewCreated runs only after binding is assigned and every view was found.
            super.onViewCreated(view, savedInstanceState)
            return
        }
        // This is reached only when a lookup returned null, and the message names that resource.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
