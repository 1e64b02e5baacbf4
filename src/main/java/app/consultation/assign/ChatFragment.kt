package app.consultation.assign

import K3.ItemAdapter
import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.consultation.Attachment
import app.auth.SignInManager
import messages.SwipeOutCallback
import app.consultation2.ChatUi
import com.airbnb.lottie.LottieAnimationView
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.VideoPlayActivity
import com.solletor.tabibipatients.ui.widget.ChatInputView
import com.solletor.tabibipatients.uicomman.model.ChatType
import com.solletor.tabibipatients.uicomman.vm.ChatVM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.consultation2.ChatAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.lambdas.ChatFragmentBinding
import app.messages.ConsultationDraft
import app.read.options.ViewUtils
import media.ActionSheet
import app.media.RealtimeDbSource as AudioPlayerController
import android.support.v4.media.session.a_2 as SessionActions
import util.ListUtils as StringUtils
import upload.UploadStatus
import app.ui.util.UiHelpers
import java.io.File
import javax.inject.Inject
import kotlin.math.abs

@AndroidEntryPoint
class ChatFragment : HiltBaseFragment(), View.OnClickListener {
    private var chatType: ChatType? = null
    lateinit var binding: ChatFragmentBinding
    /**
     * Results and permissions are routed only by request code, so these values must stay distinct.
     */
    private val resultDataCode = 10
    private val actionDeleteCode = 5
    private val actionSendCode = 6
    @JvmField val storagePermission = 9077
    @JvmField val videoCaptureRequest = 9099 // Different requestCode from resultDataCode
    @JvmField val videoPickRequest = 9095
    @JvmField val recordAudioPermission = 9088
    @Inject
    lateinit var callbackHolder: SwipeOutCallback

    @Inject
    lateinit var auth: SignInManager

    @Inject
    lateinit var audio: AudioPlayerController

    val viewModel: ChatVM by viewModels()

    private val chatTypeArg: String? by lazy { arguments?.getString("bun_ctype") }
    /**
     * This is null without arguments and 0 when the key is absent. Neither value matches a mode in
     * onViewReady.
     */
    private val chatInputArg: Int? by lazy { arguments?.getInt("bun_cin") }
    @Suppress("UNCHECKED_CAST")
    private val chatMessages: List<ChatUi>? by lazy { arguments?.getSerializable("mes_chat") as? List<ChatUi> }
    private val actionSheet: ActionSheet by lazy { ActionSheet(this) }
    /**
     * This is in pixels, because MotionEvent x and y are pixels.
     */
    private val touchSlop = 13f
    private var messages: List<ChatUi> = emptyList()
    private val playSound = true
    // The corner radius of the rows' images (MessageViewHolder), as the consultation chat's.
    val textSize = 8f

    /**
     * Every chat type is keyed by its chat id (null before the chat has one).
     */
    val chatKey: String?
        get() = chatType?.thisChatId

    /** The other side's row tints (MessageViewHolder): the administration's, and everyone else's. */
    @Suppress("UNCHECKED_CAST")
    val lazyPlayback = lazy(ChatValuesProvider(this, 0) as () -> android.content.res.ColorStateList)
    @Suppress("UNCHECKED_CAST")
    val lazyLayoutView = lazy(ChatValuesProvider(this, 2) as () -> android.content.res.ColorStateList)

    fun getColorInt(id: Int): Int = androidx.core.content.ContextCompat.getColor(requireContext(), id)

    /** The rows after the last merge of the chat's changes (ChatMessagesHandler kind 1). */
    @JvmField
    var pendingItems: List<ChatUi> = emptyList()

    /** The merge's diff: the rows shown against pendingItems, a row matched by its message id. */
    @JvmField
    val inputListener = object : DiffUtil.Callback() {
        private val shown: List<Any?> get() = (binding.conDetailRecycler.adapter as ItemAdapter?)?.items.orEmpty() as List<Any?>
        override fun getOldListSize() = shown.size
        override fun getNewListSize() = pendingItems.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = (shown[oldPosition] as ChatUi).id == pendingItems[newPosition].id
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = shown[oldPosition] == pendingItems[newPosition]
    }

