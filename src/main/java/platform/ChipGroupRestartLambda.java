/*
 * When Compose invalidates a showChipGroup call, the runtime runs this block with a composer. The
 * block then calls showChipGroup again with the options, item content and modifier it captured.
 */
package platform;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.ui.util.UiHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of UiHelpers.showChipGroup: the same options, item content and modifier, bit 0 of
 * the change word set.
 */
public final class ChipGroupRestartLambda extends Lambda implements Function2 {
    public final List options;
    public final ComposableLambda content;
    public final Modifier modifier;
    public final int changed;

    public ChipGroupRestartLambda(List options, ComposableLambda content, Modifier modifier, int changed) {
        super(2);
        this.options = options;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // changed | 1 sets bit 0 of the change word, and updateChangedFlags turns the stored word
        // into the flags a restarted call is given.
        UiHelpers.showChipGroup(options, content, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
