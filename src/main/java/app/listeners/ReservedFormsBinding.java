package app.listeners;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

/**
 * The reserved-forms screen's views (the view-binding role of the merged D2.b_2), under the field
 * names its callers read: g back, h add button, i_2 load indicator, j empty text, k list.
 */
public final class ReservedFormsBinding {
    public final ImageView g;
    public final FloatingActionButton h;
    public final LinearIndicatorView i_2;
    public final AppTextView j;
    public final RecyclerView k;

    public ReservedFormsBinding(ImageView back, FloatingActionButton add, LinearIndicatorView indicator, AppTextView empty, RecyclerView list) {
        this.g = back;
        this.h = add;
        this.i_2 = indicator;
        this.j = empty;
        this.k = list;
    }
}
