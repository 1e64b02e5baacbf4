package app.consultation2;

// Matches a list item whose offline document id equals the captured item's id.
public final class ItemMatchLambda extends z7.l_2 implements y7.c_2 {
    /**
     * Both branches run the same comparison, so kind does not change the result.
     */
    public final int kind;
    public final ChatUi item;

    public ItemMatchLambda(ChatUi item, int kind) {
        super(1);
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object d(Object o) {
        switch (kind) {
            case 0:
                {
                    ChatUi newItem = (ChatUi) o;
                    z7.k_2.f(newItem, "newItem");
                    String id = item.id;
                    // Compares the candidate's offlineDocId with the captured item's id, not id
                    // with id.
                    return z7.k_2.a(newItem.offlineDocId, id);
                }
            default:
                {
                    ChatUi newItem = (ChatUi) o;
                    z7.k_2.f(newItem, "newItem");
                    String id = item.id;
                    return z7.k_2.a(newItem.offlineDocId, id);
                }
        }
    }
}
