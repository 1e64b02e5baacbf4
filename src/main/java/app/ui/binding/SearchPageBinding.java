/*
 * Holds the views of a search page as final public fields so that callers can reach each one by
 * name. The constructor takes all 40 references from its caller and stores them unchanged, in
 * declaration order, with no lookup or check here. Once built, an instance always exposes the same
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

/**
 * Several widget types repeat across the fields: six MaterialButton fields, five RecyclerView
 * fields and many AppTextView fields. Constructor arguments of the same type can be swapped
 * without a compile error.
 */
public final class SearchPageBinding {
    /**
     * The MaterialButton fields are primaryButton, secondaryButton, cancelButton, confirmButton,
     * extraButton and lastButton. The last two are declared near the end and take the 37th and
     * 39th constructor arguments.
     */
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final AppTextView titleText;
    public final AppTextView subtitleText;
    public final RecyclerView itemsList;
    public final AppTextView captionText;
    public final AppTextView priceText;
    public final ConstraintLayout headerLayout;
    public final AppTextView labelText;
    public final RecyclerView optionsList;
    public final AppTextView valueText;
    public final RecyclerView detailsList;
    public final AppTextView nameText;
    public final AppTextView dateText;
    public final RecyclerView historyList;
    public final AppTextView statusText;
    public final AppTextView amountText;
    public final LinearIndicatorView progressIndicator;
    public final AppTextView footerText;
    /**
     * dividerView, separatorView and bottomDividerView are plain View references, so only View
     * methods apply to them without a cast.
     */
    public final View dividerView;
    public final AppTextView iconLabel;
    public final AppTextView badgeText;
    public final AppTextView tagText;
    public final RecyclerView tabsList;
    public final AppTextView actionText;
    public final View separatorView;
    public final ImageView iconImage;
    public final ScrollView scrollContainer;
    /**
     * This is the androidx.appcompat SearchView, not android.widget.SearchView, so listeners and
     * query calls must use the appcompat class.
     */
    public final SearchView searchView;
    public final View bottomDividerView;
    public final CardView cardContainer;
    public final AppTextView heroText;
    /**
     * emptyText is a plain TextView, unlike the AppTextView text fields, so AppTextView-specific
     * methods are not available on it.
     */
    public final TextView emptyText;
    /**
     * This type comes from the com.rd library and is separate from the LinearIndicatorView held in
     * progressIndicator.
     */
    public final PageIndicatorView pageIndicator;
    public final MaterialButton extraButton;
    public final ImageView imageThumb;
    public final MaterialButton lastButton;
    public final FrameLayout frameContainer;

    /**
     * Takes 40 arguments in exactly the field declaration order. A caller that builds an instance
     * must keep that order, because long runs of AppTextView parameters accept each other's views
     * silently.
     */
    public SearchPageBinding(
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton confirmButton,
            @NonNull AppTextView titleText,
            @NonNull AppTextView subtitleText,
            @NonNull RecyclerView itemsList,
            @NonNull AppTextView captionText,
            @NonNull AppTextView priceText,
            @NonNull ConstraintLayout headerLayout,
            @NonNull AppTextView labelText,
            @NonNull RecyclerView optionsList,
            @NonNull AppTextView valueText,
            @NonNull RecyclerView detailsList,
            @NonNull AppTextView nameText,
            @NonNull AppTextView dateText,
            @NonNull RecyclerView historyList,
            @NonNull AppTextView statusText,
            @NonNull AppTextView amountText,
            @NonNull LinearIndicatorView progressIndicator,
            @NonNull AppTextView footerText,
            @NonNull View dividerView,
            @NonNull AppTextView iconLabel,
            @NonNull AppTextView badgeText,
            @NonNull AppTextView tagText,
            @NonNull RecyclerView tabsList,
            @NonNull AppTextView actionText,
            @NonNull View separatorView,
            @NonNull ImageView iconImage,
            @NonNull ScrollView scrollContainer,
            @NonNull SearchView searchView,
            @NonNull View bottomDividerView,
            @NonNull CardView cardContainer,
            @NonNull AppTextView heroText,
            @NonNull TextView emptyText,
            @NonNull PageIndicatorView pageIndicator,
            @NonNull MaterialButton extraButton,
            @NonNull ImageView imageThumb,
            @NonNull MaterialButton lastButton,
            @NonNull FrameLayout frameContainer) {
        // These are plain assignments with no null check. The androidx @NonNull annotation guides
        // tools and lint and is not enforced when the constructor runs.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemsList = itemsList;
        this.captionText = captionText;
        this.priceText = priceText;
        this.headerLayout = headerLayout;
        this.labelText = labelText;
        this.optionsList = optionsList;
        this.valueText = valueText;
        this.detailsList = detailsList;
        this.nameText = nameText;
        this.dateText = dateText;
        this.historyList = historyList;
        this.statusText = statusText;
        this.amountText = amountText;
        this.progressIndicator = progressIndicator;
        this.footerText = footerText;
        this.dividerView = dividerView;
        this.iconLabel = iconLabel;
        this.badgeText = badgeText;
        this.tagText = tagText;
        this.tabsList = tabsList;
        this.actionText = actionText;
        this.separatorView = separatorView;
        this.iconImage = iconImage;
        this.scrollContainer = scrollContainer;
        this.searchView = searchView;
        this.bottomDividerView = bottomDividerView;
        this.cardContainer = cardContainer;
        this.heroText = heroText;
        this.emptyText = emptyText;
        this.pageIndicator = pageIndicator;
        this.extraButton = extraButton;
        this.imageThumb = imageThumb;
        this.lastButton = lastButton;
        this.frameContainer = frameContainer;
    }
}
