/*
 * Supplies three single-argument callbacks for CreateConsultationFragment, chosen by the variant
 * given at construction. One clears the view model's current result when a view is passed, one
 * copies that result's path into an Intent being built, and one forwards a picked AttachmentItem
 * to the fragment's symptom list. The first two share resultLiveData, so once the first has run,
 * the second writes a null path.
 */
package app.consultation2;

import android.content.Intent;
import android.view.View;

import app.consultation.Attachment;
import app.consultation.model.UserInputModel;
import app.consultation.model.AttachmentItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatActionHandler extends Lambda implements Function1 {
    public final int variant;
    public final CreateConsultationFragment fragment;

    public ChatActionHandler(CreateConsultationFragment createConsultationFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = createConsultationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        CreateConsultationFragment createConsultationFragment = this.fragment;
        switch (i) {
            case 0:
                // The view is used only for the non-null check, and setting resultLiveData to null
                // drops the current Attachment.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                createConsultationFragment.getViewModel().resultLiveData.setValue(null);
                return unit;
            case 1:
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                Attachment attachment = (Attachment) createConsultationFragment.getViewModel().resultLiveData.getValue();
                // With no current Attachment, the "file_p" extra is still added, holding null.
                intent.putExtra("file_p", attachment != null ? attachment.path : null);
                return unit;
            default:
                AttachmentItem attachmentItem = (AttachmentItem) obj;
                Intrinsics.checkNotNullParameter(attachmentItem, "it");
                // Each picked item is wrapped in its own UserInputModel and goes through the same
                // addSymptomItem call used for placeholder entries.
                UserInputModel attachmentEntry = new UserInputModel(attachmentItem);
                createConsultationFragment.addSymptomItem(attachmentEntry);
                return unit;
        }
    }
}
