package app.doctor;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import K3.BaseViewHolder;
import app.consultation.model.Medal;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Holder factory of the medal history list: every view type gets a medal image 48dp in size,
 * named by the medal's title.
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
