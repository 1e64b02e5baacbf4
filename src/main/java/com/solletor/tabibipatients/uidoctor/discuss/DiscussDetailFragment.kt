/*
 * Shows one discussion post with its replies and lets the user write a reply with image
 * attachments, report the post, block its writer or leave. onCreate fills the view model from the
 * bundle, using either a JSON detail or an id to load, and loads replies only when the id has
 * changed. setupViews wires the click listeners and two ChatAdapters, one for replies and one for
 * pending attachments. observeViewModel pushes each LiveData state into the views, and every
 * observer calls requireView, so the view must exist when a value arrives. The pending attachment
 * list lives only in viewModel.attachments: the picker result and the close button each copy it,
 * change the copy and write it back.
 */
package com.solletor.tabibipatients.uidoctor.discuss

import adapter.ChatAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.solletor.appui.widget.AppTextView
import com.solletor.tabibipatients.ui.widget.AnnotationTextView
import com.solletor.tabibipatients.ui.widget.AppProgressButton
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView
import com.solletor.tabibipatients.ui.widget.MultiImagesView
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM
import com.solletor.tabibipatients.utils.addSpacingDecoration
import com.solletor.tabibipatients.utils.compressImage
import com.solletor.tabibipatients.utils.formatTimeAgo
import com.solletor.tabibipatients.utils.getAvatarPath
import com.solletor.tabibipatients.utils.isNotEmptyOrBlank
import com.solletor.tabibipatients.utils.loadImage
import com.solletor.tabibipatients.utils.openImageZoomWithDefaults
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tabiby.tabibyusers.R
import common.UiState
import common.Wrapped
import extensions.applyAnnotationStyle
import extensions.dpToPx
import extensions.formatFullName
import extensions.hideView
import extensions.isBlankString
import extensions.orEmpty
import extensions.showView
import json.parseJson
import listeners.MenuClickListener
import model.Attachment
import model.DiscussDetail
import model.DiscussReply
import picker.PickSource
import picker.SourcePickerDialog
import viewmodel.updateValue

/**
 * Handles clicks for the send, attachment, back, menu and header image views through one onClick
 * that dispatches on the view id.
 */
class DiscussDetailFragment : BaseFragment(), View.OnClickListener {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Holds the JSON text of a DiscussDetail under the key "m_bun". When parseDetail can read it,
     * onCreate shows that detail directly and skips loadDetail.
     */
    private val mBundleArg by bundleArgument<String>("m_bun")

    override fun getLayoutResId(): Int {
        return R.layout.discuss_detail_fragment
    }

    private val viewModel by viewModels<DiscussDetailVM>()

