/*
 * Handles the one-argument events of the editing screen, with caseIndex choosing the branch. Case
 * 0 shows the message of a ValidationError taken from a ConsumableEvent in a Snackbar. Any other
 * index handles a TaggedEvent: it stores the current time in the app preferences, shows a toast,
 * and then schedules EditConsultationCallbacks case 0, which sets a success result and finishes
 * the activity.
 */
package app.clinic.compose;

import android.content.SharedPreferences;

import app.model2.ValidationError;
import app.read.options.ViewUtils;
import app.injection.TaggedEvent;
import app.ui.base.ConsumableEvent;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2Activity;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditConsultationEventHandler extends Lambda implements Function1 {
    public final int caseIndex;
    public final EditConsultationV2Activity activity;

    public EditConsultationEventHandler(EditConsultationV2Activity editConsultationV2Activity, int i) {
        super(1);
        this.caseIndex = i;
        this.activity = editConsultationV2Activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        EditConsultationV2Activity editConsultationV2Activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                ConsumableEvent consumableEvent = (ConsumableEvent) obj;
                // A null event shows nothing, and so does an event whose getContentIfNotHandled
                // returns null.
                if (consumableEvent != null) {
                    ValidationError validationError = (ValidationError) consumableEvent.getContentIfNotHandled();
                    if (validationError != null) {
                        // The Snackbar is anchored to android.R.id.content. Its duration of 0 is
                        // Snackbar.LENGTH_LONG.
                        Snackbar.make(editConsultationV2Activity.findViewById(android.R.id.content), editConsultationV2Activity.getString(validationError.messageResId), 0).show();
                    }
                }
                return unit;
            default:
                // The TaggedEvent is cast but not read, so every event of this kind leads to the
                // same steps.
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                int i = EditConsultationV2Activity.STABLE_VALUE;
                editConsultationV2Activity.getClass();
                // The current epoch milliseconds are stored under "last_time", the same key the
                // creation screen uses. apply writes them without blocking the calling thread.
                SharedPreferences.Editor appPreferencesEditor = UiHelpers.getAppPreferencesEditor(editConsultationV2Activity).putLong("last_time", System.currentTimeMillis());
                if (appPreferencesEditor != null) {
                    appPreferencesEditor.apply();
                }
                String string = editConsultationV2Activity.getString(2131886834);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ViewUtils.showToast(editConsultationV2Activity, string, 3500);
                // The delay is the same 3500 passed as the toast duration. The scheduled callback
                // checks isFinishing before it finishes the activity.
                editConsultationV2Activity.runDelayed(3500L, new EditConsultationCallbacks(editConsultationV2Activity, 0));
                return unit;
        }
    }
}
