/*
 * Captures the arguments of one choice-list call so that Compose can run the same call again when
 * that scope must recompose; invoke replays them with the composer it is handed at that time.
 */
package choicelist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.util.UiHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of UiHelpers.showChoiceListWithOther: the same arguments, bit 0 of the caller's
 * change word set.
 */
public final class ChoiceFragmentPlaceholder extends Lambda implements Function2 {
    public final List options;
    public final int otherId;
    public final String otherInputFieldHint;
    public final Function1 onSelect;
    public final Modifier modifier;
    /**
     * The caller's own change word, kept unchanged so each restart derives its flags from the
     * original value rather than from an earlier restart.
     */
    public final int changed;

    public ChoiceFragmentPlaceholder(List options, int otherId, String otherInputFieldHint, Function1 onSelect,
            Modifier modifier, int changed) {
        super(2);
        this.options = options;
        this.otherId = otherId;
        this.otherInputFieldHint = otherInputFieldHint;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // updateChangedFlags turns the saved flags into ones fit for a restart, and or-ing in 1
        // forces the call to run again instead of skipping it.
        UiHelpers.showChoiceListWithOther(options, otherId, otherInputFieldHint, onSelect, modifier,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // A restart block gives no result, so Unit is returned.
        return Unit.INSTANCE;
    }
}
