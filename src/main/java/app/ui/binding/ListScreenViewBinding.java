/*
 * Holds typed references to the child views of one list screen, so callers don't have to look them
 * up again. The static bind finds eleven children of a CoordinatorLayout root by resource ID, in a
 * fixed order, and hands them to the second constructor. The first constructor takes a different
 * set of widget types for the same eleven slots. Fields are declared with broad types such as View
 * and FrameLayout so that both constructors can fill them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.button.MaterialButton;

public final class ListScreenViewBinding {
    /**
     * Holds an ImageView when built by the first constructor and a MaterialButton when built by
     * bind.
     */
    public final View headerImage;
    public final View footerView;
    public final AppTextView titleText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final View overlayView;
    public final View bannerView;
    public final AppTextView subtitleText;
    /**
     * Typed View because the first constructor passes a rating bar and bind passes a
     * MaterialButton.
     */
    public final View ratingBar;
    public final View searchView;
    /**
     * FrameLayout fits both inputs: the CardView from the first constructor and the FrameLayout
     * found by bind.
     */
    public final FrameLayout cardView;

    /**
     * Parameter order differs from the field order and from the second constructor, so match
     * arguments by name, not by position.
     */
    public ListScreenViewBinding(ImageView headerImage, AppTextView titleText, AppCompatRatingBar ratingBar, SearchView searchView, View overlayView, CardView cardView, AppTextView subtitleText, AppTextView footerView, AppTextView bannerView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.ratingBar = ratingBar;
        this.searchView = searchView;
        this.overlayView = overlayView;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.footerView = footerView;
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Looks up each child in turn and stops at the first lookup that returns null. A found view
     * whose real class differs from its cast throws ClassCastException instead.
     */
    public static ListScreenViewBinding bind(View view) {
        // missingId is set to each ID just before its lookup, so when the chain breaks it still
        // holds the view that failed. For example, if the first three lookups succeed and the
        // fourth returns null, the exception names the fourth ID.
        int missingId = 2131362096;
        MaterialButton headerImage = (MaterialButton) android.support.v4.media.session.a_2.q(view, 2131362096);
        if (headerImage != null) {
            missingId = 2131362116;
            ConstraintLayout footerView = (ConstraintLayout) android.support.v4.media.session.a_2.q(view, 2131362116);
            if (footerView != null) {
                missingId = 2131362117;
                AppTextView titleText = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362117);
                if (titleText != null) {
                    missingId = 2131362118;
                    RecyclerView recyclerView = (RecyclerView) android.support.v4.media.session.a_2.q(view, 2131362118);
                    if (recyclerView != null) {
                        missingId = 2131362119;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) android.support.v4.media.session.a_2.q(view, 2131362119);
                        if (refreshLayout != null) {
                            missingId = 2131362120;
                            View overlayView = android.support.v4.media.session.a_2.q(view, 2131362120);
                            if (overlayView != null) {
                                missingId = 2131362166;
                                LinearIndicatorView bannerView = (LinearIndicatorView) android.support.v4.media.session.a_2.q(view, 2131362166);
                                if (bannerView != null) {
                                    missingId = 2131362488;
                                    AppTextView subtitleText = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362488);
                                    if (subtitleText != null) {
                                        missingId = 2131362746;
                                        MaterialButton ratingBar = (MaterialButton) android.support.v4.media.session.a_2.q(view, 2131362746);
                                        if (ratingBar != null) {
                                            missingId = 2131362810;
                                            MaterialButton searchView = (MaterialButton) android.support.v4.media.session.a_2.q(view, 2131362810);
                                            if (searchView != null) {
                                                missingId = 2131362811;
                                                FrameLayout cardView = (FrameLayout) android.support.v4.media.session.a_2.q(view, 2131362811);
                                                if (cardView != null) {
                                                    // The root view must be a CoordinatorLayout
                                                    CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                                    // Arguments follow the second constructor's order. A
                                                    // root of any other type fails the cast above with
                                                    // ClassCastException, so no binding is built for it.
                                                    return new ListScreenViewBinding(headerImage, footerView, titleText, recyclerView, refreshLayout, overlayView, bannerView, subtitleText, ratingBar, searchView, cardView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the stored ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Used by bind; it takes the exact widget classes found there, in lookup order.
     */
    public ListScreenViewBinding(MaterialButton headerImage, ConstraintLayout footerView, AppTextView titleText, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, View overlayView, LinearIndicatorView bannerView, AppTextView subtitleText, MaterialButton ratingBar, MaterialButton searchView, FrameLayout cardView) {
        this.headerImage = headerImage;
        this.footerView = footerView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.overlayView = overlayView;
        this.bannerView = bannerView;
        this.subtitleText = subtitleText;
        this.ratingBar = ratingBar;
        this.searchView = searchView;
        this.cardView = cardView;
    }
}
