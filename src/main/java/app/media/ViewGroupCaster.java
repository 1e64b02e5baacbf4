package app.media;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shared, stateless function that returns the view itself when it is a ViewGroup and null for any
 * other view.
 */
public final class ViewGroupCaster extends z7.Lambda implements y7.Function1 {
    public static final ViewGroupCaster instance = new ViewGroupCaster(1);

    public ViewGroupCaster(int i) {
        super(i);
    }

    @Override // y7.Function1
    public final Object invoke(Object obj) {
        View it = (View) obj;
        z7.Intrinsics.f(it, "it");
        if (!(it instanceof ViewGroup)) {
            it = null;
        }
        return (ViewGroup) it;
    }
}
