package app.functions;

import app.article2.ArticleCreateFragment;
import app.ui.adapter2.ClinicSelectDialogFragment;
import com.solletor.tabibipatients.data.model.Clinic;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The clinic sheet's callback on the article create screen (kind 4): the picked clinic becomes the
 * view model's clinic and the sheet closes.
 */
public final class ClinicSelectCallback extends Lambda implements Function1 {
    public final int kind;
    public final ArticleCreateFragment owner;
    public final ClinicSelectDialogFragment dialog;

    public ClinicSelectCallback(int kind, ArticleCreateFragment owner, ClinicSelectDialogFragment dialog) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object clinic) {
        owner.getViewModel().clinic.setValue((Clinic) clinic);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
