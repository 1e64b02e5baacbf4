/*
 * Shows the article create form pre-filled from an Article held in the fragment's saved arguments,
 * and turns the edited form back into an Article. onViewCreated binds the layout into binding3
 * first. onViewReady then copies the saved article's clinic into the create view model, fills the
 * title and text inputs, lists its tag urls as image attachments and wires the save button.
 * submitArticle validates the inputs, builds a new Article from the saved writer names, the
 * selected clinic and the form, and launches ContainerActivity with it. onPostCreate observes
 * ArticleUpdateVM.updateState, and showSavedAndExit closes the host activity with an OK result
 * after a success message.
 */
package app.article2;

import app.binding.ArticleEditBinding;

import K3.ItemAdapter;

import app.suppliers.ValueSupplier;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.article.ContainerLauncher;

import app.callbacks.ObserverFunctionAdapter;

import app.consultation.Attachment;

import app.consultation.assign.ViewModelOwnerLambda;

import app.consultation.model.Article;

import app.injection.MessageEvent;

import app.lambdas.SavedStateProvider;

import app.listeners.ClickDispatcher;

import app.read.options.ViewUtils;

import app.ui.adapter2.BindingStateHandler;

import app.ui.util.UiHelpers;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.widget.AnnotationEditText;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.uidoctor.vm.ArticleCreateVM;
import com.solletor.tabibipatients.uidoctor.vm.ArticleUpdateVM;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Edits an existing article read from the saved arguments, reusing the create form. The save
 * button writes it back (ClickDispatcher kind 9).
 */
public final class ArticleEditFragment extends ArticleCreateFragment {
    /**
     * View binding for the edit layout, set in onViewCreated; every reader throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public ArticleEditBinding binding3;
    /**
     * Lazily resolved ArticleUpdateVM, kept apart from the create view model that getViewModel
     * returns; only its updateState is read here.
     */
    public final ViewModelLazy viewModel3;
    /**
     * Lazy holder of the Article passed in through the saved arguments under the "bun_u" key; it
     * may yield null, and every reader checks for that.
     */
    public final Lazy savedArgs;

