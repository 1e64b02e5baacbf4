/*
 * Drives the form for starting a new discussion. It binds the views by id and sends every click to
 * one handler. It keeps a list of attachments in a recycler. On submit it gathers the signed-in
 * user's details, the text, the chosen colour category and the non-local attachments, then passes
 * them to a coroutine on the view model. onViewCreated must run first, because each method that
 * reads binding throws UninitializedPropertyAccessException while binding is null. Validation
 * results and other status come back through the view model's statusLiveData, which onPostCreate
 * observes.
 */
package app.discuss;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;
import app.article2.AdapterObserver;
import app.article2.MultiClickListener;
import app.consultation2.ViewModelFactoryProvider;
import app.callbacks.ObserverFunctionAdapter;
import app.consultation.Attachment;
import app.consultation.assign.ViewModelOwnerLambda;
import app.consultation.model.UserModel;
import app.consultations.diff.DiscussionCreatorKt;
import app.functions.LambdaWrapper;
import app.injection.LiveDataHelper;
import app.lambdas.LambdaDispatcher;
import app.read.options.ViewUtils;
import strings.StringUtils;
import app.ui.MultiLambda;
import app.ui.adapter2.BindingStateHandler;
import app.ui.adapter.UiActionLambda;
import app.ui.binding.CardItemBinding;
import app.ui.binding.DiscussCreateBinding;
import app.ui.textfield.MultiTextWatcher;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.widget.AnnotationEditText;
import com.solletor.tabibipatients.ui.widget.AnnotationTextView;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.TextStyleToolBarView;
import com.solletor.tabibipatients.uidoctor.vm.DiscussCreateVM;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Implements View.OnClickListener so that the one onClick method can serve as the listener for the
 * container, back, submit and six colour tiles registered in onViewReady.
 */
public final class DiscussCreateFragment extends ChatController implements View.OnClickListener {
    /**
     * Filled only by onViewCreated and null until then. Each reader checks it and throws
     * UninitializedPropertyAccessException naming "binding" rather than a plain
     * NullPointerException.
     */
    public DiscussCreateBinding binding;
    /**
     * Holds the view model behind a Lazy; every use calls getValue() and casts the result to
     * DiscussCreateVM, the class passed to createViewModelLazy.
     */
    public final Lazy viewModel;
    public final int initialMode;

