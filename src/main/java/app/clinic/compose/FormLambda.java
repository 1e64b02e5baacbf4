/*
 * Replays one of two form views from stored arguments. The constructor taking a UiState sets
 * variant 0, and invoke then calls ViewUtils.showForm. The one taking a String sets variant 1, and
 * invoke calls ViewUtils.showTextForm. Both keep the value in the same Object field, so variant
 * alone tells invoke how to cast it back.
 */
package app.clinic.compose;

import app.read.options.ViewUtils;
import app.state.UiState;

public final class FormLambda extends z7.l_2 implements y7.e_2 {
    // 0: value is a UiState, 1: value is a String
    public final int variant;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String label;
    public final Object value;
    public final z7.l_2 onAction;
    public final int changedFlags;

    /**
     * Sets variant 1, so invoke later reads value as a String.
     */
    public FormLambda(String title, String subtitle, String hint, String label, String value, y7.c_2 onAction, int changedFlags) {
        super(2);
        this.variant = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.label = label;
        this.value = value;
        this.onAction = (z7.l_2) onAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets variant 0, so invoke later reads value as a UiState.
     */
    public FormLambda(String title, String subtitle, String hint, String label, UiState value, y7.c_2 onAction, int changedFlags) {
        super(2);
        this.variant = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.label = label;
        this.value = value;
        this.onAction = (z7.l_2) onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                P.o_2 composer2 = (P.o_2) composer;
                ((Number) changed).intValue();
                // Bit 0 of changedFlags is forced on before P.d_2.T; for example, 4 is sent as
                // T(5).
                int flags = P.d_2.T(this.changedFlags | 1);
                ViewUtils.showForm(this.title, this.subtitle, this.hint, this.label, (UiState) this.value, (y7.c_2) this.onAction, composer2, flags);
                return m7.n_2.a;
            // Every variant other than 0 casts value to String. Only the two constructors set
            // variant, so the cast matches what they stored.
            default:
                P.o_2 composer3 = (P.o_2) composer;
                ((Number) changed).intValue();
                int flags2 = P.d_2.T(this.changedFlags | 1);
                ViewUtils.showTextForm(this.title, this.subtitle, this.hint, this.label, (String) this.value, (y7.c_2) this.onAction, composer3, flags2);
                return m7.n_2.a;
        }
    }
}
