package app.doctor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import K3.BaseViewHolder;
import app.consultation.model.Medal;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Holder factory of the medal lists: the medal history's rows (list_item_medal_history) show the
 * medal's picture, title, month and year, and description; the doctor profiles' medals of the month
 * get a medal image 48dp in size, named by the medal's title.
 */
public final class ListItemBinder extends Lambda implements Function2 {
    public final DoctorMedalsListFragment fragment;

    /** The doctor profile's medals of the month use the same holder, with no list fragment. */
    public ListItemBinder() {
        this(null);
    }

    public ListItemBinder(DoctorMedalsListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object parent, Object viewType) {
        if (fragment != null) {
            View row = LayoutInflater.from(((ViewGroup) parent).getContext()).inflate(R.layout.list_item_medal_history, (ViewGroup) parent, false);
            return new BaseViewHolder(row) {
                @Override
                public void onBind(Object item) {
                    Medal medal = (Medal) item;
                    ViewUtils.loadImage(get(R.id.medal_row_image), medal.url, R.drawable.ic_medal_placeholder, false, 0f, 0f, 0f, 0f, 0f, false, null, 0);
                    ((TextView) get(R.id.medal_row_title)).setText(medal.title);
                    ((TextView) get(R.id.medal_row_desc)).setText(medal.description);
                    // The month (1 to 12) and year the medal was given for, e.g. "March 2024".
                    String date = null;
                    if (medal.month != null && medal.year != null) {
                        Calendar month = Calendar.getInstance();
                        month.set(medal.year, medal.month - 1, 1);
                        date = UiHelpers.formatDate(month.getTime(), "MMMM yyyy", Locale.getDefault());
                    }
                    ((TextView) get(R.id.medal_row_date)).setText(date);
                }
            };
        }
        int size = (int) UiHelpers.dpToPx(48f);
        ImageView image = new ImageView(((ViewGroup) parent).getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new BaseViewHolder(image) {
            @Override
            public void onBind(Object item) {
                Medal medal = (Medal) item;
                image.setContentDescription(medal.title);
                ViewUtils.loadImage(image, medal.url, R.drawable.ic_medal_placeholder, false, 0f, 0f, 0f, 0f, 0f, false, null, 0);
            }
        };
    }
}