    override fun setupViews() {

        // Stops the user from dragging the app bar by touching it directly, because canDrag always
        // returns false.
        val appBarLayoutBehavior = AppBarLayout.Behavior()
        appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout) = false
        })

        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.discussAppBar)
        // The cast needs the app bar to be a direct child of a CoordinatorLayout; otherwise it
        // throws ClassCastException.
        val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = appBarLayoutBehavior
        // Setting the params again applies the new behavior to the view.
        appBarLayout.layoutParams = layoutParams

        val textView = requireView().findViewById<AnnotationTextView>(R.id.discussDetailText)
        applyAnnotationStyle(textView)

        requireView().findViewById<AppProgressButton>(R.id.discussDetailReplaySendBtn).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.discussDetailReplayAttachmentBtn).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.discussDetailBackIV).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.discussDetailMenu).setOnClickListener(this)

        requireView().findViewById<LinearIndicatorView>(R.id.discussDetailIndicator)
            .setIndicatorGravity(Gravity.BOTTOM)
        // The retry callback of the indicator invalidates the data source held by the current
        // progress state. If progressState has no value or no data source yet, the safe calls make
        // it do nothing.
        requireView().findViewById<LinearIndicatorView>(R.id.discussDetailIndicator)
            .setCallback {
                val data = (viewModel.progressState.value)
                data?.dataSource?.invalidate()
            }

        // Pull-to-refresh is turned off, yet the indicatorState observer still resets isRefreshing
        // each time.
        requireView().findViewById<SwipeRefreshLayout>(R.id.discussDetailRefresh).apply {
            isEnabled = false
        }

        // Items count as the same reply when their ids match. Their contents are compared with ==,
        // so whether a reply is rebound depends on DiscussReply's equals.
        val diff = object : DiffUtil.ItemCallback<DiscussReply>() {
            override fun areItemsTheSame(oldItem: DiscussReply, newItem: DiscussReply): Boolean {
                return oldItem.id == newItem.id
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: DiscussReply, newItem: DiscussReply): Boolean {
                return oldItem == newItem
            }
        }

        // Both strings are read once here, not inside the bind lambda, so binding a reply does not
        // call getString again; formatTimeAgo receives them as arguments.
        val spaceResId = R.string.since
        val space = getString(spaceResId)

        val secondsResId = R.string.since_seconds
        val seconds = getString(secondsResId)

        // Puts 8dp between reply rows, converted to whole pixels.
        requireView().findViewById<RecyclerView>(R.id.discussDetailRecycler).addSpacingDecoration(
            dividerPx = 8f.dpToPx().toInt()
        )
        // The do-while(false) with break@bind leaves the binding block early when the holder has
        // no item. The click registration after the loop still runs on every bind.
        requireView().findViewById<RecyclerView>(R.id.discussDetailRecycler).adapter =
            ChatAdapter<DiscussReply>(R.layout.discuss_replay_adapter_item) { holder, _ ->
                bind@ do {
                    val item = holder.getItem() ?: break@bind
                    val userAvatarIV = holder.get<ImageView>(R.id.userAvatar)
                    // An avatar that is null becomes an empty string before the path is built.
                    userAvatarIV.loadImage(getAvatarPath(item.avatar.orEmpty()), isCircle = true)

                    val userNameTV = holder.get<TextView>(R.id.userName)
                    userNameTV.text = formatFullName(
                        firstName = item.firstName, lastName = item.lastName.orEmpty()
                    )

                    val clinicTV = holder.get<TextView>(R.id.userClinic)
                    clinicTV.text = item.clinic

                    val replayDateTV = holder.get<TextView>(R.id.userReplayDate)
                    // A reply with no date shows empty text instead of a relative time.
                    val d = item.date
                    replayDateTV.text = d?.formatTimeAgo(
                        space = space, seconds = seconds, resources = resources
                    ).orEmpty()

                    val replayText = holder.get<TextView>(R.id.userReplayText)
                    replayText.text = item.text.orEmpty()

                    val images = holder.get<MultiImagesView>(R.id.userReplayImages)
                    val data = item.images.orEmpty()

                    // The images are set even when the list is empty; visibility is then chosen
                    // from the original nullable list.
                    images.setImages(data)
                    holder.get<MultiImagesView>(R.id.userReplayImages).setMultiImages(true)

                    // Both branches set visibility explicitly because holders are recycled. A row
                    // that showed images earlier must be hidden again when it is bound to a reply
                    // without images.
                    if (item.images.isNullOrEmpty()) {
                        holder.get<MultiImagesView>(R.id.userReplayImages).hideView()
                    } else {
                        holder.get<MultiImagesView>(R.id.userReplayImages).showView()
                    }
                } while (false)

                holder.setOnItemClick(holder.itemView)
            }

        // Binds the attachments that are waiting to be sent, each with a visible close button.
        // Clicks on both the image and the close button reach onAttachmentItemClick, which acts
        // only on the close button.
        val adapter = ChatAdapter<Attachment>(R.layout.close_image_view) { holder, _ ->

            // Binds a pending attachment and its close button
            bind@ do {
                val item = holder.getItem() ?: break@bind

                val imageEmptyText = holder.get<ImageView>(R.id.image)
                imageEmptyText.scaleType = ImageView.ScaleType.FIT_XY

                val imageView = holder.get<ImageView>(R.id.image)
                imageView.loadImage(item.uri, radius = 5f)

                holder.get<ImageView>(R.id.close).showView()

                holder.setOnItemClick(holder.get<ImageView>(R.id.close))
                holder.setOnItemClick(holder.get<ImageView>(R.id.image))
            } while (false)
        }

        // The method reference receives the clicked view, its position, the attachment and an
        // optional tag.
        adapter.onItemClick = ::onAttachmentItemClick

        // Attachment rows are drawn only when the attachments observer calls setItems.
        requireView().findViewById<RecyclerView>(R.id.discussDetailReplayAttachmentRecycler).adapter = adapter
    }

    /**
     * Only the close button removes anything; a tap on the image itself does nothing here. The
     * removal matches on path, so every entry with that path goes. For example, [a.jpg, b.jpg,
     * a.jpg] with a close on a.jpg leaves [b.jpg]. A new list is written back so the attachments
     * observer redraws the recycler.
     */
    private fun onAttachmentItemClick(view: View, position: Int, attachment: Attachment, tag: String?) {
        if (view.id == R.id.close) {
            val path = attachment.path
            val attachments = (viewModel.attachments.value ?: emptyList()).toMutableList()
            attachments.removeAll { it.path == path }
            viewModel.attachments.updateValue(attachments)
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.discussDetailMenu -> {
                // Adds two menu items with ids 1 and 2 and passes their selection to a
                // MenuClickListener built with this fragment and 1.
                PopupMenu(context, v).apply {

                    menu.add(0, 1, 0, getString(R.string.report_abuse))
                    menu.add(0, 2, 0, getString(R.string.block_discuss_writer))

                    setOnMenuItemClickListener(
                        MenuClickListener(this@DiscussDetailFragment, 1)
                    )
                    show()
                }
            }

            // This id is handled only after the observer has set this fragment as the image's
            // click listener, and that happens only in its branch for a post with images. If the
            // detail or its images are missing, listOfNotNull passes an empty list.
            R.id.discussDetailBgIV -> {
                val activity = activity
                val uiState = (viewModel.detailState.value)
                val image = uiState?.data?.images?.firstOrNull()
                activity.openImageZoomWithDefaults(
                    images = listOfNotNull(image), imageDrawable = requireView().findViewById<ImageView>(R.id.discussDetailBgIV)
                )
            }

            // Sends the raw input text together with the current pending attachments, or an empty
            // list if there are none. The result comes back through sendState.
            R.id.discussDetailReplaySendBtn -> {
                val inputText =
                    requireView().findViewById<TextInputEditText>(R.id.discussDetailReplayInput).text.toString()
                val attachment = (viewModel.attachments.value) ?: emptyList()
                viewModel.validateAndSend(
                    text = inputText, attachments = attachment
                )
            }

            R.id.discussDetailReplayAttachmentBtn -> {
                // The picker's results come back through onActivityResult and
                // onRequestPermissionsResult below, so those overrides must keep forwarding to
                // SourcePickerDialog.
                SourcePickerDialog(this, PickSource.Camera, PickSource.Gallery).show(
                    childFragmentManager, "att"
                )
            }

            R.id.discussDetailBackIV -> {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * The path is taken from file.path first and from file2.absolutePath second. The image is
     * compressed, and it is added only when compression returns a non-blank path. If file is null,
     * the mime type and extension fall back to "image/jpg" and "jpg". For example, a camera result
     * with only file2 produces Attachment(compressedPath, "image/jpg", "jpg"), appended to a copy
     * of the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val context = context
        SourcePickerDialog.handleResult(
            requestCode, resultCode, data, context
        ) { s, file2, file ->

            val filePath = file?.path ?: file2?.absolutePath

            val compressFile = compressImage(context, filePath)
            if (compressFile.isNotEmptyOrBlank()) {
                val path = compressFile.orEmpty()
                val mimeType = file?.mimeType ?: "image/jpg"
                val extension = file?.extension ?: "jpg"
                val attachments = (viewModel.attachments.value ?: emptyList()).toMutableList()
                attachments.add(Attachment(path, mimeType, extension))
                viewModel.attachments.updateValue(attachments)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Forwards permission results so the camera or gallery request can go on after the user
        // answers.
        SourcePickerDialog.handlePermissionResult(requestCode, permissions, grantResults, activity, this)
    }

    override fun observeViewModel() {
        // A null detail is skipped, which leaves the header as it was.
        viewModel.detailState.observe(this) { value ->
            value.consume {
                if (it == null) return@consume
                requireView().findViewById<AnnotationTextView>(R.id.discussDetailText).setAnnotatedText(it.text.orEmpty())
                requireView().findViewById<AppTextView>(R.id.discussDetailName).text =
                    formatFullName(it.firstName, it.lastName.orEmpty())
                requireView().findViewById<AppTextView>(R.id.discussDetailClinic).text = it.clinic

                val images = it.images
                // Without images the header is a rounded gradient card. The defaults are the same
                // three colors as code "1", and the text stays colorWhite. Only "1" switches the
                // text to colorBlack3; codes "2" to "6" change the gradient alone. An unknown code
                // such as "7", or null, keeps the default gradient with white text.
                if (images.isNullOrEmpty()) {

                    val discussDetailBgIV = requireView().findViewById<ImageView>(R.id.discussDetailBgIV)
                    val discussDetailText = requireView().findViewById<AnnotationTextView>(R.id.discussDetailText)
                    val defColor = getColorCompat(R.color.colorWhite)

                    var startColor = Color.parseColor("#ffffff")
                    var centerColor = Color.parseColor("#F1F1F1")
                    var endColor = Color.parseColor("#FDF6F6")

                    var textColor = defColor
                    when (it.colorCode) {
                        null -> {}
                        "1" -> {
                            startColor = Color.parseColor("#ffffff")
                            centerColor = Color.parseColor("#F1F1F1")
                            endColor = Color.parseColor("#FDF6F6")

                            textColor = getColorCompat(R.color.colorBlack3)
                        }

                        "2" -> {
                            startColor = Color.parseColor("#3F51B5")
                            centerColor = Color.parseColor("#2196F3")
                            endColor = Color.parseColor("#03A9F4")
                        }

                        "3" -> {
                            startColor = Color.parseColor("#F44336")
                            centerColor = Color.parseColor("#8F3A34")
                            endColor = Color.parseColor("#F34B40")
                        }

                        "4" -> {
                            startColor = Color.parseColor("#FF7066")
                            centerColor = Color.parseColor("#ED4033")
                            endColor = Color.parseColor("#F31B0C")
                        }

                        "5" -> {
                            startColor = Color.parseColor("#4ACDE4")
                            centerColor = Color.parseColor("#1FD8F8")
                            endColor = Color.parseColor("#04D0F4")
                        }

                        "6" -> {
                            startColor = Color.parseColor("#281547")
                            centerColor = Color.parseColor("#711FF8")
                            endColor = Color.parseColor("#6004F6")
                        }
                    }
                    discussDetailText.setTextColor(textColor)

                    // Despite its name this holds 25dp in pixels. It rounds only the first two
                    // corners in GranularRoundedCorners order (top-left, top-right), while the
                    // bottom corners stay square.
                    val dp24f = 25f.dpToPx()

                    // The three colors run from the bottom-right corner to the top-left.
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.BR_TL, intArrayOf(startColor, centerColor, endColor)
                    )

                    // Loading the drawable through Glide lets the rounded-corner transform apply
                    // to it the same way it would to a downloaded image.
                    Glide.with(requireContext()).asDrawable().load(drawable)
                        .transform(GranularRoundedCorners(dp24f, dp24f, 0f, 0f)).into(discussDetailBgIV)

                } else {

                    // With images, the header becomes a fixed 160dp strip. Its bottom constraint
                    // is removed so it no longer stretches to the bottom anchor.
                    requireView().findViewById<ImageView>(R.id.discussDetailBgIV).scaleType = ImageView.ScaleType.FIT_XY
                    val discussDetailBgIV = requireView().findViewById<ImageView>(R.id.discussDetailBgIV)
                    val layoutParams = (discussDetailBgIV.layoutParams as ConstraintLayout.LayoutParams).also {
                        it.height = 160f.dpToPx().toInt()
                        it.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                    discussDetailBgIV.layoutParams = layoutParams

                    requireView().findViewById<AnnotationTextView>(R.id.discussDetailText).setTextColor(
                        getColorCompat(R.color.colorGreyTxt7)
                    )
                    (requireView().findViewById<AnnotationTextView>(R.id.discussDetailText).layoutParams as ConstraintLayout.LayoutParams).also {
                        it.topToTop = ConstraintLayout.LayoutParams.UNSET
                        it.topToBottom = requireView().findViewById<AppTextView>(R.id.discussDetailClinic).id
                        requireView().findViewById<AnnotationTextView>(R.id.discussDetailText).layoutParams = it
                    }
                    // requestLayout makes the changed constraints take effect.
                    requireView().findViewById<AnnotationTextView>(R.id.discussDetailText).requestLayout()

                    // Shows only the first image. Registering the click listener here is what
                    // makes the discussDetailBgIV case in onClick reachable.
                    requireView().findViewById<ImageView>(R.id.discussDetailBgIV).loadImage(images.first())
                    requireView().findViewById<ImageView>(R.id.discussDetailBgIV).setOnClickListener(
                        this@DiscussDetailFragment
                    )
                }
            }
        }

        viewModel.attachments.observe(this) { value: List<Attachment>? ->
            val pendingAttachments = requireView().findViewById<RecyclerView>(R.id.discussDetailReplayAttachmentRecycler)
            // The cast is to a nullable type, so if the recycler has no adapter yet the update is
            // skipped.
            val adapter = pendingAttachments.adapter as ChatAdapter<Attachment>?

            adapter?.setItems(value)
        }

        viewModel.replies.observe(this) { value: List<DiscussReply>? ->
            val discussDetailRecycler = requireView().findViewById<RecyclerView>(R.id.discussDetailRecycler)
            val adapter: ChatAdapter<DiscussReply>? = discussDetailRecycler.adapter as ChatAdapter<DiscussReply>?
            adapter?.setItems(value)
        }

        // Any new indicator state also ends a refresh spinner, even though pull-to-refresh is
        // disabled.
        viewModel.indicatorState.observe(this) { value ->

            requireView().findViewById<SwipeRefreshLayout>(R.id.discussDetailRefresh).isRefreshing = false
            requireView().findViewById<LinearIndicatorView>(R.id.discussDetailIndicator).setState(
                value
            )
        }

        // The send button always mirrors the state. On Loading the old error is cleared, and on
        // Success only the input text is emptied, since this observer does not touch the pending
        // attachments.
        viewModel.sendState.observe(this) { value ->

            requireView().findViewById<AppProgressButton>(R.id.discussDetailReplaySendBtn).setState(value)

            when (value) {

                is UiState.Idle -> {
                }

                is UiState.Loading -> {

                    requireView().findViewById<TextInputEditText>(R.id.discussDetailReplayInput).error = null
                }

                is UiState.Success -> {

                    requireView().findViewById<TextInputEditText>(R.id.discussDetailReplayInput).setText("")
                }

                is UiState.Failure -> {

                    // Failure tags 2, 5 and 107 show the fill_the_field,
                    // must_be_10_character_at_least and some_thing_when_wrong_try_later messages
                    // on the input. Any other tag leaves the field as it is.
                    when (value.tag) {

                        2 -> {

                            requireView().findViewById<TextInputEditText>(R.id.discussDetailReplayInput).error =
                                getString(R.string.fill_the_field)

                        }

                        5 -> {

                            requireView().findViewById<TextInputEditText>(R.id.discussDetailReplayInput).error =
                                getString(R.string.must_be_10_character_at_least)
                        }

                        107 -> {

                            requireView().findViewById<TextInputEditText>(R.id.discussDetailReplayInput).error =
                                getString(R.string.some_thing_when_wrong_try_later)

                        }
                    }
                }
            }
        }

        // On success RESULT_OK is set for the host activity. With a blank message the screen
        // closes at once; otherwise a Snackbar runs for 3200ms and the screen closes after the
        // same delay, but only if the fragment is still alive then.
        viewModel.closeState.observe(this) { value ->

            requireView().findViewById<LinearIndicatorView>(R.id.discussDetailIndicator).setState(
                value
            )

            if (value is UiState.Success) {
                activity?.setResult(Activity.RESULT_OK)

                if (value.message.isBlankString()) {
                    activity?.onBackPressed()
                } else {

                    Snackbar.make(requireView(), value.message, 3200).show()

                    runDelayed(3200) {
                        if (isFragmentAlive()) {
                            activity?.onBackPressed()
                        }
                    }
                }
            }

            if (value is UiState.Failure && !value.message.isBlankString()) {

                Snackbar.make(requireView(), value.message, 3200).show()

                runDelayed(3200) {
                    isFragmentAlive()
                }
            }
        }
        // A successful report only shows a message and leaves the screen open; failures with a
        // message show a Snackbar.
        viewModel.reportState.observe(this) { value ->

            requireView().findViewById<LinearIndicatorView>(R.id.discussDetailIndicator).setState(
                value
            )
            if (value is UiState.Success) {
                showMessage(R.string.abust_reported_successfully, 3200)
            }


            if (value is UiState.Failure && !value.message.isBlankString()) {

                Snackbar.make(requireView(), value.message, 3200).show()

                runDelayed(3200) {
                    isFragmentAlive()
                }
            }
        }
    }

    /**
     * ADJUST_PAN shifts the window so the reply input stays visible above the keyboard.
     */
    override fun onCreate() {

        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        // The id comes from "id_bun" first, then from the parsed detail's id, and falls back to an
        // empty string.
        val id = if (idBundleArg.isNotEmptyOrBlank()) {
            idBundleArg.orEmpty()
        } else {
            parseDetail(mBundleArg)?.id.orEmpty()
        }

        val detail = parseDetail(mBundleArg)

        // A detail passed in the bundle is shown without a request; only when none is passed is it
        // loaded by id.
        if (detail != null) {
            viewModel.detailState.updateValue(Wrapped(detail))
        } else {
            viewModel.loadDetail(id = id)
        }


        // lastText keeps the last id whose replies were loaded, so replies are fetched again only
        // for a new id. For example, a first call with id 42 finds null, stores 42 and loads; a
        // later call on the same view model with 42 skips the load.
        if (viewModel.lastText.value == null || id != viewModel.lastText.value) {
            viewModel.lastText.value = id
            viewModel.loadReplies()
        }
    }

    /**
     * Read under the key "id_bun"; when non-blank it takes priority over the id inside mBundleArg.
     */
    val idBundleArg by bundleArgument<String>("id_bun")

    /**
     * Null or blank text gives null. The TypeToken branch runs only when the isAssignableFrom
     * check passes; all other text goes to parseJson.
     */
    private fun parseDetail(value: String?): DiscussDetail? {
        return value?.let { json ->
            if (json.isBlankString()) {
                null
            } else if (DiscussDetail::class.java.isAssignableFrom(List::class.java)) {
                // List types need a TypeToken to keep their element type
                Gson().fromJson<DiscussDetail>(json, object : TypeToken<DiscussDetail>() {}.type)
            } else {
                parseJson(DiscussDetail::class.java, json)
            }
        }
    }
}
