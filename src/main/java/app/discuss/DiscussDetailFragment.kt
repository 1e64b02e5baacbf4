/*
 * Shows one discussion and lets the user reply to it, with the DiscussDetailVM as the shared state
 * between the lifecycle steps. onPreCreate works out which discussion to show from the fragment
 * arguments, then either seeds the detail from the passed JSON or starts a load job. onViewCreated
 * looks up every view into the lateinit binding, and onViewReady and onClick rely on it.
 * onPostCreate observes seven LiveData streams. onClick checks the reply before it either posts an
 * error code to replyState or starts CreateDiscussJob with the attachments that
 * onAttachmentItemClick can trim.
 */
package app.discuss

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solletor.appui.widget.AppTextView
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.ui.widget.AnnotationTextView
import com.solletor.tabibipatients.ui.widget.AppProgressButton
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.binding.HomeFragmentInjector
import app.views.IncludeBinding
import app.consultations.diff.CreateDiscussJob
import app.consultations.diff.LoadDiscussionJob
import app.consultations.diff.ConsultLoader
import kotlinx.coroutines.launch
import app.injection.MessageEvent
import app.injection.Result
import app.consultation.Discuss
import app.json.deserialize
import app.read.options.ViewUtils
import app.read.options.setFreeToMove
import K3.ItemAdapter
import K3.PagedItemAdapter
import app.article.MultiTypeDiffCallback
import app.ui.adapter.ItemRenderer
import app.ui.util.dpToPx
import app.ui.util.isEmptyOrNullString
import app.ui.util.isNotEmptyValue
import app.ui.util.setSpannableMovementMethod
import app.ui.util.stringOrDefault
import app.attach.AttachmentDialog
import app.attach.AttachmentConfig
import app.callbacks.ObserverFunctionAdapter
import app.ui.MultiLambda
import messages.MessageClickListener

