package clicks;

import app.model2.IdName;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A click that hands its model to the selection callback. Kind 9: an option item of the choice
 * lists (UiHelpers.showOptionItem).
 */
public final class ClickLambda extends Lambda implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final IdName model;

    public ClickLambda(int kind, Function1 onSelect, IdName model) {
        super(0);
        this.kind = kind;
        this.onSelect = onSelect;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        onSelect.invoke(model);
        return Unit.INSTANCE;
    }
}
