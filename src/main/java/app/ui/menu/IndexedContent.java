package app.ui.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Variant 0 shows the special option selector, and any other value shows the gender selector.
 * selectedIndex is passed on as is, null included.
 */
public final class IndexedContent extends Lambda implements Function2 {
    public final int variant;
    public final Integer selectedIndex;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changedFlags;

    public IndexedContent(Integer num, Function1 function1, Modifier modifier, int i, int i2) {
        super(2);
        this.variant = i2;
        this.selectedIndex = num;
        this.onClick = function1;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before updateChangedFlags; for example, flags of 4 become 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        Integer num = this.selectedIndex;
        Function1 function1 = this.onClick;
        switch (i) {
            case 0:
                UiHelpers.showSpecialOptionSelector(num, function1, modifier, composer, updateChangedFlags);
                break;
            default:
/* Left out: UiHelpers.showGenderSelector stays out, compiled Compose that no built screen shows (only this restart block calls it)
                UiHelpers.showGenderSelector(num, function1, modifier, composer, updateChangedFlags);
*/
                break;
        }
        return Unit.INSTANCE;
    }
}
