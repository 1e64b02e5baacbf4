package holders;

import android.view.View;

/** A hand-built screen binding: the header view, the scroll view and the screen's own binding; kind names the screen (27: doctor form). */
public final class ViewBindingHolder {
    public final View header;
    public final View scroll;
    public final Object formBinding;
    public final int kind;

    public ViewBindingHolder(View header, View scroll, Object formBinding, int kind) {
        this.header = header;
        this.scroll = scroll;
        this.formBinding = formBinding;
        this.kind = kind;
    }
}
