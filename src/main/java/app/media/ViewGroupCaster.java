/*
 * Maps a view to itself when it is a ViewGroup, and to null otherwise.
 */
package app.media;

import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupCaster extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ViewGroupCaster instance = new ViewGroupCaster(1);

    public ViewGroupCaster(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // A non-null view that is not a ViewGroup, such as a TextView, gives null rather than
        // throwing.
        if (!(it instanceof ViewGroup)) {
            it = null;
        }
        return (ViewGroup) it;
    }
}
