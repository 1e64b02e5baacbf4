/*
 * Runs the screen where an article is written with a title, a clinic, styled text and attachments.
 * onViewCreated binds the layout, onViewReady wires the attachment list, the text style toolbar
 * and the click listeners, and onPostCreate connects the ArticleCreateVM's loading, clinic and
 * submit LiveData to callbacks. Clicks go through onClick, which hides the keyboard, loads or
 * picks a clinic, goes back, or validates the form and then either reports the first problem or
 * starts a coroutine on the view model's scope. Picked media arrive in onActivityResult and join
 * the adapter's item list through addAttachment, and getUploadableAttachments later reads the
 * non-local items from that list.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

import app.lambdas.LambdaDispatcher;

import kotlinx.coroutines.CoroutineScope;

import app.read.options.ViewUtils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.widget.AnnotationEditText;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.TextStyleToolBarView;
import com.solletor.tabibipatients.uidoctor.vm.ArticleCreateVM;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.injection.LoadingState;
import app.auth.SignInManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.consultation.model.UserModel;
import app.consultation.model.Article;

import K3.ItemAdapter;
import app.binding.ArticleEditBinding;
import app.callbacks.ObserverFunctionAdapter;
import app.consultation.Attachment;
import app.consultations.diff.ArticleCreateLoadJobKt;
import app.consultations.diff.ArticleCreateSubmitJobKt;
import app.ui.base.BaseViewModel;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.ui.MultiLambda;
import app.ui.adapter.UiActionLambda;
import app.ui.adapter2.ClinicSelectDialogFragment;
import app.ui.util.UiHelpers;
import util.ListUtils;
import app.ui.listeners.TouchListener;
import app.attach.AttachModel;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import app.article.ContainerLauncher;

import producers.OwnerLambda;
import app.functions.ClinicSelectCallback;

public class ArticleCreateFragment extends HiltArticleEditBase implements View.OnClickListener {
    /**
     * Set in onViewCreated; every read below throws UninitializedPropertyAccessException while it
     * is still null, so none of these methods may run before the view exists.
     */
    public ArticleEditBinding binding;
    /**
     * Set true in onClick when a clinic choice is asked for before the clinic list has been
     * loaded.
     */
    public boolean submitPending;
    /**
     * Creates ArticleCreateVM on the first getViewModel call, not at construction.
     */
    public final ViewModelLazy viewModel;

    public final int maxAttachmentCount = 5;
    /**
     * pickMediaRequest and pickVideoRequest lead to the same branch of onActivityResult, and a
     * granted permissionRequest opens the video picker with pickVideoRequest.
     */
    public final int pickImageRequest = 9088;
    public final int pickVideoRequest = 9095;
    public final int pickMediaRequest = 9099;
    public final int permissionRequest = 9077;
    /** The photo choice's requests (PhotoDialogHandler 0): the camera's and the gallery's answers come
     * as the attachment pickers' (9901, 9902), which onActivityResult hands to a_2.z. */
    public final int cameraRequestCode = 9901;
    public final int galleryRequestCode = 9902;
    public final int cameraPermissionRequestCode = 9078;
    public final int storagePermissionRequestCode = 9079;

    public ArticleCreateFragment() {
        // All three providers passed below share ownerLazy, so each one resolves against the same
        // lazily computed owner.
        FinishAction ownerProducer = new FinishAction(this, 1);
        Lazy ownerLazy = UiHelpers.createLazyState(ownerProducer);
        viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ArticleCreateVM.class), new OwnerStoreLambda(ownerLazy, 15), new OwnerStoreLambda(ownerLazy, 16), new ViewModelFactoryProvider(this, ownerLazy, 0));
    }

    @Override
    public final int getLayoutId() {
        return 2131558430;
    }

    /** Makes this screen the activity's back handler, so back asks first (isBackHandled). */
    @Override
    public void onPreCreate() {
        registerListener();
    }

    @Override
    public void onPostCreate() {
        // The observers are tied to this fragment's lifecycle, so they stop receiving values once
        // it is destroyed; loadingStatus and clinic go to ContainerComponent kinds 0 and 1.
        getViewModel().loadingStatus.observe(this, new ContainerComponent(this, 0));
        getViewModel().clinic.observe(this, new ContainerComponent(this, 1));
        LiveData submitStatus = getViewModel().submitStatus;
        ArticleStatusCallback statusCallback = new ArticleStatusCallback(this, 0);
        // The submit branch of onClick posts its validation failures into submitStatus, so those
        // failures reach this callback rather than showStatus.
        submitStatus.observe(this, new ObserverFunctionAdapter(11, statusCallback));
    }

    @Override
    public void onViewReady() {
        ArticleEditBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AnnotationEditText annotationEditText = (AnnotationEditText) binding.articleTextEdit;
        annotationEditText.setOnTouchListener(new TouchListener(annotationEditText, 1));

        // Each attachment row is bound by AttachmentBinder, and row taps are routed to
        // handleAttachmentItemClick.
        ItemAdapter itemAdapter = new ItemAdapter(2131558445, AttachmentBinder.INSTANCE);
        itemAdapter.itemConfig = new MultiClickListener(4, this, ArticleCreateFragment.class, "handleAttachmentItemClick", "handleAttachmentItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/data/model/Attachment;Ljava/lang/String;)V", 0, 0);

        RecyclerView recyclerView = (RecyclerView) binding.createArticleAttachmentRecycler;
        recyclerView.setAdapter(itemAdapter);

        // Seeds the list with one starting item before the observer below is registered, so this
        // first insertion is never reported to AdapterObserver.
        addAttachment(new Attachment("", null, null, null, true, 54));

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new AdapterObserver(0, this, binding));
        }

        // The style toolbar shows only while the text field has a selection and hides again when
        // the selection collapses; its actions apply the chosen transformer to the selected range.
        annotationEditText.setOnSelectionChange((start, end) -> { ((TextStyleToolBarView) binding.styleToolbar).setVisibility(annotationEditText.hasSelection() ? View.VISIBLE : View.GONE); return Unit.INSTANCE; });

        Function1<Integer, Unit> actionLambda = transformer -> { annotationEditText.setTextTransformerOnSelectedText(transformer); return Unit.INSTANCE; };
        ((TextStyleToolBarView) binding.styleToolbar).setOnActionClick(actionLambda);

        ((ConstraintLayout) binding.articleCreateRoot).setOnClickListener(this);
        ((LinearLayout) binding.formLayout).setOnClickListener(this);
        ((ImageView) binding.backImage).setOnClickListener(this);
        ((TextInputLayout) binding.clinicInputLayout).setOnClickListener(this);
        ((TextInputEditText) binding.clinicEditText).setOnClickListener(this);
        ((AppProgressButton) binding.previewButton).setOnClickListener(this);
        ((AppProgressButton) binding.submitButton).setOnClickListener(this);
    }

    public final ArticleCreateVM getViewModel() {
        // Resolves the lazy on the first call; later calls return the same instance.
        return (ArticleCreateVM) viewModel.getValue();
    }

    /**
     * Only MessageEvent values are handled, and the tag picks the reaction: 2, 10 and 12 show a
     * snackbar for 3200 ms, while 4, 6 and 8 set an error on the clinic, title or article text
     * field. Any other tag or event type is ignored, and this method never clears a field error it
     * has set.
     */
    public final void showStatus(TaggedEvent type) {
        Intrinsics.checkNotNullParameter(type, "status");
        if (!(type instanceof MessageEvent)) {
            return;
        }

        Integer valueOf = 2;
        Object tag = type.tag;
        if (Intrinsics.areEqual(tag, valueOf)) {
            showSnackbar(2131886785, 3200);
            return;
        }

        if (Intrinsics.areEqual(tag, 4)) {
            ArticleEditBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string = getString(2131886759);
            ((TextInputLayout) binding.clinicInputLayout).setError(string);
            return;
        }

        if (Intrinsics.areEqual(tag, 6)) {
            ArticleEditBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputLayout) binding.titleInputLayout).setError(getString(2131886447));
            return;
        }

        if (Intrinsics.areEqual(tag, 8)) {
            ArticleEditBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextInputLayout) binding.articleTextLayout).setError(getString(2131886447));
            return;
        }

        if (Intrinsics.areEqual(tag, 10)) {
            showSnackbar(2131886525, 3200);
        } else if (Intrinsics.areEqual(tag, 12)) {
            showSnackbar(2131886524, 3200);
        }
    }

    public void showSavedAndExit() {
        // Waits the same 2000 ms that the snackbar lasts before running FinishAction kind 0, so
        // the message stays up until the action runs.
        showSnackbar(2131886341, 2000);
        runDelayed(2000L, new FinishAction(this, 0));
    }

    public void submitArticle() {
        // Stops silently when there is no current user, unlike the submit branch of onClick, which
        // substitutes empty strings.
        UserModel user = ViewUtils.getCurrentUser(getContext());
        if (user == null) {
            return;
        }

        Clinic clinic = (Clinic) getViewModel().clinic.getValue();
        getViewModel();
        // The user's getNameAr and getNameEn values fill the first two validateInput arguments; a
        // null clinic or a missing field becomes an empty string.
        String userId = UiHelpers.stringOrDefault(user.getNameAr(), "");
        String userName = UiHelpers.stringOrDefault(user.getNameEn(), "");
        String clinicId = UiHelpers.stringOrDefault(clinic != null ? clinic.getId() : null, "");
        ArticleEditBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String title = ViewUtils.toStringOrDefault(((TextInputEditText) binding.titleEditText).getText(), "");
        ArticleEditBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // validateInput returns -1 when everything passes; any other value is wrapped in a
        // MessageEvent and sent straight to showStatus.
        int validateInput = ArticleCreateVM.validateInput(
                userId,
                userName,
                clinicId,
                title,
                ViewUtils.toStringOrDefault(((AnnotationEditText) binding2.articleTextEdit).getText(), ""),
                (ArrayList) getUploadableAttachments()
        );

        if (validateInput != -1) {
            Integer num = validateInput;
            showStatus(new MessageEvent("", num));
            return;
        }

        // The same fields are read a second time to build the Article, which also gets both clinic
        // names and the current time as its date.
        String stringOrDefault = UiHelpers.stringOrDefault(user.getNameAr(), "");
        String stringOrDefault2 = UiHelpers.stringOrDefault(user.getNameEn(), "");
        String stringOrDefault3 = UiHelpers.stringOrDefault(clinic != null ? clinic.getId() : null, "");
        String stringOrDefault4 = UiHelpers.stringOrDefault(clinic != null ? clinic.getNameAr() : null, "");
        String stringOrDefault5 = UiHelpers.stringOrDefault(clinic != null ? clinic.getNameEn() : null, "");
        ArticleEditBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String n12 = ViewUtils.toStringOrDefault(((TextInputEditText) binding3.titleEditText).getText(), "");
        ArticleEditBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String n13 = ViewUtils.toStringOrDefault(((AnnotationEditText) binding4.articleTextEdit).getText(), "");
        List<Attachment> uploadableAttachments = getUploadableAttachments();
        List paths;
        if (uploadableAttachments != null) {
            // Only the attachment paths are kept, in a list sized to the attachment count; a null
            // result from getUploadableAttachments becomes an empty list.
            ArrayList pathList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(uploadableAttachments, 10));
            for (Attachment attachment : uploadableAttachments) {
                pathList.add(attachment.path);
            }
            paths = pathList;
        } else {
            paths = kotlin.collections.CollectionsKt.emptyList();
        }
        Article article = new Article(stringOrDefault, stringOrDefault2, stringOrDefault3, stringOrDefault4, stringOrDefault5, n12, n13, paths, new Date());

        int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
        // No view-model coroutine runs here: the built Article is handed to a new
        // ContainerActivity through ContainerLauncher kind 1.
        startActivityWith(ContainerActivity.class, null, new ContainerLauncher(article, 1));
    }

    /**
     * Returns the adapter items whose isLocal is false, in list order. It returns null when the
     * recycler has no adapter or the adapter has no item list. Example: items [local, remote A,
     * remote B] give [A, B].
     */
    public final List<Attachment> getUploadableAttachments() {
        ArticleEditBinding binding = this.binding;
        ArrayList<Attachment> filteredItems = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) binding.createArticleAttachmentRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "createArticleAttachmentRecycler");
        ItemAdapter itemAdapter = (ItemAdapter) recyclerView.getAdapter();
        if (itemAdapter != null) {
            Iterable items = itemAdapter.items;
            if (items != null) {
                filteredItems = new ArrayList<>();
                for (Object item : items) {
                    if (!((Attachment) item).isLocal) {
                        filteredItems.add((Attachment) item);
                    }
                }
            }
        }
        return filteredItems;
    }

    // The placeholder item stays last; other attachments are inserted right before it.
    public final void addAttachment(Attachment attachment) {
        ArticleEditBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemAdapter itemAdapter = (ItemAdapter) ((RecyclerView) binding.createArticleAttachmentRecycler).getAdapter();
        // Without an adapter, which onViewReady sets, the attachment is dropped.
        if (itemAdapter == null) {
            return;
        }

        // A local item is appended at the end. Otherwise, when at least one item exists, the new
        // item goes just before the current last one: for items [P] it is inserted at index 0, the
        // list becomes [X, P], and size() - 2 = 0 is the index reported. An empty list simply gets
        // the item appended.
        if (attachment.isLocal) {
            List listB = TypeIntrinsics.asMutableList(itemAdapter.items);
            if (listB != null) {
                listB.add(attachment);
            }
            itemAdapter.notifyItemInserted(itemAdapter.items.size() - 1);
        } else if (itemAdapter.items.size() >= 1) {
            List listB2 = TypeIntrinsics.asMutableList(itemAdapter.items);
            if (listB2 != null) {
                listB2.add(itemAdapter.items.size() - 1, attachment);
            }
            itemAdapter.notifyItemInserted(itemAdapter.items.size() - 2);
        } else {
            List listB3 = TypeIntrinsics.asMutableList(itemAdapter.items);
            if (listB3 != null) {
                listB3.add(attachment);
            }
            itemAdapter.notifyItemInserted(itemAdapter.items.size() - 1);
        }
    }

    @Override
    public final boolean isBackHandled() {
        // Always returns true, so the back press is consumed here; leaving depends on the choice
        // made in this dialog, which goes to PhotoDialogHandler kind 1. The dialog is shown under
        // the tag "ccd" in the child fragment manager.
        PopupOptions config = new PopupOptions(
                false,
                27
        );
        BaseDialogFragment dialog = new BaseDialogFragment(2131558448);
        dialog.setConfig(config);
        dialog.configure(
                DialogBinder.INSTANCE
        );
        dialog.setClickListener(new PhotoDialogHandler(this, 1));
        dialog.show(getChildFragmentManager(), "ccd");
        return true;
    }

    @Override
    public final void onExitConfirmed() {
        exit();
    }

    public final void showAttachmentOptions(List items) {
        // The items are serialized to JSON under the "list" argument, and the arguments are set
        // first so that getArguments returns the fresh Bundle. The chosen item comes back through
        // ClinicSelectCallback kind 4, which holds both this fragment and the dialog.
        ClinicSelectDialogFragment fragment = new ClinicSelectDialogFragment();
        fragment.setArguments(new Bundle());
        BaseBundle arguments = fragment.getArguments();

        if (arguments != null) {
            arguments.putString("list", UiHelpers.toJsonString(items));
        }

        fragment.onItemSelected = new ClinicSelectCallback(4, this, fragment);
        fragment.show(getChildFragmentManager(), "se");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Context context = getContext();
        MultiLambda resultCallback = new MultiLambda(this, 15);
        // Every result goes first to a_2.z together with MultiLambda kind 15, whatever its code;
        // the branch below adds its own handling only for the two media codes.
        android.support.v4.media.session.a_2.z(requestCode, resultCode, intent, (ContextWrapper) context, resultCallback);

        // A picked video is added as an attachment.
        if (resultCode == -1 && (requestCode == pickMediaRequest || requestCode == pickVideoRequest)) {
            // resultCode -1 is Activity.RESULT_OK, so a cancelled pick adds nothing. Missing model
            // fields fall back to an empty path, "video/mp4" and "mp4"; for example, a model with
            // a null mimeType and the extension "mov" yields "video/mp4" and "mov".
            Uri uri = intent != null ? intent.getData() : null;

            Context context2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
            AttachModel afterPick = ListUtils.modelFromUri(context2, uri);

            String stringOrDefault = UiHelpers.stringOrDefault(afterPick != null ? afterPick.path : null, "");
            String str = afterPick != null ? afterPick.mimeType : null;
            if (str == null) str = "video/mp4";

            String str2 = afterPick != null ? afterPick.extension : null;
            if (str2 == null) str2 = "mp4";

            addAttachment(new Attachment(stringOrDefault, str, str2, null, false, 56));
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only the first grant result is read, where 0 is PackageManager.PERMISSION_GRANTED. An
        // empty array, as returned when the request is interrupted, gives null and nothing opens;
        // on a grant the picker answers through onActivityResult with pickVideoRequest.
        if (requestCode == permissionRequest) {
            Integer n0 = kotlin.collections.ArraysKt.firstOrNull(grantResults);
            if (n0 != null && n0.intValue() == 0) {
                ViewUtils.startVideoPicker(this, pickVideoRequest);
            }
        }
    }


    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        // The first two ids hide the keyboard, using the root's focused child or, when nothing
        // inside the root has focus, the root itself.
        if (id == 2131362202 || id == 2131361967) {
            ArticleEditBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View focusedChild = ((ConstraintLayout) binding.articleCreateRoot).getFocusedChild();
            if (focusedChild == null) {
                ArticleEditBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                focusedChild = (ConstraintLayout) binding2.articleCreateRoot;
                Intrinsics.checkNotNullExpressionValue(focusedChild, "articleCreateRoot");
            }
            ViewUtils.hideKeyboard(focusedChild);
        } else if (id == 2131362201 || id == 2131362199) {
            // If the clinics are already loaded, the picker opens at once; otherwise submitPending
            // is set, a LoadingState is posted and articleCreateLoadJob is launched on the view
            // model's scope instead.
            List d = (List) getViewModel().clinics.getValue();
            if (d != null) {
                showAttachmentOptions(d);
            } else {
                submitPending = true;
                ArticleCreateVM vm = getViewModel();
                vm.loadingStatus.setValue(new LoadingState("", 1));
                BuildersKt.launch(vm.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ArticleCreateLoadJobKt.articleCreateLoadJob(vm, (Continuation) cont));
            }
        } else if (id == 2131362198) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Goes through the activity's back handling rather than finishing directly, so
                // this path matches a system back press.
                activity.onBackPressed();
            }
        } else if (id == 2131362203) {
            submitArticle();
        } else if (id == 2131362206) {
            View view2 = getView();
            if (view2 != null) {
                View findFocus = view2.findFocus();
                if (findFocus != null) {
                    findFocus.clearFocus();
                }
            }

            UserModel user = ViewUtils.getCurrentUser(getContext());
            Clinic clinic = (Clinic) getViewModel().clinic.getValue();
            ArticleCreateVM vm = getViewModel();
            // Unlike submitArticle, a missing user or clinic does not stop this branch: each value
            // becomes an empty string and validateInput decides.
            String userId = UiHelpers.stringOrDefault(user != null ? user.getNameAr() : null, "");
            String userName = UiHelpers.stringOrDefault(user != null ? user.getNameEn() : null, "");
            String clinicId = UiHelpers.stringOrDefault(clinic != null ? clinic.getId() : null, "");
            String clinicNameAr = UiHelpers.stringOrDefault(clinic != null ? clinic.getNameAr() : null, "");
            String clinicNameEn = UiHelpers.stringOrDefault(clinic != null ? clinic.getNameEn() : null, "");
            ArticleEditBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String title = ViewUtils.toStringOrDefault(((TextInputEditText) binding.titleEditText).getText(), "");
            ArticleEditBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String text = ViewUtils.toStringOrDefault(((AnnotationEditText) binding2.articleTextEdit).getText(), "");
            List attachments = getUploadableAttachments();
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(text, "text");
            ArrayList attachmentList = (ArrayList) attachments;

            int validateInput = ArticleCreateVM.validateInput(userId, userName, clinicId, title, text, attachmentList);

            // A failure is posted into vm.submitStatus through a_2.H rather than shown here, so it
            // reaches the ArticleStatusCallback observer registered in onPostCreate.
            if (validateInput != -1) {
                MutableLiveData submitStatus = vm.submitStatus;
                Integer num = validateInput;
                android.support.v4.media.session.a_2.H(submitStatus, new MessageEvent("", num));
            } else {
                // The submit job is launched only when SignInManager.currentUserUid gives a
                // non-blank value; otherwise valid input leads to no visible effect.
                String token = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "");
                if (ViewUtils.isNotBlank(token)) {
                    CoroutineScope scope = vm.getScope();
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> ArticleCreateSubmitJobKt.articleCreateSubmitJob(vm, token, userId, userName, clinicId, clinicNameAr, clinicNameEn, title, text, attachmentList, (Continuation) cont));
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding is assigned before the superclass call so that anything the superclass runs from
        // onViewCreated can already read it.
        binding = ArticleEditBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }
}
