/*
 * Handles the one-argument events of the creation screen, with caseIndex choosing the branch. Case
 * 0 shows a validation message carried by a ConsumableEvent in a Snackbar. Any other index handles
 * a TaggedEvent: it stores the current time, shows a toast, and then schedules
 * CreateConsultationCallbacks case 0, which sets a success result and finishes the activity.
 */
package app.clinic.compose;

import android.content.SharedPreferences;

import app.model2.ValidationError;
import app.read.options.ViewUtils;
import app.injection.TaggedEvent;
import app.ui.base.ConsumableEvent;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2Activity;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateConsultationEventHandler extends Lambda implements Function1 {
    public final int caseIndex;
    public final CreateConsultationV2Activity activity;

    public CreateConsultationEventHandler(CreateConsultationV2Activity createConsultationV2Activity, int i) {
        super(1);
        this.caseIndex = i;
        this.activity = createConsultationV2Activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CreateConsultationV2Activity createConsultationV2Activity = this.activity;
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
                        Snackbar.make(createConsultationV2Activity.findViewById(android.R.id.content), createConsultationV2Activity.getString(validationError.messageResId), 0).show();
                    }
                }
                return unit;
            default:
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                int i = CreateConsultationV2Activity.DEFAULT_VALUE;
                createConsultationV2Activity.getClass();
                // The current epoch milliseconds are stored under "last_time". apply writes them
                // without blocking the calling thread.
                SharedPreferences.Editor appPreferencesEditor = UiHelpers.getAppPreferencesEditor(createConsultationV2Activity).putLong("last_time", System.currentTimeMillis());
                if (appPreferencesEditor != null) {
                    appPreferencesEditor.apply();
                }
                // The TaggedEvent itself is not read; this branch always records the time, shows
                // the toast and schedules the finish.
                String string = createConsultationV2Activity.getString(2131886318);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ViewUtils.showToast(createConsultationV2Activity, string, 3500);
                // The delay is the same 3500 that was passed as the toast duration. The scheduled
                // callback skips its work if the activity is already finishing.
                createConsultationV2Activity.runDelayed(3500L, new CreateConsultationCallbacks(createConsultationV2Activity, 0));
                return unit;
        }
    }
}
