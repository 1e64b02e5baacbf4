package holders;

import android.view.View;

/**
 * The view binding of the chat members sheet (kind 29, layout message_item): its list, title and
 * loading indicator.
 */
public final class ArrayPool {
    public final View recyclerView;
    public final View title;
    public final View indicator;
    public final int kind;

    public ArrayPool(View recyclerView, View title, View indicator, int kind) {
        this.recyclerView = recyclerView;
        this.title = title;
        this.indicator = indicator;
        this.kind = kind;
    }
}
