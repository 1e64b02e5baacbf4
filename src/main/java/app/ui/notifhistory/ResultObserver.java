/*
 * Turns view-model updates into view changes for NotificationHistoryFragment: kind 0 takes the
 * notification list, fills the list adapter and toggles the empty hint, and any other kind passes
 * a TaggedEvent to the loading indicator. Both kinds read the fragment's binding and throw
 * UninitializedPropertyAccessException if it is not yet set.
 */
package app.ui.notifhistory;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;

import app.injection.TaggedEvent;
import app.ui.util.UiHelpers;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import databinding.NotificationHistoryBinding;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultObserver extends Lambda implements Function1 {
    public final int kind;

    public final NotificationHistoryFragment fragment;

    public ResultObserver(NotificationHistoryFragment notificationHistoryFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = notificationHistoryFragment;
    }


    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                List it = (List) obj;
                NotificationHistoryFragment notificationHistoryFragment = this.fragment;
                NotificationHistoryBinding binding = notificationHistoryFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = ((RecyclerView) binding.recyclerView);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // The adapter is null until onViewReady sets it; then the list is not handed over,
                // but the empty hint still updates.
                ItemAdapter knavViewAdapter = (ItemAdapter) adapter;
                if (knavViewAdapter != null) {
                    // With an adapter present a null list throws here, so the null test below only
                    // matters when there is no adapter.
                    Intrinsics.checkNotNull(it);
                    knavViewAdapter.setItems(it);
                }
                // Example: an empty list shows the hint; a list of three hides it and reports a
                // result to the host activity.
                if (it == null || it.isEmpty()) {
                    NotificationHistoryBinding binding2 = notificationHistoryFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible((AppTextView) binding2.emptyText);
                } else {
                    NotificationHistoryBinding binding3 = notificationHistoryFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone((AppTextView) binding3.emptyText);
                    Activity activity = notificationHistoryFragment.getActivity();
                    if (activity != null) {
                        // -1 is Activity.RESULT_OK, set only when at least one notification
                        // arrived.
                        activity.setResult(-1);
                    }
                }
                return unit;
            default:
                TaggedEvent it2 = (TaggedEvent) obj;
                NotificationHistoryBinding binding4 = this.fragment.binding;
                if (binding4 != null) {
                    LinearIndicatorView linearIndicatorView = ((LinearIndicatorView) binding4.indicator);
                    // Forwards each load-state event to the indicator unchanged.
                    linearIndicatorView.updateIndicatorState(it2);
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
