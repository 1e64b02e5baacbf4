package app.view;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

/**
 * The ratings screen's views (DoctorRateFragment.binding), in the order DoctorRateFragment looks
 * them up: back button, empty text, load indicator, ratings list, pull-to-refresh.
 */
public final class ViewModelLazy {
    public final ImageView backButton;
    public final AppTextView emptyText;
    public final LinearIndicatorView indicator;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refreshLayout;

    public ViewModelLazy(ImageView backButton, AppTextView emptyText, LinearIndicatorView indicator,
            RecyclerView recycler, SwipeRefreshLayout refreshLayout) {
        this.backButton = backButton;
        this.emptyText = emptyText;
        this.indicator = indicator;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }
}
