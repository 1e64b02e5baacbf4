package app.ui;

/* Left out: the imports of the Compose cases
import C0.C0_2;

import G.B0_2;
import G.n0_2;
import G.v0_2;

import K.p0_2;

import L7.k0_2;

import P.K0_2;
*/

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.article2.ArticleCreateFragment;
import app.attach.AttachModel;
import app.clinic.form.ClinicFormFragment;
import app.consultation.Attachment;
import app.consultation.assign.ChatFragment;
import app.messages.ConsultationDraft;
import app.consultation2.ChatUi;
import app.consultation2.CreateConsultationFragment;
import app.contact.SignUpFragment;
import app.dialog.BaseDialogFragment;
import app.discuss.DiscussCreateFragment;
import app.discuss.DiscussDetailFragment;
import app.injection.FailureResult;
import app.injection.InProgressResult;
import app.injection.Result;
// Left out (only the left-out Compose case 6 uses it): import app.lambdas.SwitchLambda;
import app.read.options.ViewUtils;
import app.tasks.PayHistoryLoadJob;
import app.ui.util.UiHelpers;
import app.ui2.PayViewModelHost;

import com.solletor.tabibipatients.R;
/* Left out: the imports of the left-out V2 Compose screens' cases
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2Activity;
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2ViewModel;
import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2Activity;
import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel;
*/
import com.solletor.tabibipatients.ui.vm.AuthVM;
import com.solletor.tabibipatients.ui.vm.TabibiPayVM;
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Several three-argument lambdas share this class; caseIndex selects the body to run.
public final class MultiLambda extends Lambda implements Function3 {
    public final int caseIndex;
    /**
     * The expected type of this object depends on caseIndex. Pairing an index with the wrong
     * object fails with a ClassCastException when invoke runs.
     */
    public final Object captured;


