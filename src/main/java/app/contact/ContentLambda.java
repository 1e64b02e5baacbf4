/*
 * Compose content for ContactDialogFragment, where one class serves two nested levels chosen by
 * kind. Kind 1 wraps the theme around a kind-0 copy of itself. Kind 0 draws the option selector
 * only when genderId is 10, and otherwise draws nothing.
 */
package app.contact;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.callbacks2.DispatchLambda;
import app.injection.ThemeKt;
import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function2 {
    public final int kind;
    /**
     * Holds the container type read by ContactDialogFragment; kind 0 unboxes it, so it must be
     * non-null there.
     */
    public final Integer genderId;
    public final ContactDialogFragment host;

    public ContentLambda(final Integer genderId, final ContactDialogFragment host, final int kind) {
        super(2);
        this.kind = kind;
        this.genderId = genderId;
        this.host = host;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                // Compose change flags: when the masked value is 2 and the composer is skipping,
                // nothing changed and the whole group is skipped.
                if ((((Number)o2).intValue() & 0xB) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Any kind other than 0 lands in default, which passes the same genderId and
                    // host to a new kind-0 lambda remembered across recompositions.
                    ThemeKt.Theme(false, ComposableLambdaKt.rememberComposableLambda(759663844, true, new ContentLambda(this.genderId, this.host, 0), composer, 54), composer, 0x30);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Composer composer2 = (Composer)o;
                if ((((Number)o2).intValue() & 0xB) == 0x2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                else if (this.genderId.intValue() == 10) {
                    final ContactDialogFragment host = this.host;
                    final Bundle arguments = host.getArguments();
                    // gender_id comes from the host's arguments: 0 when the key is absent, and
                    // null when there are no arguments at all.
                    UiHelpers.showSpecialOptionSelector((arguments != null) ? Integer.valueOf(arguments.getInt("gender_id")) : null, new DispatchLambda(host, 7), Modifier.Companion, composer2, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