class DiscussDetailFragment : PhoneCodeSink(), View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.fragment_view_discuss

    val viewModel by viewModels<DiscussDetailVM>()
    /**
     * Set only in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeFragmentInjector

    /**
     * Both lazies read the arguments on first access and then cache the result, so the arguments
     * must be set before onPreCreate runs.
     */
    val messageJsonLazy = lazy { arguments?.getString("m_bun") }
    val discussIdLazy = lazy { arguments?.getString("id_bun") }

    override fun onPreCreate() {
        // Pan mode shifts the window up instead of resizing it when the keyboard opens over the
        // reply input.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)


        with(viewModel) {
            // The id argument wins when it is non-empty; otherwise the id comes from the
            // deserialized message, and "" if both are missing.
            val id = if (discussIdLazy.value.isNotEmptyValue()) {
                discussIdLazy.value.stringOrDefault("")
            } else {
                messageJsonLazy.value?.deserialize<Discuss>()?.id.stringOrDefault("")
            }

            // The JSON is deserialized a second time here; a present message means the detail can
            // be shown without a network load.
            val discuss = messageJsonLazy.value?.deserialize<Discuss>()

            if (discuss != null) {
                a_2.H(detail, Result<Discuss>(discuss))
            } else {
                // With no message to deserialize, the detail is loaded by id; an empty id is still
                // passed on as is.
                scope.launch { LoadDiscussionJob(this@with, id).run() }
            }


            val request = selectedDiscuss
            val lastId = request.value
            // The reload only runs when the id differs from the one already selected, so returning
            // to the same discussion does not start ConsultLoader again.
            if (lastId == null || id != lastId) {
                request.value = id
                a_2.x(this, ConsultLoader(this, null))
            }
        }
    }

    override fun onPostCreate() {
        // Each stream gets the same adapter with a distinct observer number from 1 to 7, and all
        // of them are bound to this fragment's lifecycle.
        viewModel.detail.observe(this, ObserverFunctionAdapter(17, DiscussDetailObserver(this, 1)))

        viewModel.attachments.observe(this, ObserverFunctionAdapter(17, DiscussDetailObserver(this, 2)))

        viewModel.comments.observe(this, ObserverFunctionAdapter(17, DiscussDetailObserver(this, 3)))

        viewModel.loading.observe(this, ObserverFunctionAdapter(17, DiscussDetailObserver(this, 4)))

        viewModel.replyState.observe(this, ObserverFunctionAdapter(17, DiscussDetailObserver(this, 5)))

        viewModel.blockResult.observe(this, ObserverFunctionAdapter(17, DiscussDetailObserver(this, 6)))

        viewModel.reportResult.observe(this, ObserverFunctionAdapter(17, DiscussDetailObserver(this, 7)))
    }

    override fun onViewReady() {
        binding.apply {
            // The drag callback goes on a new Behavior, and the layout params are assigned back so
            // the app bar picks up the changed behavior.
            val behavior = AppBarLayout.Behavior()
            behavior.setDragCallback(DiscussAppBarBehavior())
            val params = AllEvents.layoutParams as CoordinatorLayout.LayoutParams
            params.behavior = behavior
            AllEvents.layoutParams = params

            discussDetailText.setSpannableMovementMethod()

            discussDetailSendButton.setOnClickListener(this@DiscussDetailFragment)
            Attach.setOnClickListener(this@DiscussDetailFragment)
            backBtn.setOnClickListener(this@DiscussDetailFragment)
            phoneId.setOnClickListener(this@DiscussDetailFragment)

            discussDetailIndicator.apply {
                setIndicatorGravity(Gravity.BOTTOM)
                // The indicator's callback is cast to a plain function type so it fits the
                // callback property.
                callback = DiscussDetailResetAction(this@DiscussDetailFragment, 0) as () -> Unit
            }


            // Pull-to-refresh is kept off, so the swipe gesture does nothing on this screen.
            discussDetailRefresh.isEnabled = false

            val primaryLabel = getString(2131886772)
            val secondaryLabel = getString(2131886781)

            // The 8 dp spacing is converted to pixels and truncated to an Int before it is passed
            // in.
            discussDetailRecycler.setFreeToMove(spacing = 8f.dpToPx().toInt())
            discussDetailRecycler.adapter = PagedItemAdapter(MultiTypeDiffCallback(6),
                R.layout.adapter_rv_history_discuss,
                ItemRenderer(
                    primaryLabel,
                    secondaryLabel,
                    this@DiscussDetailFragment,
                    9
                ), app.clinic.DoctorItemInitializer.INSTANCE
            )


            // Lists the attachments picked for the reply; its item clicks go to
            // onAttachmentItemClick.
            discussDetailReplyLayout.discussDetailReplayList.adapter = ItemAdapter(
                R.layout.adapter_rv_discussion_comment,
                ImageBinder.fullImage
            ).apply {
                itemConfig = this@DiscussDetailFragment::onAttachmentItemClick
            }
        }


    }


    /** The remove label of a picked picture drops it (every one with its path) from the reply. */
    fun onAttachmentItemClick(view: View, position: Int, item: Any?, tag: String?) {
        // Clicks on any other view of an attachment row are ignored.
        if (view.id == R.id.add_attachment_tv) {
            val path = (item as app.consultation.Attachment).path
            // A null list counts as empty. The filter builds a new list, so the LiveData gets a
            // fresh value and its observers are notified.
            viewModel.attachments.value = (viewModel.attachments.value as List<app.consultation.Attachment>?).orEmpty().filter { it.path != path }
        }
    }

    override fun onClick(v: View) {

        when (v.id) {

            R.id.backBtn -> {
                activity?.onBackPressed()
            }


            R.id.ExpandTitle -> {
                val activity = activity
                val image = (viewModel.detail.value as Result<Discuss>?)?.getOrNull()?.images?.firstOrNull()
                ViewUtils.showImages(activity, listOfNotNull(image), binding.discussDetailImage, 8)
            }


            R.id.sendLoader -> {
                val vm = viewModel
                val text = ViewUtils.getTrimmedText(binding.discussDetailReplyLayout.discussDetailReplayInput)
                val attachments = (viewModel.attachments.value as List<app.consultation.Attachment>?) ?: emptyList()

                // -1 means the reply passed validation
                var error = 2
                // Empty text keeps error 2. Otherwise text shorter than 10 characters gives 5; for
                // example, "thanks" has 6 characters and gives 5, while 10 or more characters give
                // -1.
                if (!text.isEmptyOrNullString()) {
                    error = if (text.length < 10) 5 else -1
                }
                val userId = ViewUtils.getCurrentUserId(vm.application)
                val user = ViewUtils.getCurrentUser(vm.application)
                var code = 107
                // A missing user id or user object overrides any text result with 107.
                if (userId.isEmptyOrNullString()) {
                    error = 107
                }
                if (user == null) {
                    error = 107
                }
                // code starts at 107 and takes the validation result only when a discussion is
                // selected; with no selection, 107 is posted whatever the text.
                if (!vm.selectedDiscuss.value.isEmptyOrNullString()) {
                    code = error
                }

                // Any code other than -1 is posted to replyState with an empty message. Only a
                // fully valid reply starts the create job.
                if (code != -1) {
                    a_2.H(vm.replyState, MessageEvent("", code))
                } else {
                    // Runs in the view model's scope with the trimmed text and the current
                    // attachment list.
                    vm.scope.launch { CreateDiscussJob(vm, userId, user, text, attachments).run() }
                }
            }


            R.id.phoneId -> {
                // Item ids 1 and 2 tell the two menu entries apart in the click listener.
                val popup = PopupMenu(context, v)

                popup.menu.add(0, 1, 0, getString(R.string.changeprivacy))

                popup.menu.add(0, 2, 0, getString(R.string.change_status))
                popup.setOnMenuItemClickListener(MessageClickListener(this, 2))

                popup.show()
            }

            R.id.Attach -> {
                // Offers camera and gallery as sources. "att" is the fragment tag under the child
                // fragment manager.
                AttachmentDialog(
                    this,
                    AttachmentConfig.CAMERA,
                    AttachmentConfig.GALLERY
                ).show(childFragmentManager, "att")
            }



        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // every required view of the layout is looked up; a missing one fails with its resource name
        fun missingView(root: View, id: Int) =
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // A view that is not found throws the NullPointerException built by missingView, naming
        // the missing resource. A view of the wrong type fails the cast first.
        val allEvents = a_2.q(view, 2131362295) as AppBarLayout?
            ?: throw missingView(view, 2131362295)
        val backBtn = a_2.q(view, R.id.backBtn) as ImageView?
            ?: throw missingView(view, R.id.backBtn)
        val avatar = a_2.q(view, R.id.ExpandTitle) as ImageView?
            ?: throw missingView(view, R.id.ExpandTitle)
        val authorName = a_2.q(view, 2131362312) as AppTextView?
            ?: throw missingView(view, 2131362312)
        a_2.q(view, 2131362313) as ConstraintLayout?
            ?: throw missingView(view, 2131362313)
        val actionsView = a_2.q(view, 2131362314) as LinearIndicatorView?
            ?: throw missingView(view, 2131362314)
        val commentBoxView = a_2.q(view, 2131362315)
            ?: throw missingView(view, 2131362315)

        // These three views are looked up inside the comment box, not in the root view.
        val commentsList = a_2.q(commentBoxView, 2131362322) as RecyclerView?
            ?: throw missingView(commentBoxView, 2131362322)
        val replyText = a_2.q(commentBoxView, 2131362323) as TextInputEditText?
            ?: throw missingView(commentBoxView, 2131362323)
        a_2.q(commentBoxView, 2131362324) as TextInputLayout?
            ?: throw missingView(commentBoxView, 2131362324)
        // This cast throws ClassCastException if the comment box root is not a ConstraintLayout.
        commentBoxView as ConstraintLayout
        val commentBox = IncludeBinding(18, commentsList, replyText)

        a_2.q(view, 2131362316) as AppTextView?
            ?: throw missingView(view, 2131362316)
        val phoneId = a_2.q(view, R.id.phoneId) as ImageView?
            ?: throw missingView(view, R.id.phoneId)
        val origin = a_2.q(view, 2131362318) as AppTextView?
            ?: throw missingView(view, 2131362318)
        val listHistory = a_2.q(view, 2131362319) as RecyclerView?
            ?: throw missingView(view, 2131362319)
        val pullRefresh = a_2.q(view, 2131362320) as SwipeRefreshLayout?
            ?: throw missingView(view, 2131362320)
        val attach = a_2.q(view, R.id.Attach) as ImageView?
            ?: throw missingView(view, R.id.Attach)
        a_2.q(view, 2131362325) as AppTextView?
            ?: throw missingView(view, 2131362325)
        val sendLoader = a_2.q(view, R.id.sendLoader) as AppProgressButton?
            ?: throw missingView(view, R.id.sendLoader)
        val title = a_2.q(view, 2131362327) as AnnotationTextView?
            ?: throw missingView(view, 2131362327)
        // The root must be a CoordinatorLayout, because onViewReady casts the app bar's params to
        // CoordinatorLayout.LayoutParams.
        view as CoordinatorLayout

        // Views that are only checked above are not kept in the binding; the comment box goes in
        // as its own IncludeBinding.
        binding = HomeFragmentInjector(
            allEvents,
            backBtn,
            avatar,
            authorName,
            actionsView,
            commentBox,
            phoneId,
            origin,
            listHistory,
            pullRefresh,
            attach,
            sendLoader,
            title
        )
        // The binding is assigned before super.onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base handling runs first, then the result is passed on together with the activity
        // and this fragment.
        a_2.A(
            requestCode,
            permissions,
            grantResults,
            activity,
            this
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The context is cast to a nullable ContextWrapper, so a null context passes through, but
        // a context of any other type throws.
        a_2.z(
            requestCode,
            resultCode,
            data,
            context as ContextWrapper?,
            MultiLambda(this, 19)
        )
    }
}
