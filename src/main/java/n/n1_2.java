package n;

import android.view.View;

/**
 * AudioView's binding (layout 2131558436): a the recording animation, b the play/pause animation,
 * c the play icon, d the player row, e the seek bar, f the pause/delete icon, g the time label.
 */
public final class n1_2 {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;

    public n1_2(View a, View b, View c, View d, View e, View f, View g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