    public ArticleEditFragment() {
        // With classId 1 this lambda returns the fragment itself, and the lazy state built from it
        // feeds both owner lambdas and the factory lambda below.
        FragmentCloseLambda fragmentCloseLambda = new FragmentCloseLambda(this, 1);
        Lazy lazyState = UiHelpers.createLazyState(new ValueSupplier(fragmentCloseLambda, 5));
        // ViewModelFactoryLambda case 1 uses the lazy owner's default factory when it has one and
        // falls back to this fragment's own.
        this.viewModel3 = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ArticleUpdateVM.class), new ViewModelOwnerLambda(lazyState, 7), new ViewModelOwnerLambda(lazyState, 8), new ViewModelFactoryLambda(1, this, lazyState));
        MessageClickListener articleArgs = MessageClickListener.ARTICLE_ARGS;
        this.savedArgs = UiHelpers.lazyValue(new SavedStateProvider(this, articleArgs, "bun_u"));
    }

    /**
     * Returns the same lazily read value on every call, so the repeated calls below all see one
     * Article or all see null.
     */
    public final Article getArticle() {
        return (Article) this.savedArgs.getValue();
    }

    @Override
    public final void showSavedAndExit() {
        // The 2000 passed here matches the 2000 ms delay below, after which FragmentCloseLambda
        // case 0 sets an OK result and finishes the activity.
        showSnackbar(R.string.save_article_success, 2000);
        runDelayed(2000L, new FragmentCloseLambda(this, 0));
    }


    /**
     * When validation fails, this only shows a status. When it passes, the new Article is sent on
     * through ContainerActivity rather than through viewModel3.
     */
    @Override
    public final void submitArticle() {
        Clinic clinic = (Clinic) getViewModel().clinic.getValue();
        getViewModel();
        Article current = getArticle();
        String strN1 = ViewUtils.textOrDefault(current != null ? current.writerNameAr : null, "");
        Article current2 = getArticle();
        String strN12 = ViewUtils.textOrDefault(current2 != null ? current2.writerNameEn : null, "");
        // A missing clinic or missing writer names become empty strings here, and validateInput
        // decides whether those empty values are accepted.
        String strN13 = ViewUtils.textOrDefault(clinic != null ? clinic.getId() : null, "");
        ArticleEditBinding articleEditBinding = this.binding3;
        if (articleEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String strN14 = ViewUtils.textOrDefault(((TextInputEditText) articleEditBinding.titleInput).getText(), "");
        ArticleEditBinding articleEditBinding1 = this.binding3;
        if (articleEditBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A result of -1 means the form passed. Any other value is wrapped in a MessageEvent with
        // empty text and shown through showStatus, and the method returns before building
        // anything.
        int iValidateInput = ArticleCreateVM.validateInput(strN1, strN12, strN13, strN14, ViewUtils.textOrDefault(((AnnotationEditText) articleEditBinding1.textInput).getText(), ""), (ArrayList) getUploadableAttachments());
        if (iValidateInput != -1) {
            Integer integer = iValidateInput;
            showStatus(new MessageEvent("", integer));
            return;
        }
        // The same values are read a second time for the Article, now with the clinic's Arabic and
        // English names added. The clinic is the one read from the view model at the start.
        Article current3 = getArticle();
        String strN15 = ViewUtils.textOrDefault(current3 != null ? current3.writerNameAr : null, "");
        Article current4 = getArticle();
        String strN16 = ViewUtils.textOrDefault(current4 != null ? current4.writerNameEn : null, "");
        String strN17 = ViewUtils.textOrDefault(clinic != null ? clinic.getId() : null, "");
        String strN18 = ViewUtils.textOrDefault(clinic != null ? clinic.getNameAr() : null, "");
        String strN19 = ViewUtils.textOrDefault(clinic != null ? clinic.getNameEn() : null, "");
        ArticleEditBinding articleEditBinding2 = this.binding3;
        if (articleEditBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String strN110 = ViewUtils.textOrDefault(((TextInputEditText) articleEditBinding2.titleInput).getText(), "");
        ArticleEditBinding articleEditBinding3 = this.binding3;
        if (articleEditBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String strN111 = ViewUtils.textOrDefault(((AnnotationEditText) articleEditBinding3.textInput).getText(), "");
        Iterable uploadableAttachments = getUploadableAttachments();
        List list;
        // Attachments become their urls in the same order. With no attachments, an empty list is passed
        // instead.
        if (uploadableAttachments != null) {
            ArrayList urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uploadableAttachments, 10));
            for (Attachment attachment : (Iterable<Attachment>) uploadableAttachments) {
                urls.add(attachment.url);
            }
            list = urls;
        } else {
            list = CollectionsKt.emptyList();
        }
        // The new Article is dated now, not with the saved article's date.
        Date date = new Date();
        Article article = new Article(strN15, strN16, strN17, strN18, strN19, strN110, strN111, list, date);
        int i = ContainerActivity.DEFAULT_FRAGMENT;
        // ContainerLauncher kind 3 carries the new Article into the started activity.
        startActivityWith(ContainerActivity.class, null, new ContainerLauncher(article, 3));
    }

    @Override
    public final void onPostCreate() {
        super.onPostCreate();
        // updateState is observed with this fragment as lifecycle owner. BindingStateHandler kind
        // 7 gets changes only while the fragment is at least started, and the observer is dropped
        // when the fragment is destroyed.
        MutableLiveData updateState = ((ArticleUpdateVM) this.viewModel3.getValue()).updateState;
        BindingStateHandler bindingStateHandler = new BindingStateHandler(this, 7);
        updateState.observe(this, new ObserverFunctionAdapter(12, bindingStateHandler));
    }

    @Override
    public final void onViewReady() {
        ArticleEditBinding articleEditBinding = this.binding3;
        if (articleEditBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        super.onViewReady();
        ArticleCreateVM viewModel = getViewModel();
        Article current;
        Article current2;
        Article current3;
        Article current4;
        // The clinic comes wholly from the saved article. Its clinicId fills the id and, through
        // fromText, the fourth argument, and the last three arguments are fixed as 0, null, null.
        Clinic clinic = new Clinic(ViewUtils.textOrDefault((current = getArticle()) != null ? current.clinicId : null, ""),
                ViewUtils.textOrDefault((current2 = getArticle()) != null ? current2.clinicAr : null, ""),
                ViewUtils.textOrDefault((current3 = getArticle()) != null ? current3.clinicEn : null, ""),
                ViewUtils.fromText(ViewUtils.textOrDefault((current4 = getArticle()) != null ? current4.clinicId : null, "")), 0, null, null);
        // Passes the create view model's clinic LiveData and the built Clinic to H.
        android.support.v4.media.session.a_2.H(viewModel.clinic, clinic);
        Article current5 = getArticle();
        String title = current5 != null ? current5.title : null;
        ((TextInputEditText) articleEditBinding.titleInput).setText(title);
        Article current6 = getArticle();
        String text = current6 != null ? current6.text : null;
        ((AnnotationEditText) articleEditBinding.textInput).setText(text);
        Article current7 = getArticle();
        Iterable tags;
        ArrayList arrayList;
        // Each tag url becomes one Attachment typed "image/jpg" with an empty first field. For
        // example, tags ["u1", "u2"] give two such items in that order. With no article or null
        // tags, the adapter is left untouched.
        if (current7 != null && (tags = current7.tags) != null) {
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
            for (String url : (Iterable<String>) tags) {
                arrayList.add(new Attachment("", "image/jpg", "jpg", url, false, 32));
            }
        } else {
            arrayList = null;
        }
        if (arrayList != null) {
            ArticleEditBinding articleEditBinding2 = this.binding3;
            if (articleEditBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Assumes the recycler's adapter is an ItemAdapter; when none is set yet, the
            // attachments are not shown.
            ItemAdapter itemAdapter = (ItemAdapter) ((RecyclerView) articleEditBinding2.recyclerView).getAdapter();
            if (itemAdapter != null) {
                itemAdapter.setItems(arrayList);
                itemAdapter.notifyDataSetChanged();
            }
        }
        // Kind 9 ties the save click to this fragment and its binding.
        ClickDispatcher clickDispatcher = new ClickDispatcher(9, this, articleEditBinding);
        ((AppProgressButton) articleEditBinding.saveButton).setOnClickListener(clickDispatcher);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding3 is set before super.onViewCreated, so any override reached from the parent's
        // setup already finds it.
        this.binding3 = ArticleEditBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }
}
