/*
 * Bundles the home tab's views into final fields: the article, clinic and doctor lists with their
 * labels and show-more texts, a progress indicator, the scroll container, the search area, a page
 * indicator and the notification button. The constructor stores the arguments in declaration order
 * and performs no lookups or checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

/** The views of the patient home tab (layout 2131558509) that app/clinic/HomeFragment binds. */
public final class FragmentHomeBinding {
    public final AppTextView homeArticleLabel;
    public final RecyclerView homeArticleRecycler;
    public final AppTextView homeArticleShowMoreTV;
    public final AppTextView homeClinicLabel;
    public final RecyclerView homeClinicRecycler;
    public final AppTextView homeClinicShowMoreTV;
    /**
     * homeDoctorsVP is typed as a RecyclerView. pageIndicatorView comes from the com.rd library
     * and is a separate widget with no link to this list in this class.
     */
    public final RecyclerView homeDoctorsVP;
    public final LinearIndicatorView homeProgress;
    public final AppTextView homeLabel;
    public final ScrollView homeScrollView;
    public final SearchView homeSearchView;
    /**
     * homeSearchBgView is held only as a plain View, and homeTV is a platform TextView, unlike the
     * AppTextView labels around it.
     */
    public final View homeSearchBgView;
    public final CardView homeSearchCard;
    public final AppTextView homeTopDoctorsThisMonthTV;
    public final TextView homeTV;
    public final PageIndicatorView pageIndicatorView;
    public final ImageView notificationButton;

    /**
     * Seventeen positional parameters in field order. With six AppTextView and three RecyclerView
     * arguments, a swapped call still compiles but binds the wrong view.
     */
    public FragmentHomeBinding(AppTextView homeArticleLabel, RecyclerView homeArticleRecycler, AppTextView homeArticleShowMoreTV, AppTextView homeClinicLabel, RecyclerView homeClinicRecycler, AppTextView homeClinicShowMoreTV, RecyclerView homeDoctorsVP, LinearIndicatorView homeProgress, AppTextView homeLabel, ScrollView homeScrollView, SearchView homeSearchView, View homeSearchBgView, CardView homeSearchCard, AppTextView homeTopDoctorsThisMonthTV, TextView homeTV, PageIndicatorView pageIndicatorView, ImageView notificationButton) {
        this.homeArticleLabel = homeArticleLabel;
        this.homeArticleRecycler = homeArticleRecycler;
        this.homeArticleShowMoreTV = homeArticleShowMoreTV;
        this.homeClinicLabel = homeClinicLabel;
        this.homeClinicRecycler = homeClinicRecycler;
        this.homeClinicShowMoreTV = homeClinicShowMoreTV;
        this.homeDoctorsVP = homeDoctorsVP;
        this.homeProgress = homeProgress;
        this.homeLabel = homeLabel;
        this.homeScrollView = homeScrollView;
        this.homeSearchView = homeSearchView;
        this.homeSearchBgView = homeSearchBgView;
        this.homeSearchCard = homeSearchCard;
        this.homeTopDoctorsThisMonthTV = homeTopDoctorsThisMonthTV;
        this.homeTV = homeTV;
        this.pageIndicatorView = pageIndicatorView;
        this.notificationButton = notificationButton;
    }
}
