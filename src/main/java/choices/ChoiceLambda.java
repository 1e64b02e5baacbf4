/*
 * Draws one entry of a choice list that has an optional free-text choice. Plain entries go
 * straight to showOptionItem with the caller's onSelect. The other entry instead sets
 * hasOtherState. While that state is true a text field follows the entry, its edits go to
 * otherTextState, and its done action checks the trimmed text before calling onSelect.
 */
package choices;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.model2.IdName;
import app.ui.util.ComposeLeaves;
import app.ui.util.UiHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * One entry of UiHelpers.showChoiceListWithOther. An option is picked at once; the entry whose id
 * is otherId opens a text field under it (hasOtherState), whose text (otherTextState) is picked as
 * that id when the keyboard's done action confirms it. An empty text is refused with
 * requiredMessage (required_field) and the field stays open.
 */
public final class ChoiceLambda extends Lambda implements Function3 {
    public final List options;
    public final int otherId;
    public final Function1 onSelect;
    public final String otherInputFieldHint;
    public final MutableState hasOtherState;
    public final MutableState otherTextState;
    public final Context context;
    public final String requiredMessage;
    public final SoftwareKeyboardController keyboard;

    public ChoiceLambda(List options, int otherId, Function1 onSelect, String otherInputFieldHint,
            MutableState hasOtherState, MutableState otherTextState, Context context, String requiredMessage,
            SoftwareKeyboardController keyboard) {
        super(3);
        this.options = options;
        this.otherId = otherId;
        this.onSelect = onSelect;
        this.otherInputFieldHint = otherInputFieldHint;
        this.hasOtherState = hasOtherState;
        this.otherTextState = otherTextState;
        this.context = context;
        this.requiredMessage = requiredMessage;
        this.keyboard = keyboard;
    }

    @Override
    public final Object invoke(Object item, Object composer, Object changed) {
        IdName option = (IdName) item;
        Composer c = (Composer) composer;
        // Any entry whose id differs from otherId is selected at once; with otherId 99, an entry
        // of id 3 reaches onSelect unchanged.
        if (option.id != otherId) {
            UiHelpers.showOptionItem(option, onSelect, c, 0);
            return Unit.INSTANCE;
        }
        // Clicking the other entry only opens the field, so nothing is selected until its text is
        // confirmed; nothing here sets hasOtherState back to false.
        UiHelpers.showOptionItem(option, (Function1<Object, Unit>) picked -> {
            hasOtherState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, c, 0);
        // The state is read during composition, so the field shows up on the next composition
        // after the click sets it.
        if (((Boolean) hasOtherState.getValue()).booleanValue()) {
            ComposeLeaves.OtherField((String) otherTextState.getValue(), otherInputFieldHint,
                    (Function1<String, Unit>) text -> {
                        otherTextState.setValue(text);
                        return Unit.INSTANCE;
                    }, () -> {
                        // Trimming makes a text of only spaces count as empty: "   " trims to
                        // length 0 and shows the toast.
                        String text = StringsKt.trim((String) otherTextState.getValue()).toString();
                        if (text.length() == 0) {
                            Toast.makeText(context, requiredMessage, Toast.LENGTH_SHORT).show();
                        } else {
                            // With no keyboard controller there is nothing to hide, and the
                            // selection still goes through.
                            if (keyboard != null) {
                                keyboard.hide();
                            }
                            // The typed text becomes the name under otherId: otherId 99 and " Back
                            // pain " give IdName(99, "Back pain", null).
                            onSelect.invoke(new IdName(otherId, text, null));
                        }
                        return Unit.INSTANCE;
                    }, c, 0);
        }
        return Unit.INSTANCE;
    }
}
