/*
 * A DiffUtil callback that compares two ChatUi lists by position, with both list sizes supplied
 * from outside instead of being taken from oldItems and newItems. Positions can therefore run past
 * the end of either list, and getOrNull then yields null instead of throwing.
 */
package app.consultation2;

import androidx.recyclerview.widget.DiffUtil;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ListDiffCallback extends DiffUtil.Callback {

    public final ArrayList<ChatUi> oldItems;

    public final ArrayList<ChatUi> newItems;

    /**
     * Reported as the old list size exactly as given; it is not checked against oldItems.
     */
    public final int oldSize;

    /**
     * Only its size is used, as the new list size; items are read from newItems.
     */
    public final ArrayList<ChatUi> latestItems;

    public ListDiffCallback(ArrayList<ChatUi> oldItems, ArrayList<ChatUi> newItems, int oldSize, ArrayList<ChatUi> latestItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.oldSize = oldSize;
        this.latestItems = latestItems;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Compares whole items. areItemsTheSame compares only their ids.
        return Intrinsics.areEqual(CollectionsKt.getOrNull(this.oldItems, oldPosition), CollectionsKt.getOrNull(this.newItems, newPosition));
    }

    /**
     * Matches on id alone. For example, if oldItems has 3 entries and oldPosition is 5, getOrNull
     * yields null and its id counts as null; the result is then true only when the new item is
     * also missing or has a null id.
     */
    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        ChatUi chatUiListItem = (ChatUi) CollectionsKt.getOrNull(this.oldItems, oldPosition);
        String id = chatUiListItem != null ? chatUiListItem.id : null;
        ChatUi chatUiListItem2 = (ChatUi) CollectionsKt.getOrNull(this.newItems, newPosition);
        return Intrinsics.areEqual(id, chatUiListItem2 != null ? chatUiListItem2.id : null);
    }

    @Override
    public final int getNewListSize() {
        return this.latestItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldSize;
    }
}
