package layouts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The widgets' inflate helpers: a layout inflated with a parent for its layout params, attached or
 * not.
 */
public final class LayoutInflater2 {
    private LayoutInflater2() {
    }

    public static View inflate(int layoutId, Context context, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attach);
    }

    public static View inflateChild(ViewGroup parent, int layoutId, boolean attach) {
        return inflate(layoutId, parent.getContext(), parent, attach);
    }
}
