package app.document;

public final class IndexedItem {

    public final int index;
    public final Object payload;

    /**
     * The payload comes first and the index second, the reverse of the field order.
     */
    public IndexedItem(Object obj, int i) {
        this.index = i;
        this.payload = obj;
    }
}
