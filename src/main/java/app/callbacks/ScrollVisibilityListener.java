package app.callbacks;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ChatInputBinding;
import app.ui.binding.SearchPageBinding;
import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scroll listener selected by {@code mode}: mode 0 marks the snapped item in the page indicator,
 * mode 1 hides the "go to last" button once a scroll step exceeds the first recorded step by more than 50.
 */
public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

    public final int mode;
    /**
     * Mode 0 keeps the fragment here; mode 1 starts null and keeps the first recorded dy.
     */
    public Object state;
    public final Object binding;

    /* mode 0 */
    public ScrollVisibilityListener(DoctorHomeFragment fragment, SearchPageBinding binding) {
        this.mode = 0;
        this.state = fragment;
        this.binding = binding;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(rv, "recyclerView");
                SnapHelper snapHelper = ((DoctorHomeFragment) state).snapHelper;
                SearchPageBinding sp = (SearchPageBinding) binding;
                RecyclerView.LayoutManager layoutManager = sp.detailsList.getLayoutManager();
                // The list must have a layout manager by the first scroll, or this throws
                // NullPointerException.
                Intrinsics.checkNotNull(layoutManager);
                View snapView = snapHelper.findSnapView(layoutManager);
                if (snapView != null) {
                    RecyclerView.LayoutManager layoutManager1 = sp.detailsList.getLayoutManager();
                    // Only a LinearLayoutManager updates the indicator; other layout managers
                    // leave it unchanged.
                    LinearLayoutManager pos = (layoutManager1 instanceof LinearLayoutManager) ? (LinearLayoutManager) layoutManager1 : null;
                    if (pos != null) {
                        int p = pos.getPosition(snapView);
                        sp.pageIndicator.setSelected(p);
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(rv, "recyclerView");
                ChatInputBinding cib = (ChatInputBinding) binding;
                CardView el = cib.conDetailScrollDownBtn;
                Intrinsics.checkNotNullExpressionValue(el, "conDetailGoToLastIV");
                // Nothing is recorded or compared while the button is hidden.
                if (el.getVisibility() == View.VISIBLE) {
                    Integer py = (Integer) state;
                    if (py == null) {
                        // Only the first step is stored and never replaced, so the threshold stays
                        // fixed for this listener.
                        state = dy;
                    } else {
                        // Example: a first step of dy 10 hides the button on a later step with dy
                        // above 60.
                        int prev = (py != null ? py : 0) + 50;
                        if (dy > prev) {
                            CardView detailGoToLastIv = cib.conDetailScrollDownBtn;
                            Intrinsics.checkNotNullExpressionValue(detailGoToLastIv, "conDetailGoToLastIV");
                            UiHelpers.setGone(detailGoToLastIv);
                        }
                    }
                }
                return;
            }
        }
    }

    /* mode 1 */
    public ScrollVisibilityListener(ChatInputBinding binding) {
        this.mode = 1;
        // state stays null so that the first visible scroll step sets the baseline.
        this.binding = binding;
    }
}