    public DiscussCreateFragment() {
        LambdaWrapper ownerProducer = new LambdaWrapper(this, 9);
        // ownerLazy is shared by the three callbacks passed to createViewModelLazy, so all of them
        // work from one lazily created value rather than each building its own.
        Lazy ownerLazy = UiHelpers.createLazyState(new LambdaWrapper(ownerProducer, 10));
        // The view model class is given as a Kotlin class reference, and the view model is
        // obtained on demand through the returned Lazy.
        viewModel = UiHelpers.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(DiscussCreateVM.class),
                new ViewModelOwnerLambda(ownerLazy, 11),
                new ViewModelOwnerLambda(ownerLazy, 12),
                new ViewModelFactoryProvider(this, ownerLazy, 0));
        initialMode = 1;
    }

    /**
     * Inserts one attachment into the adapter's items and notifies the recycler of the single new
     * position. Local attachments are appended at the end. Others go just before the current last
     * item, so a trailing item stays last. Example: with items [P] (size 1), adding non-local A
     * calls add(0, A), giving [A, P], then notifyItemInserted(2 - 2 = 0). With an empty list, a
     * non-local item is simply appended. If no adapter is set the method does nothing, so the
     * adapter must be attached first.
     */
    public final void addAttachment(Attachment attachment) {
        DiscussCreateBinding ui = this.binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemAdapter adapter = (ItemAdapter) ui.attachmentsRecycler.getAdapter();
        if (adapter == null) {
            return;
        }
        if (attachment.isLocal) {
            // asMutableList casts the Kotlin list to a Java mutable list; a read-only Kotlin list
            // makes it throw ClassCastException instead of returning.
            List list = TypeIntrinsics.asMutableList(adapter.items);
            if (list != null) {
                list.add(attachment);
            }
            // Called after the add, so size - 1 is the index the item was just given.
            adapter.notifyItemInserted(adapter.items.size() - 1);
            return;
        }
        if (adapter.items.size() >= 1) {
            // Real attachments go before the trailing placeholder item.
            List list = TypeIntrinsics.asMutableList(adapter.items);
            if (list != null) {
                list.add(adapter.items.size() - 1, attachment);
            }
            // The size has already grown by one here, so size - 2 is the insert index, the slot
            // just before the trailing item.
            adapter.notifyItemInserted(adapter.items.size() - 2);
        } else {
            List list = TypeIntrinsics.asMutableList(adapter.items);
            if (list != null) {
                list.add(attachment);
            }
            adapter.notifyItemInserted(adapter.items.size() - 1);
        }
    }

    /**
     * Status posts reach BindingStateHandler through this observer, including the validation codes
     * from onClick's submit branch. The observer is registered with the fragment as lifecycle
     * owner.
     */
    @Override
    public final void onPostCreate() {
        ((DiscussCreateVM) this.viewModel.getValue()).statusLiveData.observe(this, new ObserverFunctionAdapter(13, new BindingStateHandler(this, 13)));
    }

    /**
     * Runs once binding exists. It connects the views to this fragment's onClick, links the style
     * toolbar to the editor, and sets up the attachment list with its first item.
     */
    @Override
    public final void onViewReady() {
        DiscussCreateBinding ui = this.binding;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All nine listeners point at this fragment, so onClick tells them apart only by view id.
        ui.containerLayout.setOnClickListener(this);
        ui.backButton.setOnClickListener(this);
        ui.submitButton.setOnClickListener(this);
        ui.categoryDefault.setOnClickListener(this);
        ui.categoryBlue.setOnClickListener(this);
        ui.categoryRed.setOnClickListener(this);
        ui.categoryOrange.setOnClickListener(this);
        ui.categoryCyan.setOnClickListener(this);
        ui.categoryPurple.setOnClickListener(this);
        AnnotationEditText annotationEditText = ui.discussEditText;
        // The toolbar action is bound to the editor's setTextTransformerOnSelectedText, which
        // takes one int as its descriptor shows; the toolbar invokes it on action clicks.
        UiActionLambda transformerAction =
                new UiActionLambda(1,
                        annotationEditText,
                        AnnotationEditText.class,
                        "setTextTransformerOnSelectedText",
                        "setTextTransformerOnSelectedText(I)V",
                        0,
                        10);
        TextStyleToolBarView textStyleToolBarView = ui.textStyleToolBar;
        textStyleToolBarView.setOnActionClick(transformerAction);
        // Both the text watcher and the selection callback are given the whole binding rather than
        // a single view.
        annotationEditText.addTextChangedListener(new MultiTextWatcher(ui, 6));
        annotationEditText.setOnSelectionChange((kotlin.jvm.functions.Function2) new LambdaDispatcher(ui, 23));
        CardItemBinding cardItemBinding = textStyleToolBarView.binding;
        // The toolbar's own binding must already be set or this throws; its icon image is then
        // hidden on this screen.
        if (cardItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        UiHelpers.setGone(cardItemBinding.iconImage);

        // The adapter gets a layout resource id and a binder object.
        ItemAdapter attachmentAdapter = new ItemAdapter(2131558445, app.article2.AttachmentBinder.INSTANCE);

        // Item clicks are routed back to handleAttachmentItemClick on this fragment. Its
        // descriptor takes a View, an int, an Attachment and a String.
        attachmentAdapter.itemConfig = new MultiClickListener(
                4,
                this,
                DiscussCreateFragment.class,
                "handleAttachmentItemClick",
                "handleAttachmentItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/data/model/Attachment;Ljava/lang/String;)V",
                0,
                3);

        RecyclerView recyclerLayout8 = ui.attachmentsRecycler;

        // The adapter must be set before addAttachment, which returns early when the recycler has
        // none.
        recyclerLayout8.setAdapter(attachmentAdapter);
        // Seeds the list with one initial item, so the non-local branch of addAttachment has a
        // last item to insert ahead of.
        Attachment placeHolder = new Attachment("", null, null, null, true, 54);
        addAttachment(placeHolder);
        // The observer is registered after the seed insertion, so it does not receive that first
        // insert notification, only later changes.
        RecyclerView.Adapter adapter = recyclerLayout8.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new AdapterObserver(1, this, ui));
        }
    }

    /**
     * Hands the request code, result code and result data, together with the context and a
     * callback bound to this fragment, to a single helper; no result is handled directly in this
     * class. The context is cast to ContextWrapper, which every Activity is.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Context context = getContext();
        MultiLambda multiLambda = new MultiLambda(this, 18);
        a_2.z(requestCode, resultCode, data, (ContextWrapper) context, multiLambda);
    }

    /**
     * Dispatches on the clicked view's id across four cases: the container, the back button, the
     * submit button and the six colour tiles. An id that matches none of them does nothing.
     */
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int i = v.getId();
        if (i == R.id.containerLayout) {
            DiscussCreateBinding ui = this.binding;
            if (ui == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Keyboard hiding uses the focused child when there is one. It falls back to the
            // container itself when nothing inside has focus, so a tap on empty space still
            // dismisses the keyboard.
            View focusedChild = ui.containerLayout.getFocusedChild();
            if (focusedChild == null) {
                focusedChild = ui.containerLayout;
            }
            ViewUtils.hideKeyboard(focusedChild);
        } else if (i == R.id.backButton) {
            // When no activity is attached, the back tap is ignored.
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (i == R.id.submitButton) {
            UserModel currentUser = ViewUtils.getCurrentUser(getContext());
            DiscussCreateVM viewModel = (DiscussCreateVM) this.viewModel.getValue();
            // Each user field falls back to an empty string, both when no user is signed in and
            // when a single field is null. As a result the non-null checks below always pass, and
            // emptiness is what gets judged instead.
            String nameAr =
                    ViewUtils.orDefault(
                            currentUser != null ? currentUser.getNameAr() : null,
                            ""
                    );
            String nameEn =
                    ViewUtils.orDefault(
                            currentUser != null ? currentUser.getNameEn() : null,
                            ""
                    );
            String clinicId =
                    ViewUtils.orDefault(
                            currentUser != null ? currentUser.getClinicId() : null,
                            ""
                    );
            String clinicAr =
                    ViewUtils.orDefault(
                            currentUser != null ? currentUser.getClinicAr() : null,
                            ""
                    );
            String clinicEn =
                    ViewUtils.orDefault(
                            currentUser != null ? currentUser.getClinicEn() : null,
                            ""
                    );
            DiscussCreateBinding ui = this.binding;
            if (ui == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String value = ViewUtils.textOf(ui.discussEditText);
            // Selected colour tile, 1 (default) when none is selected.
            int category;
            // Default is checked first, then blue through purple, and the first selected tile
            // wins. Example: only red selected, so default and blue fail and red matches, giving
            // category 3. With none selected the result is also 1.
            if (!ui.categoryDefault.isSelected()) {
                if (ui.categoryBlue.isSelected()) {
                    category = 2;
                } else if (ui.categoryRed.isSelected()) {
                    category = 3;
                } else if (ui.categoryOrange.isSelected()) {
                    category = 4;
                } else if (ui.categoryCyan.isSelected()) {
                    category = 5;
                } else if (ui.categoryPurple.isSelected()) {
                    category = 6;
                } else {
                    category = 1;
                }
            } else {
                category = 1;
            }

            // Only non-local attachments are sent, so items flagged isLocal are dropped. list2
            // stays null, not empty, when the recycler has no adapter or the adapter has no items
            // list. An adapter with an empty list gives an empty ArrayList.
            ItemAdapter adapter1 = (ItemAdapter) ui.attachmentsRecycler.getAdapter();
            List items;
            ArrayList list2;
            if (adapter1 != null && (items = adapter1.items) != null) {
                list2 = new ArrayList();
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    if (!((Attachment) obj).isLocal) {
                        list2.add(obj);
                    }
                }
            } else {
                list2 = null;
            }

            Intrinsics.checkNotNullParameter(nameAr, "nameAr");
            Intrinsics.checkNotNullParameter(nameEn, "nameEn");
            Intrinsics.checkNotNullParameter(clinicId, "clinicId");
            Intrinsics.checkNotNullParameter(clinicAr, "clinicAr");
            Intrinsics.checkNotNullParameter(clinicEn, "clinicEn");
            Intrinsics.checkNotNullParameter(value, "text");
            int i8 = 4;
            int i9;
            // Validation runs in order: empty text is reported before a missing clinic id, and -1
            // means both checks passed. Example: text "" with clinicId "" gives code 8; text "hi"
            // with clinicId "" gives 4; both non-empty gives -1 and the request goes ahead.
            if (UiHelpers.isEmptyOrNullString(value)) {
                i9 = 8;
            } else if (UiHelpers.isEmptyOrNullString(clinicId)) {
                i9 = i8;
            } else {
                i9 = -1;
            }

            if (i9 != -1) {
                // A failing check posts its code to statusLiveData, which onPostCreate observes,
                // and nothing is sent.
                LiveDataHelper.postErrorMessage(viewModel, viewModel.statusLiveData, null, i9, 1);
            } else {
                // The author id comes from the view model's sign-in manager with "" as the
                // default. When it is empty, submit does nothing at all and posts no status.
                String id = StringUtils.uidOrDefault(
                        viewModel.signInManager,
                        ""
                );
                if (!UiHelpers.isEmptyOrNullString(id)) {
                    // Creation runs as a coroutine on the view model's scope, so this click
                    // handler returns at once. Every value it needs was read on the main thread
                    // beforehand and is captured by the lambda.
                    BuildersKt.launch(
                            viewModel.getScope(),
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            (scope, cont) -> DiscussionCreatorKt.discussionCreator(
                                    viewModel,
                                    id,
                                    nameAr,
                                    nameEn,
                                    clinicId,
                                    clinicAr,
                                    clinicEn,
                                    value,
                                    category,
                                    list2,
                                    (Continuation) cont
                            )
                    );
                }
            }
        } else if (i == R.id.categoryDefault || i == R.id.categoryBlue || i == R.id.categoryRed
                || i == R.id.categoryOrange || i == R.id.categoryCyan || i == R.id.categoryPurple) {
            // Every tile is cleared first and then the clicked one is selected, so exactly one
            // tile is selected afterwards. The submit branch relies on that state.
            DiscussCreateBinding ui = this.binding;
            if (ui == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imageView = ui.categoryDefault;
            imageView.setSelected(false);
            ImageView imageView2 = ui.categoryBlue;
            imageView2.setSelected(false);
            ImageView imageView3 = ui.categoryRed;
            imageView3.setSelected(false);
            ImageView imageView4 = ui.categoryOrange;
            imageView4.setSelected(false);
            ImageView imageView5 = ui.categoryCyan;
            imageView5.setSelected(false);
            ImageView imageView6 = ui.categoryPurple;
            imageView6.setSelected(false);
            // Unselected tiles are flat except the default tile, which keeps elevation 3. The
            // clicked tile is then raised to 12, which also overrides the default tile's 3 when
            // the default tile is the one clicked.
            imageView.setElevation(3.0f);
            imageView2.setElevation(0.0f);
            imageView3.setElevation(0.0f);
            imageView4.setElevation(0.0f);
            imageView5.setElevation(0.0f);
            imageView6.setElevation(0.0f);
            v.setSelected(true);
            v.setElevation(12.0f);
            // The header text colour starts from one colour resource; only the default tile
            // switches it to another.
            int color = resolveColor(2131099766);
            int i2 = v.getId();
            int rawColor0;
            int rawColor1;
            int rawColor2;
            // Each tile maps to a set of three gradient colours; the default tile and any
            // unmatched id share the same light set.
            if (i2 == R.id.categoryDefault) {
                rawColor0 = Color.parseColor("#ffffff");
                rawColor1 = Color.parseColor("#F1F1F1");
                rawColor2 = Color.parseColor("#FDF6F6");
                color = resolveColor(2131099702);
            } else if (i2 == R.id.categoryBlue) {
                rawColor0 = Color.parseColor("#3F51B5");
                rawColor1 = Color.parseColor("#2196F3");
                rawColor2 = Color.parseColor("#03A9F4");
            } else if (i2 == R.id.categoryRed) {
                rawColor0 = Color.parseColor("#F44336");
                rawColor1 = Color.parseColor("#8F3A34");
                rawColor2 = Color.parseColor("#F34B40");
            } else if (i2 == R.id.categoryOrange) {
                rawColor0 = Color.parseColor("#FF7066");
                rawColor1 = Color.parseColor("#ED4033");
                rawColor2 = Color.parseColor("#F31B0C");
            } else if (i2 == R.id.categoryCyan) {
                rawColor0 = Color.parseColor("#4ACDE4");
                rawColor1 = Color.parseColor("#1FD8F8");
                rawColor2 = Color.parseColor("#04D0F4");
            } else if (i2 == R.id.categoryPurple) {
                rawColor0 = Color.parseColor("#281547");
                rawColor1 = Color.parseColor("#711FF8");
                rawColor2 = Color.parseColor("#6004F6");
            } else {
                rawColor0 = Color.parseColor("#ffffff");
                rawColor1 = Color.parseColor("#F1F1F1");
                rawColor2 = Color.parseColor("#FDF6F6");
            }
            ui.headerText.setTextColor(color);
            // The three colours feed a gradient drawn from bottom-right to top-left with 20 dp
            // corners converted to pixels, and the result replaces the header image.
            int[] colors = new int[] { rawColor0, rawColor1, rawColor2 };
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL, colors);
            drawable.setCornerRadius(UiHelpers.dpToPx(20.0f));
            ui.headerImage.setImageDrawable(drawable);
        }
    }

    /**
     * Looks up every view the screen needs in a fixed order and builds the binding from them. i
     * always holds the id being looked up, so the first null result falls through all the nested
     * checks to the exception carrying that id's resource name. Example: if the attachment
     * recycler is absent, i is 2131362264 when its check fails, and that id's name is reported.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i = 2131362202;
        // This first view is only checked for presence; it is not kept in the binding.
        if ((LinearLayout) a_2.q(view, 2131362202) != null) {
            i = 2131362204;
            ImageView headerImage = (ImageView) a_2.q(view, 2131362204);
            if (headerImage != null) {
                i = 2131362205;
                AnnotationTextView headerText = (AnnotationTextView) a_2.q(view, 2131362205);
                if (headerText != null) {
                    i = 2131362264;
                    RecyclerView attachmentsRecycler = (RecyclerView) a_2.q(view, 2131362264);
                    if (attachmentsRecycler != null) {
                        i = R.id.backButton;
                        ImageView backButton = (ImageView) a_2.q(view, R.id.backButton);
                        if (backButton != null) {
                            i = R.id.submitButton;
                            AppProgressButton submitButton = (AppProgressButton) a_2.q(view, R.id.submitButton);
                            if (submitButton != null) {
                                i = 2131362267;
                                AnnotationEditText discussEditText = (AnnotationEditText) a_2.q(view, 2131362267);
                                if (discussEditText != null) {
                                    i = 2131362268;
                                    TextInputLayout textInputLayout = (TextInputLayout) a_2.q(view, 2131362268);
                                    if (textInputLayout != null) {
                                        i = 2131362269;
                                        TextStyleToolBarView textStyleToolBar = (TextStyleToolBarView) a_2.q(view, 2131362269);
                                        if (textStyleToolBar != null) {
                                            i = R.id.categoryBlue;
                                            ImageView categoryBlue = (ImageView) a_2.q(view, R.id.categoryBlue);
                                            if (categoryBlue != null) {
                                                i = R.id.categoryOrange;
                                                ImageView categoryOrange = (ImageView) a_2.q(view, R.id.categoryOrange);
                                                if (categoryOrange != null) {
                                                    i = R.id.categoryPurple;
                                                    ImageView categoryPurple = (ImageView) a_2.q(view, R.id.categoryPurple);
                                                    if (categoryPurple != null) {
                                                        i = R.id.categoryRed;
                                                        ImageView categoryRed = (ImageView) a_2.q(view, R.id.categoryRed);
                                                        if (categoryRed != null) {
                                                            i = R.id.containerLayout;
                                                            ConstraintLayout containerLayout = (ConstraintLayout) a_2.q(view, R.id.containerLayout);
                                                            if (containerLayout != null) {
                                                                i = R.id.categoryCyan;
                                                                ImageView categoryCyan = (ImageView) a_2.q(view, R.id.categoryCyan);
                                                                if (categoryCyan != null) {
                                                                    i = R.id.categoryDefault;
                                                                    ImageView categoryDefault = (ImageView) a_2.q(view, R.id.categoryDefault);
                                                                    if (categoryDefault != null) {
                                                                        // The root is cast to ScrollView, so a layout with
                                                                        // another root type fails with ClassCastException;
                                                                        // the cast result is not stored.
                                                                        ScrollView rootView = (ScrollView) view;
                                                                        this.binding = new DiscussCreateBinding(headerImage, headerText,
                                                                                attachmentsRecycler, backButton, submitButton,
                                                                                discussEditText, textInputLayout, textStyleToolBar,
                                                                                categoryBlue, categoryOrange, categoryPurple,
                                                                                categoryRed, containerLayout, categoryCyan,
                                                                                categoryDefault);
                                                                        // binding is assigned before the superclass call, so
                                                                        // anything the superclass runs from onViewCreated
                                                                        // already finds it set.
                                                                        super.onViewCreated(view, savedInstanceState);
                                                                        return;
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
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id held in i into
        // its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    /**
     * Layout resource id reported to the superclass; that layout must have a ScrollView root and
     * contain every id checked in onViewCreated.
     */
    @Override
    public final int getLayoutId() {
        return 2131558490;
    }
}
