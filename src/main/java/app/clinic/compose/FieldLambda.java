/*
 * Stores the arguments of ViewUtils.showField together with two flag words, and redraws the field
 * from them each time invoke is called with a composer.
 */
package app.clinic.compose;

import app.model2.IdName;
import app.read.options.ViewUtils;
import app.state.UiState;

public final class FieldLambda extends z7.l_2 implements y7.e_2 {
    public final Integer width;
    public final String title;
    public final Integer minWidth;
    public final Integer height;
    public final Integer padding;
    public final String text;
    public final String hint;
    public final IdName icon;
    public final boolean enabled;
    public final z7.l_2 onClick;
    public final UiState style;
    public final int changedFlags;
    public final int changedFlagsTwo;

    /**
     * onClick is kept after a cast to z7.l_2, which throws ClassCastException at construction if
     * the callback is of another type.
     */
    public FieldLambda(Integer width, String title, Integer minWidth, Integer height, Integer padding, String text, String hint, IdName icon, boolean enabled, y7.c_2 onClick, UiState style, int changedFlags, int changedFlagsTwo) {
        super(2);
        this.width = width;
        this.title = title;
        this.minWidth = minWidth;
        this.height = height;
        this.padding = padding;
        this.text = text;
        this.hint = hint;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = (z7.l_2) onClick;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        P.o_2 composer2 = (P.o_2) composer;
        ((Number) changed).intValue();
        // Only the first flag word has bit 0 forced on before P.d_2.T, so changedFlags 6 is sent
        // as T(7). changedFlagsTwo goes through P.d_2.T exactly as stored.
        ViewUtils.showField(this.width, this.title, this.minWidth, this.height, this.padding, this.text, this.hint, this.icon, this.enabled, (y7.c_2) this.onClick, this.style, composer2, P.d_2.T(this.changedFlags | 1), P.d_2.T(this.changedFlagsTwo));
        return m7.n_2.a;
    }
}
