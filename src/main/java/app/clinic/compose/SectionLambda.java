/*
 * Stores the arguments of ViewUtils.showSection and redraws the section from them each time invoke
 * is called with a composer.
 */
package app.clinic.compose;

import java.util.List;

import app.read.options.ViewUtils;
import app.state.UiState;

public final class SectionLambda extends z7.l_2 implements y7.e_2 {
    public final List items;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String label;
    public final I7.b_2 entries;
    public final UiState style;
    /**
     * Declared as Object but only ever set from a y7.c_2, so invoke's cast back to y7.c_2 matches.
     */
    public final Object payload;
    public final z7.l_2 onSelect;
    public final z7.l_2 onCancel;
    public final int changedFlags;

    public SectionLambda(List items, String title, String subtitle, String hint, String label, I7.b_2 entries, UiState style, y7.c_2 payload, y7.a_2 onSelect, y7.c_2 onCancel, int changedFlags) {
        super(2);
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.label = label;
        this.entries = entries;
        this.style = style;
        this.payload = payload;
        // onSelect and onCancel arrive as y7.a_2 and y7.c_2 and are kept as z7.l_2; each cast
        // throws at construction if the argument is not a z7.l_2.
        this.onSelect = (z7.l_2) onSelect;
        this.onCancel = (z7.l_2) onCancel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        P.o_2 composer2 = (P.o_2) composer;
        ((Number) changed).intValue();
        // changedFlags has bit 0 forced on before P.d_2.T, so 2 is sent as T(3). The changed
        // argument of invoke is only cast to Number.
        ViewUtils.showSection(this.items, this.title, this.subtitle, this.hint, this.label, this.entries, this.style, (y7.c_2) this.payload, (y7.a_2) this.onSelect, (y7.c_2) this.onCancel, composer2, P.d_2.T(this.changedFlags | 1));
        return m7.n_2.a;
    }
}
