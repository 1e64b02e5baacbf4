/*
 * Runs as a suspend block that, unless skipFocus is set, calls a(8, true, true) on the focus
 * manager. create copies the two captured values into a new instance for each continuation, and
 * invoke builds one and starts it with m7.n_2.a as its result.
 */
package app.clinic.compose;

import app.ui.util.CoroutineUtils;

public final class FocusRequestEffect extends s7.i implements y7.e_2 {
    public final boolean skipFocus;
    public final h0.g_2 focusManager;

    public FocusRequestEffect(boolean skipFocus, h0.g_2 focusManager, q7.d_2 continuation) {
        super(2, continuation);
        this.skipFocus = skipFocus;
        this.focusManager = focusManager;
    }

    /**
     * Ignores the value argument and builds a new instance with the same skipFocus and
     * focusManager.
     */
    @Override
    public final q7.d_2 create(Object value, q7.d_2 continuation) {
        return new FocusRequestEffect(this.skipFocus, this.focusManager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FocusRequestEffect) create((L7.x_2) scope, (q7.d_2) continuation)).invokeSuspend(m7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result goes through CoroutineUtils.throwOnFailure before any focus call is
        // made.
        CoroutineUtils.throwOnFailure(result);
        // When skipFocus is false, focusManager is cast to androidx.compose.ui.focus.b_2. That
        // cast throws ClassCastException if it holds another h0.g_2 type.
        if (!this.skipFocus) {
            ((androidx.compose.ui.focus.b_2) this.focusManager).a(8, true, true);
        }
        return m7.n_2.a;
    }
}