    /**
     * super(3) matches the three arguments of invoke. Indexes 0 to 18 have their own bodies, and
     * any other value runs the last body, which expects a DiscussDetailFragment.
     */
    public MultiLambda(Object captured, int caseIndex) {
        super(3);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Unit unit = Unit.INSTANCE;
        // The path is shared by the attachment cases and starts as null. Each case sets it at most
        // once, from the model first and then from the file.
        String path = null;
        Object captured = MultiLambda.this.captured;
        // Left out (only the left-out Compose cases use it): n7.t_2 emptyMap = n7.t_2.f;
        // Remembered slots are compared by identity against this marker to detect that nothing has
        // been stored yet.
        // Left out (only the left-out Compose cases use it): P.Q_2 empty = P.k_2.a;
        switch (caseIndex) {
        /* Left out: Compose internals (remembered modifier lambdas through the composer)
        case 0:
        {
            c0.o_2 modifier = (c0.o_2) arg1;
            P.o_2 composer = (P.o_2) arg2;
            ((Number) arg3).intValue();
            composer.R(-1608161351);
            Function1 function1 = (Function1) captured;
            boolean changed = composer.f(function1);
            Object rememberedValue = composer.I();
            // The wrapper is rebuilt only when the captured function changes or the slot holds the
            // empty marker. Otherwise the same instance is returned across calls.
            if (changed || rememberedValue == empty) {
                rememberedValue = new ChangeLambda(function1);
                composer.b0(rememberedValue);
            }
            ChangeLambda changeLambda = (ChangeLambda) rememberedValue;
            // Every case that opens with R(...) calls q(false) before it returns. Returning early
            // between the two would break that pairing.
            composer.q(false);
            return changeLambda;
        }
        case 1:
        {
            c0.o_2 modifier = (c0.o_2) arg1;
            P.o_2 composer = (P.o_2) arg2;
            ((Number) arg3).intValue();
            composer.R(-1415685722);
            Callback callback = (Callback) captured;
            boolean changed = composer.f(callback);
            Object rememberedValue = composer.I();
            // Same rule as case 0, keyed on the captured callback.
            if (changed || rememberedValue == empty) {
                rememberedValue = new CallbackLambda(callback);
                composer.b0(rememberedValue);
            }
            CallbackLambda callbackLambda = (CallbackLambda) rememberedValue;
            composer.q(false);
            return callbackLambda;
        }
        */
        case 2:
        {
            BaseDialogFragment baseDialogFragment = (BaseDialogFragment) arg1;
            View view = (View) arg2;
            View.OnClickListener onClickListener = (View.OnClickListener) arg3;

            Intrinsics.checkNotNullParameter(baseDialogFragment, "$this$onPrepareView");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(onClickListener, "clickListener");
            // Cancel and OK share one listener, so any difference between them has to come from
            // the clicked view.
            baseDialogFragment.findView(R.id.cancelBtn).setOnClickListener(onClickListener);
            baseDialogFragment.findView(R.id.btnOk).setOnClickListener(onClickListener);

            // The image URL is the captured string. The trailing 4090 is passed unchanged with the
            // fixed arguments.
            ViewUtils.loadImage((ImageView) baseDialogFragment.findView(R.id.imageView), (String) captured, 0, true, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4090);
            return unit;
        }
        case 3:
        {

            BaseDialogFragment baseDialogFragment = (BaseDialogFragment) arg1;
            View view = (View) arg2;
            View.OnClickListener onClickListener = (View.OnClickListener) arg3;

            Intrinsics.checkNotNullParameter(baseDialogFragment, "$this$onPrepareView");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(onClickListener, "clickListener");
            ((TextView) baseDialogFragment.findView(R.id.titleTv)).setText(R.string.feedback);
            ((EditText) baseDialogFragment.findView(R.id.comment_et)).setText(((ConsultationDraft) captured).text);
            baseDialogFragment.findView(R.id.cnl_btn).setOnClickListener(onClickListener);
            baseDialogFragment.findView(R.id.act_btn).setOnClickListener(onClickListener);
            return unit;
        }
        /* Left out: cases 4-7 are Compose internals (layout measure, text style resolution, a text field's size modifiers)
        case 4:
        {
            z0.G_2 layout = (z0.G_2) arg1;
            z0.D_2 constraints = (z0.D_2) arg2;
            long value = ((W0.a_2) arg3).a;

            long derived = ((B0_2) captured).f;
            // The packed size holds two 32-bit halves: the upper half goes first and the lower
            // half second. For example, (100L << 32) | 40 yields 100 here and 40 on the next line.
            // Each half is passed with two bounds taken from the incoming value.
            int coerceIn = android.support.v4.media.session.a_2.i((int) (derived >> 32), W0.a_2.j(value), W0.a_2.h(value));
            int coerceIn2 = android.support.v4.media.session.a_2.i((int) (derived & 0xffffffffL), W0.a_2.i(value), W0.a_2.g(value));
            // Only the two computed values are written into the incoming value before it is handed
            // to b; the remaining arguments are fixed.
            z0.M measure = constraints.b(W0.a_2.a(value, coerceIn, 0, coerceIn2, 0, 10));
            return layout.z(measure.f, measure.g, emptyMap, new PlacementLambda(measure, 4));
        }
        case 5:
        {
            c0.o_2 composed = (c0.o_2) arg1;
            P.o_2 composer = (P.o_2) arg2;
            ((Number) arg3).intValue();
            composer.R(1582736677);
            W0.b_2 localDensity = (W0.b_2) composer.k(C0_2.f);
            P0.n_2 fontFamilyResolver = (P0.n_2) composer.k(C0_2.i);
            W0.k_2 layoutDirection = (W0.k_2) composer.k(C0_2.l);
            K0.I_2 current = (K0.I_2) captured;

            boolean changed = composer.f(current) | composer.f(layoutDirection);
            Object rememberedValue = composer.I();
            if (changed || rememberedValue == empty) {
                rememberedValue = android.support.v4.media.session.a_2.D(current, layoutDirection);
                composer.b0(rememberedValue);
            }
            K0.I_2 resolvedStyle = (K0.I_2) rememberedValue;

            // This has to run after the style step above, because it reads font fields from the
            // resolved style rather than from the captured one.
            boolean changed2 = composer.f(fontFamilyResolver) | composer.f(resolvedStyle);
            Object rememberedValue2 = composer.I();
            if (changed2 || rememberedValue2 == empty) {
                K0.z_2 nodeData = resolvedStyle.a;
                P0.o_2 fontFamily = nodeData.f;
                P0.y_2 fontWeight = nodeData.c;
                // A missing weight falls back to P0.y_2.k, a missing style to 0 and a missing
                // synthesis to 1.
                P0.y_2 weight = fontWeight == null ? P0.y_2.k : fontWeight;
                P0.u_2 fontStyle = nodeData.d;
                int style = fontStyle != null ? fontStyle.a : 0;
                P0.v_2 fontSynthesis = nodeData.e;
                int synthesis = fontSynthesis != null ? fontSynthesis.a : 1;
                rememberedValue2 = ((P0.p_2) fontFamilyResolver).b(fontFamily, weight, style, synthesis);
                composer.b0(rememberedValue2);
            }
            K0_2 r3 = (K0_2) rememberedValue2;
            Object rememberedValue4 = composer.I();
            if (rememberedValue4 == empty) {
                Object value = r3.getValue();
                B0_2 composeState = new B0_2();
                rememberedValue4 = composeState;
                composeState.a = layoutDirection;
                composeState.b = localDensity;
                composeState.c = fontFamilyResolver;
                composeState.d = current;
                composeState.e = value;
                composeState.f = n0_2.b(current, localDensity, fontFamilyResolver);
                composer.b0(rememberedValue4);
            }
            B0_2 state = (B0_2) rememberedValue4;
            Object first = r3.getValue();
            // The holder is built once per slot and afterwards changed in place, so its f field is
            // recomputed only when the direction, density, resolver, resolved style or resolved
            // font value differs from what it last saw.
            if (layoutDirection != state.a || !Intrinsics.areEqual(localDensity, state.b) || !Intrinsics.areEqual(fontFamilyResolver, state.c) || !Intrinsics.areEqual(resolvedStyle, state.d) || !Intrinsics.areEqual(first, state.e)) {
                state.a = layoutDirection;
                state.b = localDensity;
                state.c = fontFamilyResolver;
                state.d = resolvedStyle;
                state.e = first;
                state.f = n0_2.b(resolvedStyle, localDensity, fontFamilyResolver);
            }
            c0.l_2 companion = c0.l_2.a;
            boolean changed3 = composer.h(state);
            Object rememberedValue3 = composer.I();
            if (changed3 || rememberedValue3 == empty) {
                rememberedValue3 = new MultiLambda(state, 4);
                composer.b0(rememberedValue3);
            }
            // The case-4 lambda reads the holder's f field when measuring, so updating the holder
            // above is enough to change the measured size without rebuilding this lambda.
            c0.o_2 then = androidx.compose.ui.layout.a_2.a(companion, (Function3) rememberedValue3);
            composer.q(false);
            return then;
        }
        case 6:
        {
            c0.o_2 composed = (c0.o_2) arg1;
            P.o_2 composer = (P.o_2) arg2;
            ((Number) arg3).intValue();
            composer.R(-1914520728);
            W0.b_2 localDensity = (W0.b_2) composer.k(C0_2.f);
            Object rememberedValue = composer.I();
            if (rememberedValue == empty) {
                // The state is created once, starting at W0.j_2(0L). The result lambda and the
                // size callback both close over it, so a size written by one is read by the other.
                rememberedValue = P.d_2.I(new W0.j_2(0L), P.Q_2.k);
                composer.b0(rememberedValue);
            }
            P.W_2 state = (P.W_2) rememberedValue;
            K.a0_2 manager = (K.a0_2) captured;

            boolean changed = composer.h(manager);
            Object rememberedValue2 = composer.I();
            if (changed || rememberedValue2 == empty) {
                // Rebuilt only when the manager or the slot changes. SwitchLambda case 18 pairs
                // with K.f0_2 variant 1, as case 7 pairs 19 with 3.
                rememberedValue2 = new SwitchLambda(18, manager, state);
                composer.b0(rememberedValue2);
            }
            Function0 getDialogResult = (Function0) rememberedValue2;

            boolean changed2 = composer.f(localDensity);
            Object rememberedValue3 = composer.I();
            if (changed2 || rememberedValue3 == empty) {
                // Rebuilt when the density changes, because the callback captures the density it
                // was created with.
                rememberedValue3 = new K.f0_2(localDensity, state, 1);
                composer.b0(rememberedValue3);
            }
            Function1 onSizeChanged = (Function1) rememberedValue3;
            w.n_2 spec = K.V_2.a;
            c0.o_2 composed2 = c0.a_2.b(composed, new v0_2(getDialogResult, onSizeChanged));
            composer.q(false);
            return composed2;
        }
        case 7:
        {
            c0.o_2 composed = (c0.o_2) arg1;
            P.o_2 composer = (P.o_2) arg2;
            ((Number) arg3).intValue();
            composer.R(1980580247);
            W0.b_2 localDensity = (W0.b_2) composer.k(C0_2.f);
            Object rememberedValue = composer.I();
            if (rememberedValue == empty) {
                rememberedValue = P.d_2.I(new W0.j_2(0L), P.Q_2.k);
                composer.b0(rememberedValue);
            }
            P.W_2 state = (P.W_2) rememberedValue;
            p0_2 manager = (p0_2) captured;

            boolean changed = composer.h(manager);
            Object rememberedValue2 = composer.I();
            if (changed || rememberedValue2 == empty) {
                // Same shape as case 6, but with a p0_2 manager, SwitchLambda case 19 and K.f0_2
                // variant 3.
                rememberedValue2 = new SwitchLambda(19, manager, state);
                composer.b0(rememberedValue2);
            }
            Function0 getDialogResult = (Function0) rememberedValue2;

            boolean changed2 = composer.f(localDensity);
            Object rememberedValue3 = composer.I();
            if (changed2 || rememberedValue3 == empty) {
                rememberedValue3 = new K.f0_2(localDensity, state, 3);
                composer.b0(rememberedValue3);
            }
            Function1 onSizeChanged = (Function1) rememberedValue3;
            w.n_2 spec = K.V_2.a;
            c0.o_2 composed2 = c0.a_2.b(composed, new v0_2(getDialogResult, onSizeChanged));
            composer.q(false);
            return composed2;
        }
        */
        case 8:
        {
            ((Number) arg1).intValue();
            File file = (File) arg2;
            AttachModel attachModel = (AttachModel) arg3;

            SignUpFragment signUpFragment = (SignUpFragment) captured;
            Context context = signUpFragment.getContext();
            // The model's path takes priority over the file. When both are missing, null is passed
            // to resolveFilePath.
            if (attachModel != null && attachModel.path != null) {
                path = attachModel.path;
            } else {
                path = file != null ? file.getAbsolutePath() : null;
            }
            String resolveFilePath = ViewUtils.resolveFilePath(context, path);
            kotlinx.coroutines.Job coroutineJob = signUpFragment.loadJob;
            // The previous loadJob, if any, is cancelled before the new path is posted.
            if (coroutineJob != null) {
                coroutineJob.cancel((java.util.concurrent.CancellationException) null);
            }
            signUpFragment.getViewModel().postPath(UiHelpers.stringOrDefault(resolveFilePath, ""), String.valueOf(System.currentTimeMillis()));
            return unit;
        }
        case 9:
        {
            ((Number) arg1).intValue();
            File file = (File) arg2;
            AttachModel attachModel = (AttachModel) arg3;

            CreateConsultationFragment createConsultationFragment = (CreateConsultationFragment) captured;

            List list2 = null;
            if (attachModel != null && attachModel.isMulti) {
                Iterable iterable = attachModel.models;
                if (iterable != null) {
                    ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (AttachModel attachModel2 : (Iterable<AttachModel>) iterable) {
                        arrayList.add(ViewUtils.resolveFilePath(createConsultationFragment.getContext(), attachModel2 != null ? attachModel2.path : null));
                    }
                    list2 = arrayList;
                }
            } else {
                Context context = createConsultationFragment.getContext();
                if (attachModel != null && attachModel.path != null) {
                    path = attachModel.path;
                } else if (file != null) {
                    path = file.getAbsolutePath();
                }
                list2 = kotlin.collections.CollectionsKt.listOf(ViewUtils.resolveFilePath(context, path));
            }
            List paths = list2;
            // Multi mode with a null models list yields null, and an empty models list yields an
            // empty list. Both end here with nothing added. Single mode always yields a
            // one-element list, even when no path was found.
            if (paths == null || paths.isEmpty()) {
                return unit;
            }
            // getAndSet(false) reads and clears the flag in one call. Only the first pick after it
            // was set goes to examination items, capped by maxVideoCount. Every later pick goes to
            // attachments, capped by maxPhotoCount, until the flag is set again.
            boolean andSet = createConsultationFragment.isSubmitting.getAndSet(false);
            String defaultValue = "";
            if (andSet) {
                Iterator iterator = kotlin.collections.CollectionsKt.take(paths, createConsultationFragment.maxVideoCount).iterator();
                while (iterator.hasNext()) {
                    String model = UiHelpers.stringOrDefault((String) iterator.next(), defaultValue);
                    String mimeType;
                    // In a multi pick every item gets the mime type and extension of the outer
                    // model, not of its own entry. Without them, every item defaults to
                    // "image/jpg" and "jpg".
                    if (attachModel == null || (mimeType = attachModel.mimeType) == null) {
                        mimeType = "image/jpg";
                    }
                    String extension;
                    if (attachModel == null || (extension = attachModel.extension) == null) {
                        extension = "jpg";
                    }
                    createConsultationFragment.addExaminationItem(new Attachment(model, mimeType, extension, null, false, 56));
                }
            } else {
                Iterator iterator = kotlin.collections.CollectionsKt.take(paths, createConsultationFragment.maxPhotoCount).iterator();
                while (iterator.hasNext()) {
                    String model = UiHelpers.stringOrDefault((String) iterator.next(), defaultValue);
                    String mimeType;
                    if (attachModel == null || (mimeType = attachModel.mimeType) == null) {
                        mimeType = "image/jpg";
                    }
                    String extension;
                    if (attachModel == null || (extension = attachModel.extension) == null) {
                        extension = "jpg";
                    }
                    createConsultationFragment.addAttachmentItem(new Attachment(model, mimeType, extension, null, false, 56));
                }
            }
            return unit;
        }
        /* Left out: only the left-out V2 Compose create/edit screens (ui/consultation/v2 CreateConsultationV2Activity, EditConsultationV2Activity) call cases 10 and 11
        case 10:
        {
            ((Number) arg1).intValue();
            File file = (File) arg2;
            AttachModel attachModel = (AttachModel) arg3;

            CreateConsultationV2Activity createConsultationV2Activity = (CreateConsultationV2Activity) captured;

            String mimeType4;
            String extension2;
            // Anything that is not a PDF is handled as one or more images
            if ((attachModel == null || (mimeType4 = attachModel.mimeType) == null || !H7.i.C0(mimeType4, "pdf", false)) && (attachModel == null || (extension2 = attachModel.extension) == null || !H7.i.C0(extension2, "pdf", false))) {
                List arrayList2 = null;
                if (attachModel != null && attachModel.isMulti) {
                    Iterable iterable2 = attachModel.models;
                    if (iterable2 != null) {
                        ArrayList destination3 = new ArrayList<>(n7.m_2.v0(iterable2));
                        for (AttachModel attachModel4 : (Iterable<AttachModel>) iterable2) {
                            destination3.add(ViewUtils.resolveFilePath(createConsultationV2Activity, attachModel4 != null ? attachModel4.path : null));
                        }
                        arrayList2 = destination3;
                    }
                } else {
                    if (attachModel != null && attachModel.path != null) {
                        path = attachModel.path;
                    } else if (file != null) {
                        path = file.getAbsolutePath();
                    }
                    arrayList2 = c8.l_2.U(ViewUtils.resolveFilePath(createConsultationV2Activity, path));
                }
                List paths2 = arrayList2;
                if (paths2 != null && !paths2.isEmpty()) {
                    int companion = CreateConsultationV2Activity.companion;
                    CreateConsultationV2ViewModel viewModel = createConsultationV2Activity.getViewModel();
                    // The number of images added is bounded through maxItems. Mime type and
                    // extension come from the outer model for every item.
                    Iterable localIterable = n7.k_2.Q0(createConsultationV2Activity.maxItems, paths2);
                    ArrayList arrayList = new ArrayList<>(n7.m_2.v0(localIterable));
                    for (String model : (Iterable<String>) localIterable) {
                        String resolved = UiHelpers.stringOrDefault(model, "");
                        String mimeType;
                        if (attachModel == null || (mimeType = attachModel.mimeType) == null) {
                            mimeType = "image/jpg";
                        }
                        String extension;
                        if (attachModel == null || (extension = attachModel.extension) == null) {
                            extension = "jpg";
                        }
                        arrayList.add(new Attachment(resolved, mimeType, extension, null, false, 56));
                    }
                    viewModel.addSymptoms(arrayList);
                }
                return unit;
            }
            // PDFs skip resolveFilePath and the item cap, and always add exactly one attachment.
            // The mime type defaults to "application/pdf" and the extension to "pdf".
            if (attachModel != null && attachModel.path != null) {
                path = attachModel.path;
            } else if (file != null) {
                path = file.getAbsolutePath();
            }
            int companion2 = CreateConsultationV2Activity.companion;
            CreateConsultationV2ViewModel viewModel2 = createConsultationV2Activity.getViewModel();
            String attchmentValue = UiHelpers.stringOrDefault(path, "");
            String mimeType5;
            if (attachModel == null || (mimeType5 = attachModel.mimeType) == null) {
                mimeType5 = "application/pdf";
            }
            String extension5;
            if (attachModel == null || (extension5 = attachModel.extension) == null) {
                extension5 = "pdf";
            }
            viewModel2.addSymptoms(c8.l_2.U(new Attachment(attchmentValue, mimeType5, extension5, null, false, 56)));
            return unit;
        }

        case 11:
        {
            ((Number) arg1).intValue();
            File file = (File) arg2;
            AttachModel attachModel = (AttachModel) arg3;

            EditConsultationV2Activity editConsultationV2Activity = (EditConsultationV2Activity) captured;

            List list4 = null;
            if (attachModel != null && attachModel.isMulti) {
                Iterable iterable = attachModel.models;
                if (iterable != null) {
                    ArrayList destination4 = new ArrayList<>(n7.m_2.v0(iterable));
                    for (AttachModel attachModel3 : (Iterable<AttachModel>) iterable) {
                        destination4.add(ViewUtils.resolveFilePath(editConsultationV2Activity, attachModel3 != null ? attachModel3.path : null));
                    }
                    list4 = destination4;
                }
            } else {
                if (attachModel != null && attachModel.path != null) {
                    path = attachModel.path;
                } else if (file != null) {
                    path = file.getAbsolutePath();
                }
                list4 = c8.l_2.U(ViewUtils.resolveFilePath(editConsultationV2Activity, path));
            }

            String attachmentUri = "";
            List pathList = list4;
            if (pathList == null || pathList.isEmpty()) {
                return unit;
            }
            int companion3 = EditConsultationV2Activity.companion;
            EditConsultationV2ViewModel viewModel3 = editConsultationV2Activity.getViewModel();
            // The count passed here comes from the activity's requestCode field.
            Iterable localIterable = n7.k_2.Q0(editConsultationV2Activity.requestCode, pathList);

            ArrayList destination5 = new ArrayList<>(n7.m_2.v0(localIterable));
            for (String model : (Iterable<String>) localIterable) {
                String resolved = UiHelpers.stringOrDefault(model, attachmentUri);
                String mimeType;
                if (attachModel == null || (mimeType = attachModel.mimeType) == null) {
                    mimeType = "image/jpg";
                }
                String extension;
                if (attachModel == null || (extension = attachModel.extension) == null) {
                    extension = "jpg";
                }
                destination5.add(new Attachment(resolved, mimeType, extension, null, false, 56));
            }
            P.d0_2 lastUpdated = viewModel3.lastUpdated;
            I7.b_2 list5 = (I7.b_2) lastUpdated.getValue();
            I7.b_2 consultationItemList;
            // New items are combined with the list already held in lastUpdated. When it holds
            // nothing, or the combination gives null, the new items alone become its value.
            if (list5 == null || (consultationItemList = c8.d_2.R(n7.k_2.N0(list5, destination5))) == null) {
                consultationItemList = c8.d_2.R(destination5);
            }
            lastUpdated.setValue(consultationItemList);
            return unit;
        }
        */
        case 12:
        {
            ((Number) arg1).intValue();
            File file = (File) arg2;
            AttachModel attachModel = (AttachModel) arg3;

            // The model's path wins, then the file's absolute path. The result is used as-is,
            // without resolveFilePath.
            String str3 = attachModel != null ? attachModel.path : null;
            if (str3 == null) {
                str3 = file != null ? file.getAbsolutePath() : null;
            }
            String str4 = str3;
            // This returns when the path is null or empty, so the non-null check below cannot
            // fail.
            if (!(true ^ UiHelpers.isEmptyOrNullString(str4))) {
                return unit;
            }
            System.out.println((Object) "pay, attachmednt added");
            PayViewModelHost payViewModelHost = (PayViewModelHost) captured;
            TabibiPayVM tabibiPayVM = (TabibiPayVM) payViewModelHost.viewModel.getValue();
            Intrinsics.checkNotNull(str4);
            // The mime type is left null when the model has none. Only the extension has a
            // default.
            String mimeType = attachModel != null ? attachModel.mimeType : null;
            String extension;
            if (attachModel == null || (extension = attachModel.extension) == null) {
                extension = "jpg";
            }
            Attachment attachment3 = new Attachment(str4, mimeType, extension, null, false, 56);
            android.support.v4.media.session.a_2.H(tabibiPayVM.payLiveData, attachment3);
            Result it5 = (Result) tabibiPayVM.paymentStatus.getValue();

            // A failed payment is retried once an attachment is added
            if (it5 != null && it5.getValue() instanceof FailureResult) {
                InProgressResult inProgress = new InProgressResult(null);
                Result it6 = new Result(inProgress);
                android.support.v4.media.session.a_2.H(tabibiPayVM.paymentStatus, it6);

                PayHistoryLoadJob localjob = new PayHistoryLoadJob(tabibiPayVM);
                android.support.v4.media.session.a_2.x(tabibiPayVM, (scope, cont) -> localjob.run((kotlin.coroutines.Continuation) cont));
            }
            return unit;
        }
        /* Left out: case 13 is the compiled form of chat/ChatFragment.kt's own onActivityResult callback (app/consultation/assign/ChatFragment.kt, built, sends the picked file through handleInputAction itself); case 14 is Compose internals (an animated item's lookahead measure)
        case 13:
        {
            ((Number) arg1).intValue();
            File file = (File) arg2;
            AttachModel attachModel = (AttachModel) arg3;

            ChatFragment chatFragment = (ChatFragment) captured;
            Context context = chatFragment.getContext();
            if (attachModel != null && attachModel.path != null) {
                path = attachModel.path;
            } else {
                path = file != null ? file.getAbsolutePath() : null;
            }
            // A null resolved path becomes "", so an attachment is always sent, even when neither
            // the model nor the file gave a path.
            String resolveFilePath = UiHelpers.stringOrDefault(ViewUtils.resolveFilePath(context, path), "");

            String mimeType2 = attachModel != null ? attachModel.mimeType : null;
            String str7 = "image/jpg";
            if (mimeType2 == null) {
                mimeType2 = str7;
            }
            String suffix = attachModel != null ? attachModel.extension : null;
            if (suffix == null) {
                suffix = "jpg";
            }
            Attachment attachment4 = new Attachment(resolveFilePath, mimeType2, suffix, null, false, 56);

            // Each pick is sent as its own ChatUi with empty text strings, through the fragment's
            // current inputAction.
            chatFragment.handleInputAction(new ChatUi("", "", true, false, attachment4, null, 0, null, null, null, null, null, null, 65512), chatFragment.inputAction);
            return unit;
        }
        case 14: {
            z0.G_2 measureScope11 = (z0.G_2) arg1;
            z0.D_2 constraints = (z0.D_2) arg2;
            z0.M measure = constraints.b(((W0.a_2) arg3).a);

            // While looking ahead, a hidden item reports a zero size
            long packedValue = measureScope11.q()
                    ? !((Boolean) ((w.i0_2) captured).d.getValue()).booleanValue() ? 0L : c8.l_2.b(measure.f, measure.g)
                    : c8.l_2.b(measure.f, measure.g);
            // The upper 32 bits become the first size argument and the lower 32 bits the second.
            return measureScope11.z((int) (packedValue >> 32), (int) (packedValue & 4294967295L), emptyMap, new PlacementLambda(measure, 9));
        }
        */
        case 15:
        {
            ((Number) arg1).intValue();
            File file = (File) arg2;
            AttachModel attachModel = (AttachModel) arg3;
            ArticleCreateFragment articleCreateFragment = (ArticleCreateFragment) captured;
            Context context = articleCreateFragment.getContext();
            if (attachModel != null && attachModel.path != null) {
                path = attachModel.path;
            } else {
                path = file != null ? file.getAbsolutePath() : null;
            }
            String resolveFilePath = ViewUtils.resolveFilePath(context, path);
            // An empty resolved path adds nothing. The path is only defaulted to "" after this
            // check passes.
            if (UiHelpers.isNotEmptyValue(resolveFilePath)) {
                String attachmentPath = UiHelpers.stringOrDefault(resolveFilePath, "");
                String mimeType3 = attachModel != null ? attachModel.mimeType : null;
                String str10 = "image/jpg";
                if (mimeType3 == null) {
                    mimeType3 = str10;
                }
                String suffix2 = attachModel != null ? attachModel.extension : null;
                articleCreateFragment.addAttachment(new Attachment(attachmentPath, mimeType3, suffix2 == null ? "jpg" : suffix2, null, false, 56));
            }
            return unit;
        }
        case 16:
        {
            ((Number) arg1).intValue();
            File file = (File) arg2;
            AttachModel attachModel = (AttachModel) arg3;

            ClinicFormFragment clinicFormFragment = (ClinicFormFragment) captured;
            Context context = clinicFormFragment.getContext();
            String str12 = attachModel != null ? attachModel.path : null;
            if (str12 == null) {
                str12 = file != null ? file.getAbsolutePath() : null;
            }
            String resolveFilePath = ViewUtils.resolveFilePath(context, str12);
            if (UiHelpers.isEmptyOrNullString(resolveFilePath) == true) {
                return unit;
            }
            // The flag is consumed by this read. A pending pick is posted to accountState with a
            // fixed "image/jpeg" and "jpg", whatever the model says. Any other pick restarts the
            // path upload.
            if (clinicFormFragment.attachmentPending.getAndSet(false)) {
                AuthVM authVM = clinicFormFragment.getAuthVM();
                String filePath = UiHelpers.stringOrDefault(resolveFilePath, "");

                androidx.lifecycle.MutableLiveData mutableLiveData2 = authVM.accountState;
                String suffixed = UiHelpers.stringOrDefault(filePath, "");
                // The last argument here is 40, not the 56 used elsewhere.
                Attachment attachment5 = new Attachment(suffixed, "image/jpeg", "jpg", null, false, 40);
                android.support.v4.media.session.a_2.H(mutableLiveData2, attachment5);
            } else {
                // The earlier loadJob is cancelled before a new path is posted, so that only
                // the latest pick follows.
                kotlinx.coroutines.Job coroutineJob = clinicFormFragment.loadJob;
                if (coroutineJob != null) {
                    coroutineJob.cancel((java.util.concurrent.CancellationException) null);
                }
                // Each post carries the current time in milliseconds as a string, so two posts of
                // the same path usually carry different second values.
                clinicFormFragment.getAuthVM().postPath(UiHelpers.stringOrDefault(resolveFilePath, ""), String.valueOf(System.currentTimeMillis()));
            }
            return unit;
        }
        /* Left out: Compose internals (an onSizeChanged modifier's size change)
        case 17:
        {
            v0.o_2 change = (v0.o_2) arg1;
            v0.o_2 previous = (v0.o_2) arg2;
            long value = ((i0.c_2) arg3).a;

            long size = previous.c;
            ((G.d0_2) captured).g.b(size);
            return Unit.INSTANCE;
        }
        */
        case 18:
        {
            ((Number) arg1).intValue();
            File file = (File) arg2;
            AttachModel attachModel = (AttachModel) arg3;

            DiscussCreateFragment discussCreateFragment = (DiscussCreateFragment) captured;
            Context context = discussCreateFragment.getContext();
            String str14 = attachModel != null ? attachModel.path : null;
            if (str14 == null) {
                str14 = file != null ? file.getAbsolutePath() : null;
            }
            String resolveFilePath = ViewUtils.resolveFilePath(context, str14);
            // The path is checked before stringOrEmpty, so an empty result never becomes an
            // attachment.
            if (UiHelpers.isNotEmptyValue(resolveFilePath)) {
                String attachmentUri = ViewUtils.orDefault(resolveFilePath, "");
                String mimeType4 = attachModel != null ? attachModel.mimeType : null;
                String str15 = "image/jpg";
                if (mimeType4 == null) {
                    mimeType4 = str15;
                }
                String suffix3 = attachModel != null ? attachModel.extension : null;
                if (suffix3 == null) {
                    suffix3 = "jpg";
                }
                discussCreateFragment.addAttachment(new Attachment(attachmentUri, mimeType4, suffix3, null, false, 56));
            }
            return unit;
        }
        // The compiled code's default; 19 here so the indexes whose cases are left out (16 of
        // ClinicFormFragment) still return Unit instead of reaching this cast.
        case 19:
        {
            ((Number) arg1).intValue();
            File file = (File) arg2;
            AttachModel attachModel = (AttachModel) arg3;
            String str18 = attachModel != null ? attachModel.path : null;
            if (str18 == null) {
                str18 = file != null ? file.getAbsolutePath() : null;
            }
            DiscussDetailFragment discussDetailFragment = (DiscussDetailFragment) captured;
            String resolveFilePath = ViewUtils.resolveFilePath(discussDetailFragment.getContext(), str18);
            // Nothing is added unless isFileValid accepts the resolved path. The whole case
            // returns Unit either way.
            if (ViewUtils.isFileValid(resolveFilePath)) {
                DiscussDetailVM vm = discussDetailFragment.getViewModel();
                String filePath = UiHelpers.stringOrDefault(resolveFilePath, "");
                String mimeType = attachModel != null ? attachModel.mimeType : null;

                String str21 = "image/jpg";
                if (mimeType == null) {
                    mimeType = str21;
                }
                String suffix = attachModel != null ? attachModel.extension : null;
                if (suffix == null) {
                    suffix = "jpg";
                }
                androidx.lifecycle.MutableLiveData liveData2 = vm.attachments;
                List value2 = (List) liveData2.getValue();
                // A null current value counts as an empty list, so the first attachment starts a
                // new list. The list is then set back with setValue rather than edited in place.
                ArrayList attachments = new ArrayList(value2 == null ? EmptyList.INSTANCE : value2);
                // Unlike the other cases, 24 is passed as the last argument here.
                attachments.add(new Attachment(filePath, mimeType, suffix, null, false, 24));
                liveData2.setValue(attachments);
            }
            return unit;
        }
    }
    // Cases left out of the build return nothing.
    return unit;
    }





}
