/*
 * Shared, stateless button body that shows one string resource as Text. It is used through the
 * single INSTANCE held by EditConsultationComposables.
 */
package app.clinic.compose;

import B.X_2;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitButtonContent extends Lambda implements Function3 {
    /**
     * Arity 3 matches Function3: the receiver, the composer and the change flags.
     */
    public static final SubmitButtonContent INSTANCE = new SubmitButtonContent(3);

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        X_2 buttonScope = (X_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Change flags masked with 81 equal 16 only when nothing changed, and then a skipping
        // composer skips the text. Example: flags 16 skip, while flags 17 give 17 and compose.
        if ((intValue & 81) != 16 || !composer.getSkipping()) {
            // The label is looked up through AppUtils.getStringComposable on each composition that
            // is not skipped.
            String stringComposable = AppUtils.getStringComposable(2131886153, composer);
            TextKt.Text(stringComposable, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SubmitButtonContent(int i) {
        super(i);
    }
}
