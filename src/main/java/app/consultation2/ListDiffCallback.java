package app.consultation2;

import java.util.ArrayList;

/**
 * Positions index oldItems and newItems, while the list sizes come from oldSize and latestItems
 * instead.
 */
public final class ListDiffCallback extends androidx.recyclerview.widget.d_2 {

    public final ArrayList<ChatUi> oldItems;

    public final ArrayList<ChatUi> newItems;

    public final int oldSize;

    public final ArrayList<ChatUi> latestItems;

    public ListDiffCallback(ArrayList<ChatUi> oldItems, ArrayList<ChatUi> newItems, int oldSize, ArrayList<ChatUi> latestItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.oldSize = oldSize;
        this.latestItems = latestItems;
    }

    @Override
    public final boolean a(int oldPosition, int newPosition) {
        // Compares whole items. c compares only their ids.
        return z7.k_2.a(n7.k_2.E0(oldPosition, this.oldItems), n7.k_2.E0(newPosition, this.newItems));
    }

    @Override
    public final boolean c(int oldPosition, int newPosition) {
        ChatUi chatUiListItem = (ChatUi) n7.k_2.E0(oldPosition, this.oldItems);
        // A position with no item counts as a null id, so two missing positions match.
        String id = chatUiListItem != null ? chatUiListItem.id : null;
        ChatUi chatUiListItem2 = (ChatUi) n7.k_2.E0(newPosition, this.newItems);
        return z7.k_2.a(id, chatUiListItem2 != null ? chatUiListItem2.id : null);
    }

    @Override
    public final int j() {
        return this.latestItems.size();
    }

    @Override
    public final int k() {
        return this.oldSize;
    }
}
