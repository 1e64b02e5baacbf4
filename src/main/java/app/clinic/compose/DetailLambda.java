/*
 * Captures the arguments of ViewUtils.showDetail and replays them whenever invoke is called with a
 * composer, so the detail view is redrawn from the stored values.
 */
package app.clinic.compose;

import app.read.options.ViewUtils;
import app.state.UiState;

public final class DetailLambda extends z7.l_2 implements y7.e_2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String label;
    public final String value;
    public final UiState style;
    public final z7.l_2 onAction;
    public final int changedFlags;

    public DetailLambda(String title, String subtitle, String hint, String label, String value, UiState style, y7.c_2 onAction, int changedFlags) {
        super(2);
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.label = label;
        this.value = value;
        this.style = style;
        this.onAction = (z7.l_2) onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        P.o_2 composer2 = (P.o_2) composer;
        ((Number) changed).intValue();
        // The flags sent on are changedFlags with bit 0 forced on, passed through P.d_2.T. For
        // example, 6 becomes T(7). The changed argument of invoke is only cast to Number and
        // otherwise unused.
        ViewUtils.showDetail(this.title, this.subtitle, this.hint, this.label, this.value, this.style, (y7.c_2) this.onAction, composer2, P.d_2.T(this.changedFlags | 1));
        return m7.n_2.a;
    }
}
