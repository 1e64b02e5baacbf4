/*
 * Wraps a two-argument function reference whose invoke passes its stored receiver g and both
 * arguments to C0.z_2.e.
 */
package app.ui.adapter;

public final class FocusSearchLambda extends z7.i implements y7.e_2 {
    public FocusSearchLambda(int arity, int flags, Class owner, Object callback, String name, String signature) {
        super(arity, flags, owner, callback, name, signature);
    }

    @Override
    public final Object invoke(Object x, Object y) {
        // Arguments of the wrong type fail here with ClassCastException.
        return C0.z_2.e((C0.z_2) this.g, (h0.b_2) x, (i0.d_2) y);
    }
}
