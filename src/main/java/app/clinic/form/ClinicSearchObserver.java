/*
 * Reacts to three LiveData streams of the clinic form, one per variant given at construction.
 * Variant 0 takes an image string and loads it into the second attachment icon. Variant 1 takes
 * submit states and mirrors them on the submit button. It turns message codes into field errors,
 * focus changes, scrolling or snackbars, and an error event hands off to openContainerAndFinish.
 * Any other variant takes an Attachment and shows its preview or a placeholder. Every branch
 * reaches its views through the fragment's getBinding().formBinding.
 */
package app.clinic.form;

import com.google.android.material.snackbar.Snackbar;

import app.article2.RefreshAction;

import app.consultation.Attachment;

import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;

import app.read.options.ViewUtils;



import app.ui.binding.ClinicFormBinding;

import app.ui.util.UiHelpers;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ClinicSearchObserver implements Observer {
    public final int variant;
    public final ClinicFormFragment fragment;

    public ClinicSearchObserver(ClinicFormFragment clinicFormFragment, int i) {
        this.variant = i;
        this.fragment = clinicFormFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                String text = (String) obj;
                ClinicFormFragment formFragment = this.fragment;
                // Fails at once with a NullPointerException if the observer was built with a null
                // fragment, before any binding is touched.
                Intrinsics.checkNotNullParameter(formFragment, "this$0");
                ClinicFormBinding binding = (ClinicFormBinding) formFragment.getBinding().formBinding;
                // A null string becomes "" before loading, so loadImage is never passed null here.
                ViewUtils.loadImage(binding.secondAttachIcon, ViewUtils.orDefault(text, ""), 2131231235, true, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 3576);
                return;
            case 1:
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                ClinicFormFragment stateFragment = this.fragment;
                Intrinsics.checkNotNullParameter(stateFragment, "this$0");
                ((ClinicFormBinding) stateFragment.getBinding().formBinding).submitButton.handleState(taggedEvent);
                if (taggedEvent instanceof LoadingState) {
                    return;
                }
                if (taggedEvent instanceof ErrorEvent) {
                    stateFragment.openContainerAndFinish();
                    return;
                } else if (taggedEvent instanceof IdleEvent) {
                    return;
                } else {
                    if (taggedEvent instanceof MessageEvent) {
                        // The tag carries a code that tells which field to flag.
                        Object tag = taggedEvent.tag;
                        // A tag that is not an Integer counts as no code, so such messages skip
                        // every code check and reach the plain message branch.
                        if (!(tag instanceof Integer)) {
                            tag = null;
                        }
                        Integer code = (Integer) tag;
                        // Code 2 marks both name layouts with a one-space error and moves focus to
                        // the English-name input; codes 15, 16 and 17 below do the same for a
                        // single field each.
                        if (code != null && code.intValue() == 2) {
                            ((ClinicFormBinding) stateFragment.getBinding().formBinding).nameEnLayout.setError(" ");
                            ((ClinicFormBinding) stateFragment.getBinding().formBinding).nameArLayout.setError(" ");
                            ((ClinicFormBinding) stateFragment.getBinding().formBinding).nameEnInput.requestFocus();
                            return;
                        } else if (code != null && code.intValue() == 14) {
                            ((ClinicFormBinding) stateFragment.getBinding().formBinding).selectionLayout.setError(" ");
                            // getY is the layout's float position inside its parent, and the cast
                            // truncates it, so 412.7 becomes 412; the scroll view then scrolls
                            // vertically to that offset.
                            int y = (int) ((ClinicFormBinding) stateFragment.getBinding().formBinding).selectionLayout.getY();
                            ((ScrollView) stateFragment.getBinding().scroll).scrollTo(0, y);
                            return;
                        } else if (code != null && code.intValue() == 15) {
                            ((ClinicFormBinding) stateFragment.getBinding().formBinding).phoneLayout.setError(" ");
                            ((ClinicFormBinding) stateFragment.getBinding().formBinding).phoneInput.requestFocus();
                            return;
                        } else if (code != null && code.intValue() == 16) {
                            ((ClinicFormBinding) stateFragment.getBinding().formBinding).feeLayout.setError(" ");
                            ((ClinicFormBinding) stateFragment.getBinding().formBinding).feeInput.requestFocus();
                            return;
                        } else if (code != null && code.intValue() == 17) {
                            ((ClinicFormBinding) stateFragment.getBinding().formBinding).addressLayout.setError(" ");
                            ((ClinicFormBinding) stateFragment.getBinding().formBinding).addressInput.requestFocus();
                            return;
                        } else if (code != null && code.intValue() == 18) {
                            // Codes 18 and 19 only show a snackbar with a fixed string resource;
                            // no field is flagged.
                            stateFragment.showSnackbar(2131886539, 3200);
                            return;
                        } else if (code != null && code.intValue() == 19) {
                            stateFragment.showSnackbar(2131886534, 3200);
                            return;
                        } else if (code != null && code.intValue() == 20) {
                            // getActivity can be null once the fragment is detached, so focus is
                            // cleared only when both an activity and a focused view exist.
                            Activity activity = stateFragment.getActivity();
                            if (activity != null) {
                                View currentFocus = activity.getCurrentFocus();
                                if (currentFocus != null) {
                                    currentFocus.clearFocus();
                                }
                            }
                            // The nearest scroll ancestor of the attachment container is reset to
                            // the top; when none is found, the scroll is skipped.
                            View scrollParent = ClinicFormFragment.findScrollAncestor(((ClinicFormBinding) stateFragment.getBinding().formBinding).attachmentContainer);
                            if (scrollParent != null) {
                                scrollParent.scrollTo(0, 0);
                            }
                            stateFragment.showSnackbar(2131886527, 3200);
                            GradientDrawable gradientDrawable = null;
                            Drawable background = ((ClinicFormBinding) stateFragment.getBinding().formBinding).attachmentContainer.getBackground();
                            // Only a GradientDrawable background can take a stroke; any other
                            // background leaves the container as it is, after the snackbar and
                            // scroll.
                            if (background instanceof GradientDrawable) {
                                gradientDrawable = (GradientDrawable) background;
                            }
                            GradientDrawable border = gradientDrawable;
                            if (border != null) {
                                // Draws a 2-pixel border around the attachment container, in a
                                // color read from resources.
                                border.setStroke(2, stateFragment.requireContext().getColor(2131099760));
                                return;
                            }
                            return;
                        } else if (ViewUtils.isNotBlank(taggedEvent.message_)) {
                            // requireView throws IllegalStateException if the fragment has no view
                            // at this point.
                            View requireView = stateFragment.requireView();
                            Snackbar.make(requireView, taggedEvent.message_, 3200).show();
                            // RefreshAction with variant 2 is handed to runDelayed with the same
                            // 3200 value used for the snackbar duration.
                            stateFragment.runDelayed(3200, new RefreshAction(stateFragment, 2));
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            default:
                Attachment attachment = (Attachment) obj;
                ClinicFormFragment imageFragment = this.fragment;
                Intrinsics.checkNotNullParameter(imageFragment, "this$0");
                String path = null;
                String url = attachment != null ? attachment.url : null;
                if (attachment != null) {
                    path = attachment.path;
                }
                // The url wins over the path, and "" is the last fallback. For example, url null
                // with path "/img/a.jpg" gives "/img/a.jpg", and a null attachment gives "".
                String imagePath = ViewUtils.orDefault(url, ViewUtils.orDefault(path, ""));
                // A non-blank path is loaded and the remove icon is shown. Otherwise the preview
                // falls back to a fixed drawable and the remove icon is hidden, so the icon only
                // appears beside a real image.
                if (ViewUtils.isNotBlank(imagePath)) {
                    ClinicFormBinding attachmentBinding = (ClinicFormBinding) imageFragment.getBinding().formBinding;
                    ViewUtils.loadImage(attachmentBinding.attachmentPreview, imagePath, 2131231197, false, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4084);
                    UiHelpers.makeVisible(((ClinicFormBinding) imageFragment.getBinding().formBinding).removeAttachmentIcon);
                    return;
                }
                ((ClinicFormBinding) imageFragment.getBinding().formBinding).attachmentPreview.setImageResource(2131231134);
                UiHelpers.setGone(((ClinicFormBinding) imageFragment.getBinding().formBinding).removeAttachmentIcon);
                return;
        }
    }
}
