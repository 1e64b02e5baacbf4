package app.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import K3.BaseViewHolder;
import app.consultation.model.DoctorHome;
import app.consultation.model.DoctorUi;
import app.read.options.ViewUtils;

import com.solletor.tabibipatients.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Binds a doctor row (missing; written from its callers): each kind shows the doctor's picture. Kind 1 is clinic detail's paged row
 * (layout 2131558494): name, "<count> <consultationsLabel>", the rating (at most 5 stars); the row
 * and the photo are the item click. Kind 2 is the home tab's top-doctors card; kind 0 is the doctor
 * home's top-doctors card, the same card for a DoctorHome (the doctor it wraps), where the card alone
 * takes the click (its handler finds the photo and the name inside the card).
 */
public final class DoctorTitleProvider extends Lambda implements Function2 {
    public final String consultationsLabel;
    public final int kind;

    public DoctorTitleProvider(String consultationsLabel, int kind) {
        super(2);
        this.consultationsLabel = consultationsLabel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object holderArg, Object model) {
        BaseViewHolder holder = (BaseViewHolder) holderArg;
        Object item = holder.getItem();
        DoctorUi doctor = item instanceof DoctorHome ? ((DoctorHome) item).model : (DoctorUi) item;
        if (doctor != null) {
            // The doctor's picture, or the placeholder for a doctor who has none.
            ViewUtils.loadImage((ImageView) holder.get(R.id.docProfileAvatar), doctor.avatar, R.drawable.clinic_doctor_avatar, true, 0f, 0f, 0f, 0f, 0f, false, null, 0);
        }
        if (doctor != null && this.kind == 1) {
            ((TextView) holder.get(R.id.docProfileCount)).setText(doctor.nameAr);
            ((TextView) holder.get(R.id.doctor_row_consultations)).setText(doctor.getConsultationCount() + " " + this.consultationsLabel);
            ((AppCompatRatingBar) holder.get(R.id.doctor_row_rate)).setRating(Math.min(doctor.rateAvg, 5.0f));
            holder.setOnItemClick(holder.itemView);
            holder.setOnItemClick(holder.get(R.id.docProfileAvatar));
        } else if (doctor != null && (this.kind == 2 || this.kind == 0)) {
            // The home tabs' top-doctors card (layout 2131558634): the same fields; the card and,
            // on the patient home, the photo are the item click.
            ((TextView) holder.get(R.id.docProfileCount)).setText(doctor.nameAr);
            ((TextView) holder.get(R.id.homeDoctorConsultations)).setText(doctor.getConsultationCount() + " " + this.consultationsLabel);
            ((AppCompatRatingBar) holder.get(R.id.homeDoctorRate)).setRating(Math.min(doctor.rateAvg, 5.0f));
            holder.setOnItemClick(holder.itemView);
            if (this.kind == 2) holder.setOnItemClick(holder.get(R.id.docProfileAvatar));
        }
        return Unit.INSTANCE;
    }
}
