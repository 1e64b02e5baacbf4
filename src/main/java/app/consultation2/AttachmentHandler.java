/*
 * Handles two callbacks of three arguments, chosen by kind and sharing the owning fragment for
 * strings, views and the view model. Kind 0 receives a File and an AttachModel, sorts the
 * attachment into image or PDF from its mime type and extension, and hands an Attachment with
 * fallback type values to a_2.H together with the view model's attachmentData. Any other file type
 * shows an error Snackbar and schedules a RetryAction instead. Every other kind fills a
 * connection-lost alert dialog, wiring one click listener to both buttons and tinting the first
 * green.
 */
package app.consultation2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import app.attach.AttachModel;
import app.consultation.Attachment;
import app.dialog.BaseDialogFragment;
import app.listeners.RetryAction;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import java.io.File;

public final class AttachmentHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final ConsultFragment fragment;
    /**
     * Fixed at construction; 0 selects attachment handling and every other value the dialog setup.
     */
    public final int kind;

    public AttachmentHandler(ConsultFragment consultationDetailFragment, int i10) {
        super(3);
        this.kind = i10;
        this.fragment = consultationDetailFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                int ignored = ((Number) obj).intValue();
                File file = (File) obj2;
                AttachModel attachModel = (AttachModel) obj3;
                String path = null;
                boolean z = true;
                // z ends true for an image: a mime type starting with "image", or an extension
                // starting with "jpg" or "png". The checks are case-sensitive, so extension "png"
                // with a null mime type passes, while "JPG" or "jpeg" leaves z false.
                if ((attachModel == null || attachModel.mimeType == null || !kotlin.text.StringsKt.startsWith(attachModel.mimeType, "image", false)) && (attachModel == null || attachModel.extension == null || !kotlin.text.StringsKt.startsWith(attachModel.extension, "jpg", false))) {
                    if (attachModel == null || attachModel.extension == null || !kotlin.text.StringsKt.startsWith(attachModel.extension, "png", false)) {
                        z = false;
                    }
                }
                if (!z) {
                    // A PDF needs "pdf" anywhere in the mime type, as in "application/pdf", or an
                    // extension starting with "pdf"; anything else falls to the error path.
                    if (attachModel == null || attachModel.mimeType == null || !kotlin.text.StringsKt.contains(attachModel.mimeType, "pdf", false)) {
                        if (attachModel == null || attachModel.extension == null || !kotlin.text.StringsKt.startsWith(attachModel.extension, "pdf", false)) {
                            // The message is formatted with the mime type, with the extension and
                            // then an empty string as the fallbacks given to
                            // UiHelpers.stringOrDefault.
                            String string = this.fragment.getString(R.string.error_file_type, UiHelpers.stringOrDefault(attachModel != null ? attachModel.mimeType : null, UiHelpers.stringOrDefault(attachModel != null ? attachModel.extension : null, "")));
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            if (!kotlin.text.StringsKt.isBlank(string)) {
                                // The Snackbar duration and the runDelayed delay use the same
                                // value, 3200.
                                com.google.android.material.snackbar.Snackbar.make(this.fragment.requireView(), string, 3200).show();
                                this.fragment.runDelayed(3200, new RetryAction(this.fragment, 20));
                            }
                            // Unsupported files return here, so nothing reaches the view model.
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    // The model's path wins over the File; if both are missing, path stays null
                    // and becomes "" below.
                    if (attachModel != null && attachModel.path != null) {
                        path = attachModel.path;
                    } else if (file != null) {
                        path = file.getAbsolutePath();
                    }
                    DetailConsultationVM viewModel = this.fragment.getViewModel();
                    String filePath = UiHelpers.stringOrDefault(path, "");
                    String str = attachModel != null ? attachModel.mimeType : null;
                    // PDF fallbacks fill only missing fields, so a model with mime type
                    // "application/pdf" and no extension gets extension "pdf".
                    if (str == null) {
                        str = "application/pdf";
                    }
                    String str2 = attachModel != null ? attachModel.extension : null;
                    if (str2 == null) {
                        str2 = "pdf";
                    }
                    Attachment attachment = new Attachment(filePath, str, str2, null, false, 56);
                    android.support.v4.media.session.a_2.H(viewModel.attachmentData, attachment);
                    return kotlin.Unit.INSTANCE;
                }
                // Images, unlike PDFs, go through ViewUtils.resolveFilePath with the fragment's
                // context, which Fragment.getContext returns as null once the fragment is
                // detached.
                Context context2 = this.fragment.getContext();
                if (attachModel != null && attachModel.path != null) {
                    path = attachModel.path;
                } else if (file != null) {
                    path = file.getAbsolutePath();
                }
                String resolvePath = ViewUtils.resolveFilePath(context2, path);
                DetailConsultationVM viewModel2 = this.fragment.getViewModel();
                String imagePath = UiHelpers.stringOrDefault(resolvePath, "");
                String str3 = attachModel != null ? attachModel.mimeType : null;
                // Image fallbacks apply per field: a mime type of "image/png" with a null
                // extension still gets extension "jpg".
                if (str3 == null) {
                    str3 = "image/jpg";
                }
                String str4 = attachModel != null ? attachModel.extension : null;
                if (str4 == null) {
                    str4 = "jpg";
                }
                Attachment attachment2 = new Attachment(imagePath, str3, str4, null, false, 56);
                android.support.v4.media.session.a_2.H(viewModel2.attachmentData, attachment2);
                return kotlin.Unit.INSTANCE;
            default:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) obj;
                View view = (View) obj2;
                View.OnClickListener onClickListener = (View.OnClickListener) obj3;
                // These checks throw on a null receiver, view or listener before any view is
                // touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseDialogFragment, "$this$onPrepareView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClickListener, "clickListener");
                ((TextView) baseDialogFragment.findView(R.id.alert_title)).setText(R.string.connect_lost);
                // Both buttons share one listener, which can only tell them apart by the View it
                // is given.
                baseDialogFragment.findView(R.id.alert_button).setOnClickListener(onClickListener);
                baseDialogFragment.findView(R.id.alert_button2).setOnClickListener(onClickListener);
                ((AppProgressButton) baseDialogFragment.findView(R.id.alert_button)).setBackgroundTintList(ColorStateList.valueOf(this.fragment.resolveColor(R.color.green)));
                return kotlin.Unit.INSTANCE;
        }
    }
}