    /** Follows the newest row after a merge when the last row was in view. */
    fun refreshAdapterItems() = scrollDown()

    /** The rows' voice-note player (an AudioPlayerController of its own), apart from the input's recorder (audio). */
    val player by lazy { AudioPlayerController(java.lang.ref.WeakReference(requireContext().applicationContext)) }

    /** The voice note the player last took, whose row follows the player's state. */
    private var playingAttachment: Attachment? = null

    /** A voice row's player button (AudioView): play (2) plays the note's copy in the chat folder on this device, pause (3) pauses it. */
    fun onAudioPlayPause(position: Int, action: Any?) {
        val chat = (binding.conDetailRecycler.adapter as ItemAdapter).items?.getOrNull(position) as ChatUi?
        val attachment = chat?.attachment ?: return
        if (action == 3) return player.pausePlayback()
        if (action != 2) return
        if (playingAttachment !== attachment) {
            playingAttachment?.playerState = null
            player.stopPlayback()
            playingAttachment = attachment
        }
        player.startPlayback(ViewUtils.getCacheFile(requireContext(), File(attachment.path.orEmpty()).name, "consul/chat").path)
    }

    override fun onPreCreate() {
        // An audio path kept in the ViewModel is reloaded after recreation.
        if (UiHelpers.isNotEmptyValue(viewModel.completedAudioSource)) {
            audio.updatePath(UiHelpers.stringOrDefault(viewModel.completedAudioSource, ""))
        }
        chatType = chattypes.ChatTypeCompanion.fromType(UiHelpers.stringOrDefault(chatTypeArg, ""))
        // A null chatType means the ViewModel is new. A recreated fragment reuses the same
        // ViewModel and does not fetch again.
        if (viewModel.chatType == null) {
            viewModel.chatType = chatType
            viewModel.fetchMessages()
        }
        viewModel.uploadReadFlag()
        // All rows are redrawn when playback ends.
        audio.onComplete = {
            binding.conDetailRecycler.adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_panel
    }

    override fun onPostCreate() {
        // The first value of the pair is the duration and the second is the position.
        audio.progress.observe(this) {
            viewModel.position.value = it.second
            viewModel.forDuration.value = it.first
        }
        viewModel.uploadFile.observe(this) { handleInputAction(it, actionSendCode) }
        viewModel.cachedMessage.observe(this) {
            messages = it
            scrollDown()
        }
        // The displayed rows come from the filtered list. cachedMessage only updates messages and
        // scrolls.
        // The recorder's state drives the chat input (recording, then the clip's preview).
        audio.stateLiveData.observe(this, ChatEventObserver(this, 0))
        // The panel's dialog, the input's loaders, the played note's row, the banner and the rows' statuses.
        viewModel.dialogEvent.observe(this, ChatEventObserver(this, 1))
        viewModel.inputEvent.observe(this, ChatEventObserver(this, 2))
        viewModel.mediaStatus.observe(this, ChatEventObserver(this, 3))
        viewModel.bannerText.observe(this, ChatEventObserver(this, 4))
        viewModel.mediaStatuses.observe(this, ChatEventObserver(this, 5))
        // Each state of the rows' player redraws the rows, the playing one showing it.
        player.stateLiveData.observe(this) {
            playingAttachment?.playerState = it.state
            binding.conDetailRecycler.adapter?.notifyDataSetChanged()
        }
        // The chat's changes merge into the rows, and the other side's new ones are marked read.
        viewModel.changeList.observe(this) { ChatMessagesHandler(this, 1).invoke(it) }
        // Creating a new chat for its first message holds the input (with a toast) until it is made; the
        // view model's error and message events show as toasts.
        viewModel.attachmentsState.observe(this) { ChatMessagesHandler(this, 2).invoke(it) }
        viewModel.messages.observe(this) { ChatMessagesHandler(this, 3).invoke(it) }
        viewModel.diffUpdates.observe(this) { updateMessageStatus(it) }
        viewModel.updateMessageStatus.observe(this) { updateMessageStatus(it) }
        viewModel.typingState.observe(this) {
            if (it == true) UiHelpers.makeVisible(binding.typingTxt) else UiHelpers.setGone(binding.typingTxt)
        }
        viewModel.deleteMessageEvent.observe(this) { handleInputAction(it, actionDeleteCode) }
        viewModel.messageSentEvent.observe(this) { scrollDown() }
        // sendMessage's (message, user) pair, as from the rename dialog: the view model writes the
        // chat's new name and sends a message that has text.
        viewModel.uploadState.observe(this) {
            @Suppress("UNCHECKED_CAST")
            val pair = it as Pair<ChatUi, app.consultation.model.UserModel?>
            viewModel.upload(pair.first, pair.second)
        }
        viewModel.refreshEvent.observe(this) {
            binding.conDetailRecycler.adapter?.notifyDataSetChanged()
        }

        // Observed without a handler so the chat source stays active.
        viewModel.repository.observeMessages(chatKey + "_chat").observe(this) { }
    }

    fun playVideo(attachment: Attachment) {
        // Without a file name nothing is played. Attachments with source "consul" open from the
        // download path, and all others open from "consul/chat".
        val fileName = ViewUtils.fileNameFromUrl(attachment.path)
        if (fileName != null) {
            val file: File
            if (attachment.source == "consul") {
                val path = ViewUtils.getCacheFile(requireContext(), UiHelpers.stringOrDefault(fileName, ""), "consul").path
                file = File(path)
            } else {
                file = ViewUtils.getCacheFile(requireContext(), UiHelpers.stringOrDefault(fileName, ""), "consul/chat")
            }
            startActivityWith(VideoPlayActivity::class.java, null) { intent: Any? -> (intent as Intent).putExtra("file_p", file.path) }
        }
    }

    fun updateMessageStatus(status: UploadStatus) {
        // Only the attachment url is changed in place. The adapter is not notified, so the row
        // keeps its current drawing until it is rebound.
        val index = ViewUtils.indexOfItem(binding.conDetailRecycler) { it is ChatUi && it.id == status.messageId }
        val item = ViewUtils.itemAt(binding.conDetailRecycler, index) as ChatUi?
        val attachment = item?.attachment
        if (attachment != null) {
            attachment.url = status.result.url
        }
    }

    /** A status on its row: the row's voice note takes the status's player state (the caller redraws the rows). */
    fun updateMessageStatus(status: app.consultation.model.ChatMediaStatus) {
        val item = ViewUtils.itemAt(binding.conDetailRecycler, status.index) as ChatUi?
        item?.attachment?.playerState = status.mediaModel.state
    }

    override fun onViewReady() {
        val chatBinding = binding
        val adapter = ChatAdapter()
        // Each row's layout comes from its message (ChatMessagesHandler kind 0) and its holder is a
        // MessageViewHolder for that layout (ChatDialogHandler kind 0).
        adapter.viewTypeResolver = ChatMessagesHandler(this, 0)
        adapter.createHolder = ChatDialogHandler(this, 0)
        adapter.onItemAction = { item, action -> handleInputAction(item, action) }
        adapter.onAttachmentClick = { item -> item.attachment?.let { playVideo(it) } }
        val recycler = chatBinding.conDetailRecycler
        recycler.adapter = adapter
        // The jump card reappears whenever the list can still scroll down. A click hides it again
        // in onClick.
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.canScrollVertically(1)) UiHelpers.makeVisible(chatBinding.cardView)
            }
        })
        val chatInput = chatBinding.chatInput
        UiHelpers.makeVisible((chatInput as ChatInputView).binding.chatInputGalleryIcon)
        (chatInput as ChatInputView).setClickCB(::handleInputViewAction)
        chatBinding.closeButton.setOnClickListener(this@ChatFragment)
        chatBinding.cardView.setOnClickListener(this@ChatFragment)
        // Input modes apply only to doctor users. Mode 4 shows the overlay with a tap listener,
        // mode 3 hides both input and overlay, and mode 2 hides the input once the sheet callback
        // runs.
        if (auth.isDocUser()) {
            when (chatInputArg) {
                4 -> {
                    var downX = 0f
                    var downY = 0f
                    // A tap moves less than touchSlop on both axes. For example, down at (100,
                    // 200) and up at (110, 205) gives deltas of 10 and 5, both under 13, so it
                    // scrolls down. Returning true consumes every event on the overlay.
                    binding.layout.setOnTouchListener { _, event ->
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                downX = event.x
                                downY = event.y
                            }
                            MotionEvent.ACTION_UP ->
                                if (abs(event.x - downX) < touchSlop && abs(event.y - downY) < touchSlop) scrollDown()
                        }
                        true
                    }
                    UiHelpers.setGone(chatInput)
                    UiHelpers.makeVisible(chatBinding.layout)
                    actionSheet.show { UiHelpers.setGone(chatBinding.layout) }
                }
                3 -> {
                    UiHelpers.setGone(chatInput)
                    UiHelpers.setGone(chatBinding.layout)
                }
                2 -> {
                    actionSheet.show { UiHelpers.setGone(chatBinding.chatInput) }
                }
            }
        }

        // Messages passed in arguments are inserted each time the view is set up.
        if (!chatMessages.isNullOrEmpty()) {
            viewModel.insertMessage(chatMessages ?: emptyList())
        }
        showTutorial()
    }

    /** The panel's help overlays (as the consultation screen's), kept for the panel's life. */
    private val tutorial by lazy { app.media.TutorialSequencer(java.lang.ref.WeakReference(requireActivity())) }

    /** Once the panel shows with its input open: the help on the input's forms icon, each once (ChatInputConfigurator). */
    fun showTutorial() = view?.post {
        if (binding.chatInput.visibility == View.VISIBLE) tutorial.enqueue(ChatInputConfigurator(binding, this, 0), ChatInputConfigurator(binding, this, 1))
    }

    private fun handleInputViewAction(action: Int) {
        when (action) {
            // A camera grant arrives under recordAudioPermission and starts video capture with
            // videoCaptureRequest.
            2 -> requestPermissions(arrayOf(Manifest.permission.CAMERA), recordAudioPermission)
            // A storage grant starts the video picker with videoPickRequest.
            3 -> requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), storagePermission)
            // The gallery icon: the picked image comes back in onActivityResult (request 9902).
            5 -> util.ListUtils.openMediaPicker(requireActivity(), this, false)
            // The camera icon (as the compiled input handler, UiActionLambda kind 8): the video sheet, whose
            // buttons go to ChatDialogHandler kind 2 (record with the camera, or choose a video).
            6 -> app.dialog.BaseDialogFragment(2131558435).also { dialog ->
                dialog.config = app.dialog.PopupOptions(false, 27)
                dialog.configure { self, view, listener ->
                    view.findViewById<View>(R.id.btn_upload_video)?.setOnClickListener(listener)
                    view.findViewById<View>(R.id.btn_choose_video)?.setOnClickListener(listener)
                }
                dialog.clickListener = ChatDialogHandler(this, 2)
            }.show(childFragmentManager, "vDilg")
            // The forms icon (as the compiled input handler, UiActionLambda kind 8): the doctor's reserved
            // forms (frag_c 21) to pick one, which comes back under resultDataCode as a draft.
            9 -> startActivityForResult(Intent(context, com.solletor.tabibipatients.ContainerActivity::class.java)
                .putExtra("frag_c", 21).putExtra("post_p", false).putExtra("bun_pic", true), resultDataCode)
            // Send: the input reports it in text mode only with text in the field. The text goes
            // out as the signed-in user's message and the field is cleared.
            // The mic (as the compiled input handler, UiActionLambda kind 8): pressed starts a
            // recording (RECORD_AUDIO asked first), released stops it.
            4 -> if (AudioPlayerController.hasRecordPermission(requireContext())) audio.initialize(requireContext())
                else requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), audio.requestCode)
            44 -> if (AudioPlayerController.hasRecordPermission(requireContext())) audio.startMonitor()
            7 -> {
                val input = binding.chatInput as ChatInputView
                // Send in audio mode (2): the recording goes out as an m4a attachment, written
                // first and uploaded like a picked image; the input goes back to text.
                if (input.dataMode == 2) {
                    val path = audio.currentPath()
                    if (UiHelpers.isEmptyOrNullString(path)) return
                    handleInputAction(ChatUi("", "", true, false, Attachment(path, "audio/m4a", "m4a", null, false, 56), null, 0, null, null, null, null, null, null, 0), actionSendCode)
                    input.stopRecording()
                    return
                }
                val uid = strings.StringUtils.uidOrDefault(auth, "")
                viewModel.uploadMessage(ChatUi("", input.text.toString(), true, false, null, null, 0, "", "", null, null, uid, null, 0))
                input.setText(null)
            }
        }
    }

    // Scrolls to the newest message once the list has been laid out.
    fun scrollDown() {
        val adapter = binding.conDetailRecycler.adapter as ItemAdapter?
        if (adapter != null) {
            val items = adapter.items
            if (items != null && !items.isEmpty()) {
                // The index is taken before the post, and the scroll runs after the pending layout
                // pass.
                binding.conDetailRecycler.post {
                    binding.conDetailRecycler.scrollToPosition(items.size - 1)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result goes to SessionActions first, whatever its code or result. The
        // local request codes are checked after that.
        // (app/attach's IntentResultTask takes the callback as a compiled Kotlin Lambda class.)
        SessionActions.z(requestCode, resultCode, data, context as ContextWrapper?, @JvmSerializableLambda { _: Any?, file: Any?, picked: Any? ->
            // The picked file (app/attach's AttachModel, else the camera's file) as an image.
            val model = picked as app.attach.AttachModel?
            val path = ViewUtils.resolveFilePath(context, model?.path ?: (file as File?)?.absolutePath)
            val attachment = Attachment(UiHelpers.stringOrDefault(path, ""), model?.mimeType ?: "image/jpg", model?.extension ?: "jpg", null, false)
            handleInputAction(ChatUi("", "", true, false, attachment, null, 0, null, null, null, null, null, null, 0), actionSendCode)
        })
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == videoCaptureRequest) {
                val uri = data?.data
                val attach = StringUtils.modelFromUri(requireContext(), uri)
                val path = UiHelpers.stringOrDefault(attach?.path, "")
                // If the content type or extension cannot be resolved, the file is treated as MP4.
                val type = attach?.mimeType ?: "video/mp4"
                val extension = attach?.extension ?: "mp4"

                handleInputAction(
                    ChatUi("", "", true, false, Attachment(path, type, extension, null, false), null, 0, null, null, null, null, null, null, 0),
                    actionSendCode
                )
            } else if (requestCode == videoPickRequest) {
                val uri = data?.data
                val attach = StringUtils.modelFromUri(requireContext(), uri)
                val path = UiHelpers.stringOrDefault(attach?.path, "")
                val type = attach?.mimeType ?: "video/mp4"
                val extension = attach?.extension ?: "mp4"

                handleInputAction(
                    ChatUi("", "", true, false, Attachment(path, type, extension, null, false), null, 0, null, null, null, null, null, null, 0),
                    actionSendCode
                )
            } else if (requestCode == resultDataCode) {
                if (data == null) return
                val str = data.getStringExtra("data")
                if (str != null) {
                    // An empty extra gives no draft. Only a parsed draft replaces the input text.
                    val draft: ConsultationDraft? = if (UiHelpers.isEmptyOrNullString(str)) null
                    else if (ConsultationDraft::class.java.isAssignableFrom(List::class.java))
                        Gson().fromJson<ConsultationDraft>(str, object : TypeToken<ConsultationDraft>() {}.type)
                    else Gson().fromJson(str, ConsultationDraft::class.java)
                    if (draft != null) {
                        val txt = draft.text
                        (binding.chatInput as ChatInputView).setText(SpannableStringBuilder(txt))
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == recordAudioPermission) {
            val result = grantResults.firstOrNull()
            // 0 is PackageManager.PERMISSION_GRANTED. An empty result array gives null and is
            // treated as not granted.
            if (result == 0) {
                ViewUtils.recordVideo(videoCaptureRequest, activity, this@ChatFragment)
                // Once capture has started, the audio and SessionActions handlers below are
                // skipped.
                return
            }
        }

        if (requestCode == storagePermission) {
            val result = grantResults.firstOrNull()
            if (result == 0) {
                ViewUtils.startVideoPicker(this@ChatFragment, videoPickRequest)
            }
        }

        if (requestCode == audio.requestCode && grantResults.firstOrNull() == 0 && AudioPlayerController.hasRecordPermission(requireContext())) {
            audio.initialize(requireContext())
        }
        // This runs for every request code except a granted recordAudioPermission.
        SessionActions.A(requestCode, permissions, grantResults, activity, this@ChatFragment)
    }

    override fun onStop() {
        super.onStop()
        // The read flag is uploaded again on every stop as well as at creation.
        viewModel.uploadReadFlag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var id = R.id.chatOinChatLay
        val chatOinChatLay = ViewBindings.findChildViewById<FrameLayout>(view, R.id.chatOinChatLay)
        if (chatOinChatLay != null) {
            id = R.id.closeButton
            val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton)
            if (closeButton != null) {
                id = R.id.typingTxt
                val typingTxt = ViewBindings.findChildViewById<TextView>(view, R.id.typingTxt)
                if (typingTxt != null) {
                    id = R.id.cardView
                    val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.cardView)
                    if (cardView != null) {
                        id = R.id.barrier
                        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
                            id = R.id.chatInput
                            val chatInput = ViewBindings.findChildViewById<View>(view, R.id.chatInput)
                            if (chatInput != null) {
                                id = R.id.divider
                                if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                                    id = R.id.conDetailRecycler
                                    val conDetailRecycler =
                                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.conDetailRecycler)
                                    if (conDetailRecycler != null) {
                                        id = R.id.animationView
                                        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationView) != null) {
                                            id = R.id.layout
                                            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout)
                                            if (layout != null) {
                                                id = R.id.imageView
                                                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                                                if (imageView != null) {
                                                    val root = view as ConstraintLayout
                                                    binding = ChatFragmentBinding(
                                                        chatOinChatLay, closeButton, typingTxt, cardView, chatInput,
                                                        conDetailRecycler, layout, imageView
                                                    )
                                                    // The binding is assigned before
                                                    // super.onViewCreated; the lateinit would throw if
                                                    // read any earlier.
                                                    super.onViewCreated(view, savedInstanceState)
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id variable always holds the last view looked up, so the message names the first
        // required view that is missing. Barrier, divider and animationView are checked but not
        // kept in the binding.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    fun handleInputAction(chatUi: ChatUi, code: Int) {
        if (code == actionDeleteCode) {
            viewModel.deleteMessage(chatUi)
        } else if (code == actionSendCode) {
            // Only messages carrying an attachment path are sent from here.
            if (UiHelpers.isEmptyOrNullString(chatUi.attachment?.path)) {
                return
            }
            viewModel.updateSnapshotRealm(chatUi)
        }
        // Delete actions, and any other action code from the adapter, still play the sound.
        if (playSound) {
            val mp = MediaPlayer.create(context, R.raw.msg_received_payhere)
            mp?.setOnCompletionListener { it.release() }
            mp?.start()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cardView -> {
                scrollDown()
                UiHelpers.setGone(v)
            }
            // This hides only the overlay container; the fragment itself stays.
            R.id.closeButton -> UiHelpers.setGone(binding.chatOinChatLay)
        }
    }
}

