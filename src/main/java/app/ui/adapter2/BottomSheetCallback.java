/*
 * Carries the chat view model's state into MessageChatFragment's sheet as a one-argument Kotlin
 * function. The fragment observes state through a variant-1 instance. onResult feeds each Result
 * to the indicator and passes a fresh variant-0 instance to result.onSuccess, so whatever
 * onSuccess hands that instance goes to onConsultationLoaded. That step sorts the members, pushes
 * them into the list adapter and, for long lists, raises the sheet's peek height. Both paths read
 * fragment.binding and throw if onViewCreated has not set it.
 */
package app.ui.adapter2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;
import kotlin.collections.CollectionsKt;
import com.solletor.tabibipatients.R;
import holders.ArrayPool;
import app.util.AppUtils;
import app.consultation.ChatRoom;
import app.injection.Result;
import app.injection.TaggedEvent;
import app.discussion.SortComparator;

import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Variant 0 fills the members list from the loaded chat. Any other variant updates the
 * indicator from a Result.
 */
public final class BottomSheetCallback extends Lambda implements Function1 {
    public final int variant;
    public final MessageChatFragment fragment;

    public BottomSheetCallback(MessageChatFragment messageChatFragment, int i) {
        // Arity 1 for the Kotlin Lambda base, so invoke receives exactly one argument.
        super(1);
        this.variant = i;
        this.fragment = messageChatFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                // The argument must be a ChatRoom here and a Result below, or the cast throws
                // ClassCastException.
                onConsultationLoaded(this.fragment, (ChatRoom) p0);
                return Unit.INSTANCE;
            default:
                onResult(this.fragment, (Result) p0);
                return Unit.INSTANCE;
        }
    }

    private static void onResult(MessageChatFragment messageChatFragment, Result result) {
        ArrayPool arrayPool = messageChatFragment.binding;
        if (arrayPool == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.checkNotNull(result);
        // The indicator is updated for every result, before onSuccess is consulted.
        TaggedEvent taggedEventMapResultToState = AppUtils.Companion.mapResultToState(result, null);
        ((LinearIndicatorView) arrayPool.indicator).updateIndicatorState(taggedEventMapResultToState);
        result.onSuccess(new BottomSheetCallback(messageChatFragment, 0));
    }

    private static void onConsultationLoaded(MessageChatFragment messageChatFragment, ChatRoom response) {
        List list;
        Intrinsics.checkNotNullParameter(response, "r");
        // A null members list becomes an empty list, which is still handed to the adapter.
        List arrayList = response.membersInfo;
        if (arrayList != null) {
            // toList copies before sorting, so the ChatRoom's own list keeps its order.
            list = CollectionsKt.sortedWith(CollectionsKt.toList(arrayList), new SortComparator(13));
        } else {
            list = EmptyList.INSTANCE;
        }
        ArrayPool arrayPool = messageChatFragment.binding;
        if (arrayPool == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ItemAdapter adapter = (ItemAdapter) ((RecyclerView) arrayPool.recyclerView).getAdapter();
        // With no adapter on the recycler view the items are dropped without error, but the height
        // step below still runs.
        if (adapter != null) {
            adapter.setItems(list);
        }
        // Long lists get a taller sheet
        if (list.size() > 5) {
            Dialog dialog = messageChatFragment.getDialog();
            View viewFindViewById = dialog != null ? dialog.findViewById(R.id.design_bottom_sheet) : null;
            Context context = messageChatFragment.getContext();
            Resources resources = context != null ? context.getResources() : null;
            DisplayMetrics displayMetrics = resources != null ? resources.getDisplayMetrics() : null;
            if (displayMetrics != null) {
                // Example: a display 2000 pixels tall gives a peek height of 1800 pixels.
                int height = displayMetrics.heightPixels - 200;
                // If the dialog or its design_bottom_sheet view is missing, this throws
                // NullPointerException even though display metrics were found.
                Intrinsics.checkNotNull(viewFindViewById);
                BottomSheetBehavior.from(viewFindViewById).setPeekHeight(height);
            }
        }
    }
}
