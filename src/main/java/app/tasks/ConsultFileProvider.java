/*
 * Supplies, each time invoke runs, the cache location for a consultation attachment. An attachment
 * whose source equals "consul" gets the consul directory for the consultation id, and any other
 * source gets consul/chat. Both come from ViewUtils.getCacheFile with the view model's
 * application, and consultId is first passed through UiHelpers.stringOrDefault with an empty
 * default.
 */
package app.tasks;

import app.consultation.Attachment;
import app.ui.util.UiHelpers;
import app.read.options.ViewUtils;

import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Function0 lambda that resolves the file or chat directory of a consultation attachment
public final class ConsultFileProvider extends Lambda implements Function0 {
    /**
     * Picks a branch in invoke, but every value gives the same result.
     */
    public final int mode;
    public final Attachment attachment;
    public final DetailConsultationVM detailVm;
    public final String consultId;


    public ConsultFileProvider(Attachment attachment, DetailConsultationVM vm, String consultId, int mode) {
        super(0);
        this.mode = mode;
        this.attachment = attachment;
        this.detailVm = vm;
        this.consultId = consultId;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default are identical, so the value of mode does not change the returned
        // file.
        switch (mode){
            case 0:
                // The consul branch wraps the result in a new File built from its path; the chat
                // branch returns getCacheFile's File directly.
                return Intrinsics.areEqual(attachment.source, "consul") ?
                        new File(ViewUtils.getCacheFile(detailVm.getBaseApplication(), UiHelpers.stringOrDefault(consultId, ""), "consul").getPath()) :
                        ViewUtils.getCacheFile(detailVm.getBaseApplication(), UiHelpers.stringOrDefault(consultId, ""), "consul/chat");
            default:
                return Intrinsics.areEqual(attachment.source, "consul") ?
                        new File(ViewUtils.getCacheFile(detailVm.getBaseApplication(), UiHelpers.stringOrDefault(consultId, ""), "consul").getPath()) :
                        ViewUtils.getCacheFile(detailVm.getBaseApplication(), UiHelpers.stringOrDefault(consultId, ""), "consul/chat");
        }
    }

}
