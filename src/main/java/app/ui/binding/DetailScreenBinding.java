/*
 * Groups the views and nested bindings of a detail screen into one object so that callers can
 * reach each one through a named field. The constructor takes every reference from its caller and
 * stores it unchanged, so nothing is looked up or checked here. Each field is public and final, so
 * a built binding always keeps the views it was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import header.HeaderBinding;
import landing.ActivityLandingBinding;

public final class DetailScreenBinding {
    public final AppTextView titleText;
    public final AppTextView subtitleText;
    /**
     * Both dividers are plain View references with no subtype, so only View methods are available
     * on them without a cast.
     */
    public final View dividerTop;
    public final View dividerBottom;
    public final AppTextView labelText;
    public final AppTextView valueText;
    public final AppTextView noteText;
    public final AppTextView detailText;
    public final AppTextView infoText;
    public final AppTextView footerText;
    public final FloatingActionButton fabAdd;
    /**
     * This is a nested binding object rather than a View, so its own fields give access to the
     * header's views.
     */
    public final HeaderBinding headerBinding;
    public final CardView cardContainer;
    public final RecyclerView itemsList;
    public final ImageView iconImage;
    public final AppTextView summaryText;
    public final RecyclerView historyList;
    public final AppTextView codeText;
    public final ImageView statusIcon;
    public final AppTextView durationText;
    public final AppTextView timeText;
    public final ImageView avatarImage;
    public final AppTextView nameText;
    public final AppTextView roleText;
    /**
     * These two fields share one type. They are told apart only by argument position: firstSlot
     * takes the 25th constructor argument and secondSlot the 26th.
     */
    public final ActivityLandingBinding firstSlot;
    public final ActivityLandingBinding secondSlot;
    public final LinearIndicatorView progressIndicator;

    /**
     * Takes 27 arguments in the same order as the field declarations. Most neighbouring parameters
     * share a type, such as the long run of AppTextView parameters, so arguments passed in the
     * wrong order still compile and put views into the wrong fields.
     */
    public DetailScreenBinding(
            @NonNull AppTextView titleText,
            @NonNull AppTextView subtitleText,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @NonNull AppTextView labelText,
            @NonNull AppTextView valueText,
            @NonNull AppTextView noteText,
            @NonNull AppTextView detailText,
            @NonNull AppTextView infoText,
            @NonNull AppTextView footerText,
            @NonNull FloatingActionButton fabAdd,
            @NonNull HeaderBinding headerBinding,
            @NonNull CardView cardContainer,
            @NonNull RecyclerView itemsList,
            @NonNull ImageView iconImage,
            @NonNull AppTextView summaryText,
            @NonNull RecyclerView historyList,
            @NonNull AppTextView codeText,
            @NonNull ImageView statusIcon,
            @NonNull AppTextView durationText,
            @NonNull AppTextView timeText,
            @NonNull ImageView avatarImage,
            @NonNull AppTextView nameText,
            @NonNull AppTextView roleText,
            @NonNull ActivityLandingBinding firstSlot,
            @NonNull ActivityLandingBinding secondSlot,
            @NonNull LinearIndicatorView progressIndicator) {
        // These are plain assignments with no null check. The androidx @NonNull annotation is read
        // by tools and lint, and nothing enforces it when the constructor runs.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.detailText = detailText;
        this.infoText = infoText;
        this.footerText = footerText;
        this.fabAdd = fabAdd;
        this.headerBinding = headerBinding;
        this.cardContainer = cardContainer;
        this.itemsList = itemsList;
        this.iconImage = iconImage;
        this.summaryText = summaryText;
        this.historyList = historyList;
        this.codeText = codeText;
        this.statusIcon = statusIcon;
        this.durationText = durationText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.roleText = roleText;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.progressIndicator = progressIndicator;
    }
}
