package app.article2;

import android.widget.EditText;
import androidx.lifecycle.Observer;
import app.injection.LoadingState;
import com.google.android.material.textfield.TextInputLayout;
import com.solletor.tabibipatients.data.model.Clinic;
import java.util.List;

/**
 * The create screen's observers. Kind 0 watches the loading state: once the clinic load a tap on
 * the clinic field waited for (submitPending) is over, the clinic sheet opens. Kind 1 watches the
 * chosen clinic: its name goes into the clinic field and the field's error clears.
 */
public final class ContainerComponent implements Observer {
    public final ArticleCreateFragment owner;
    public final int kind;

    public ContainerComponent(ArticleCreateFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            if (value instanceof LoadingState || !owner.submitPending) {
                return;
            }
            owner.submitPending = false;
            List clinics = (List) owner.getViewModel().clinics.getValue();
            if (clinics != null) {
                owner.showAttachmentOptions(clinics);
            }
        } else if (value != null && owner.binding != null) {
            ((EditText) owner.binding.clinicEditText).setText(((Clinic) value).getNameEn());
            ((TextInputLayout) owner.binding.clinicInputLayout).setError(null);
        }
    }
}
