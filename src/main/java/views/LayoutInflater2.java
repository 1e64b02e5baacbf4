package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** AudioView's inflate helper: the layout inflated with the view as parent, attached or not. */
public final class LayoutInflater2 {
    private LayoutInflater2() {
    }

    public static View inflate(ViewGroup parent, int layoutId, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attach);
    }
}
