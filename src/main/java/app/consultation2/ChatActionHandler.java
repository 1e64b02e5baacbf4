package app.consultation2;

import android.content.Intent;
import android.view.View;

import app.consultation.Attachment;
import app.consultation.model.AttachmentEntry;
import app.consultation.model.AttachmentItem;
import app.runtime.Base;
import app.runtime.NullChecks;
import app.runtime.core.UnitValue;
import app.runtime.functions.UnaryFunction;

/**
 * Fragment actions by variant. 0 clears the selected attachment, 1 fills the intent being started,
 * and any other value adds a picked item through addSymptomItem.
 */
public final class ChatActionHandler extends Base implements UnaryFunction {
    public final int variant;
    public final CreateConsultationFragment fragment;

    public ChatActionHandler(CreateConsultationFragment createConsultationFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = createConsultationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.variant;
        CreateConsultationFragment createConsultationFragment = this.fragment;
        switch (i) {
            case 0:
                NullChecks.checkParameterNotNull((View) obj, "it");
                createConsultationFragment.getViewModel().selectAttachment(null);
                return unit;
            case 1:
                Intent intent = (Intent) obj;
                NullChecks.checkParameterNotNull(intent, "$this$startActivity");
                Attachment attachment = (Attachment) createConsultationFragment.getViewModel().selectedAttachment.getValue();
                // With no attachment selected, the "file_p" extra is still put, holding null.
                intent.putExtra("file_p", attachment != null ? attachment.path : null);
                return unit;
            default:
                AttachmentItem attachmentItem = (AttachmentItem) obj;
                NullChecks.checkParameterNotNull(attachmentItem, "it");
                // Each picked item is wrapped in its own AttachmentEntry and goes through the same
                // addSymptomItem call used for placeholder entries.
                AttachmentEntry attachmentEntry = new AttachmentEntry(attachmentItem);
                createConsultationFragment.addSymptomItem(attachmentEntry);
                return unit;
        }
    }
}
