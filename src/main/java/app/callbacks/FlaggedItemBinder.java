package app.callbacks;

import android.widget.TextView;

import K3.BaseViewHolder;
import app.consultation.ConsultationUi;
import com.solletor.tabibipatients.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Binds a consultation row of the doctor home lists (AnimatingAdapter, layout list_item_fav). The
 * four flags are kept as AnimatingAdapter passes them; the row shows the patient and the complaint.
 */
public final class FlaggedItemBinder extends Lambda implements Function2 {
    public final DoctorHomeFragment fragment;
    public final boolean first, second, third, fourth;

    public FlaggedItemBinder(DoctorHomeFragment fragment, boolean first, boolean second, boolean third, boolean fourth) {
        super(2);
        this.fragment = fragment;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke(Object holder, Object item) {
        ConsultationUi consultation = (ConsultationUi) item;
        ((TextView) ((BaseViewHolder) holder).itemView.findViewById(R.id.fav_row_name)).setText(consultation.patientName);
        ((TextView) ((BaseViewHolder) holder).itemView.findViewById(R.id.fav_row_desc)).setText(consultation.desc);
        return Unit.INSTANCE;
    }
}
