/*
 * Reacts to values pushed to a DoctorHomeFragment, with one behaviour per caseIndex. A count
 * drives the badge, a list of strings fills the empty-state text, and a Boolean toggles a
 * separator view. Three cases describe a tutorial highlight over one of three binding views, and
 * the default refreshes the indicator. Each case reads fragment.binding or fragment.badge afresh
 * on every call. Cases touching binding throw Kotlin's uninitialized-property error until it has
 * been assigned.
 */
package app.callbacks;

import android.view.View;

import app.injection.TaggedEvent;
import com.google.android.material.badge.BadgeDrawable;
import kotlin.collections.CollectionsKt;
import app.media.TutorialTarget;
import app.ui.binding.SearchPageBinding;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.R;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Single-argument callbacks of {@link DoctorHomeFragment}, selected by {@code caseIndex}.
 */
public final class HomeUiUpdater extends Lambda implements Function1 {

    public final int caseIndex;
    public final DoctorHomeFragment fragment;

    public HomeUiUpdater(DoctorHomeFragment fragment, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object $this$showCast) {
        switch (caseIndex) {
            case 0:
                {
                    Integer count = (Integer) $this$showCast;
                    BadgeDrawable badge;
                    // A null count is treated as zero. For example, 3 sets the number and shows
                    // the badge, while null, 0 or -2 hide it.
                    int c = count != null ? count : 0;
                    if (c > 0) {
                        badge = fragment.badge;
                        if (badge != null) {
                            Intrinsics.checkNotNull(count);
                            // The number is set before the badge is made visible; a null badge
                            // skips both steps without error.
                            badge.setNumber(count);
                        }
                        badge = fragment.badge;
                        if (badge != null) {
                            // The second argument of Drawable.setVisible is false, so no animation
                            // restarts when visibility changes.
                            badge.setVisible(true, false);
                        }
                    } else {
                        badge = fragment.badge;
                        if (badge != null) {
                            badge.setVisible(false, false);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List<String> tags = (List<String>) $this$showCast;
                    SearchPageBinding sp;
                    if (tags != null && !((Collection<?>) tags).isEmpty()) {
                        sp = fragment.binding;
                        if (sp == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                        UiHelpers.makeVisible(sp.emptyText);
                        sp = fragment.binding;
                        if (sp == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                        // Joins with two spaces, a bar and two spaces, no prefix or suffix, and
                        // limit -1, meaning no limit, so the "..." truncation text never appears.
                        // For example, [a, b] becomes "a  |  b".
                        String joined = CollectionsKt.joinToString(tags, "  |  ", "", "", -1, "...", null);
                        sp.emptyText.setText(joined);
                    } else {
                        // A null or empty list takes this branch and hides the text.
                        sp = fragment.binding;
                        if (sp == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                        UiHelpers.setGone(sp.emptyText);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Boolean visible = (Boolean) $this$showCast;
                    SearchPageBinding sp = fragment.binding;
                    if (sp == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                    View view = sp.separatorView;
                    Intrinsics.checkNotNullExpressionValue(view, "homeNotificationBudget");
                    // A null Boolean fails here rather than being taken as false.
                    Intrinsics.checkNotNull(visible);
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    view.setVisibility(visible.booleanValue() ? 0 : 8);
                    return Unit.INSTANCE;
                }
            // Cases 3 to 5 fill the tutorial target with id 25 and the consultation title,
            // differing only in which binding view it points at: actionText, valueText or
            // priceText.
            case 3:
                {
                    TutorialTarget showCast = (TutorialTarget) $this$showCast;
                    SearchPageBinding sp;
                    Intrinsics.checkNotNullParameter(showCast, "$this$showCast");
                    showCast.targetId = 25;
                    sp = fragment.binding;
                    if (sp == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                    showCast.view = sp.actionText;
                    showCast.title = fragment.getString(R.string.consultation);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    TutorialTarget showCast = (TutorialTarget) $this$showCast;
                    SearchPageBinding sp;
                    Intrinsics.checkNotNullParameter(showCast, "$this$showCast");
                    showCast.targetId = 25;
                    sp = fragment.binding;
                    if (sp == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                    showCast.view = sp.valueText;
                    showCast.title = fragment.getString(R.string.consultation);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    TutorialTarget showCast = (TutorialTarget) $this$showCast;
                    SearchPageBinding sp;
                    Intrinsics.checkNotNullParameter(showCast, "$this$showCast");
                    showCast.targetId = 25;
                    sp = fragment.binding;
                    if (sp == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                    showCast.view = sp.priceText;
                    showCast.title = fragment.getString(R.string.consultation);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The event's content is ignored; it only triggers updateIndicatorState,
                    // though an argument of another type still fails the cast.
                    TaggedEvent it = (TaggedEvent) $this$showCast;
                    fragment.updateIndicatorState();
                    return Unit.INSTANCE;
                }
        }
    }
}
