package platform;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.model2.IdName;
import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of an option item. Kind 9: UiHelpers.showOptionItem, drawn again with the same
 * model and callback, bit 0 of the change word set.
 */
public final class ItemRestartLambda extends Lambda implements Function2 {
    public final IdName model;
    public final Function1 onSelect;
    public final int changed;
    public final int kind;

    public ItemRestartLambda(IdName model, Function1 onSelect, int changed, int kind) {
        super(2);
        this.model = model;
        this.onSelect = onSelect;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        UiHelpers.showOptionItem(model, onSelect, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
