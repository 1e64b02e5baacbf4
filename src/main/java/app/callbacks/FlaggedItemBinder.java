package app.callbacks;

import android.widget.TextView;

import K3.BaseViewHolder;
import app.consultation.ConsultationUi;
import app.read.options.ViewExtKt;
import com.solletor.tabibipatients.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Binds a consultation row of the doctor home lists (AnimatingAdapter, layout list_item_fav). The
 * four flags are kept as AnimatingAdapter passes them; the row shows the patient, the complaint and the
 * time since it (worded as the consultation list's rows, ListItemBinding), and the favourite toggle
 * when the first flag is set.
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
        ((TextView) ((BaseViewHolder) holder).itemView.findViewById(R.id.fav_row_time)).setText(consultation.timeAgo == null ? null
                : ViewExtKt.formatTime(consultation.timeAgo, fragment.getString(R.string.cons_tab_time_prefix), fragment.getString(R.string.cons_tab_time_suffix), fragment.getResources()));
        // The first flag shows the favourite toggle (the my-account and department-manager lists), lit for a favourite.
        android.widget.ImageView favorite = ((BaseViewHolder) holder).itemView.findViewById(R.id.fav_row_favorite);
        favorite.setVisibility(first ? android.view.View.VISIBLE : android.view.View.GONE);
        favorite.setImageResource(consultation.isFavorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        return Unit.INSTANCE;
    }
}
