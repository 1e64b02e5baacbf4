/*
 * Observer that copies each new value from the symptom form's data into one widget of the
 * fragment's LoginBinding, chosen by the case index fixed at construction. Indexes 0 to 2 forward
 * a TaggedEvent to the symptom, state or duration CircleIndicatorView. Indexes 3 and 4 write an
 * AttachmentItem's symptom name into the symptom or state input, and every other index writes a
 * DurationUi's nameAr into the duration input. Each branch reads fragment.binding again on every
 * change, so the observer must only get values while that binding is set.
 */
package app.consultation2;

import androidx.lifecycle.Observer;

import app.consultation.model.AttachmentItem;
import app.consultation.model.DurationUi;
import app.binding.LoginBinding;
import kotlin.jvm.internal.Intrinsics;
import app.injection.TaggedEvent;
import com.solletor.tabibipatients.ui.widget.CircleIndicatorView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Pushes observed values into the indicators and text fields of the symptom form.
 */
public final class BindingObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 to 4 each have their own case, and any other value, such as
     * 5, 7 or -1, takes the DurationUi branch.
     */
    public final int caseIndex;
    public final SymptomFormFragment fragment;

    public BindingObserver(SymptomFormFragment symptomFormFragment, int index) {
        this.caseIndex = index;
        this.fragment = symptomFormFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Object text;
        // The cast at the top of each case must match the index; for example, an observer built
        // with index 3 that receives a TaggedEvent throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                SymptomFormFragment symptomFormFragment = this.fragment;
                // Throws if the fragment reference is null, before the binding is read, so a null
                // fragment fails here rather than at the field access.
                Intrinsics.checkNotNullParameter(symptomFormFragment, "this$0");
                LoginBinding binding = symptomFormFragment.binding;
                if (binding != null) {
                    ((CircleIndicatorView) (binding).symptomIndicator).updateState(taggedEvent);
                    return;
                } else {
                    // A null binding means the fragment's views are not bound yet. Kotlin's helper
                    // throws UninitializedPropertyAccessException naming binding, so the throw
                    // null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                TaggedEvent taggedEvent2 = (TaggedEvent) obj;
                SymptomFormFragment symptomFormFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(symptomFormFragment2, "this$0");
                LoginBinding binding2 = symptomFormFragment2.binding;
                if (binding2 != null) {
                    ((CircleIndicatorView) (binding2).stateIndicator).updateState(taggedEvent2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                TaggedEvent taggedEvent3 = (TaggedEvent) obj;
                SymptomFormFragment symptomFormFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(symptomFormFragment3, "this$0");
                LoginBinding binding3 = symptomFormFragment3.binding;
                if (binding3 != null) {
                    ((CircleIndicatorView) (binding3).durationIndicator).updateState(taggedEvent3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                AttachmentItem attachmentItem = (AttachmentItem) obj;
                SymptomFormFragment symptomFormFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(symptomFormFragment4, "this$0");
                LoginBinding binding4 = symptomFormFragment4.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null AttachmentItem yields null text, which clears the field. For a non-null
                // item, symptom is dereferenced without a check, so a null symptom throws
                // NullPointerException here.
                text = attachmentItem != null ? attachmentItem.symptom.getName() : null;
                ((TextInputEditText) (binding4).symptomInput).setText((CharSequence) text);
                return;
            case 4:
                AttachmentItem attachmentItem2 = (AttachmentItem) obj;
                SymptomFormFragment symptomFormFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(symptomFormFragment5, "this$0");
                LoginBinding binding5 = symptomFormFragment5.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                text = attachmentItem2 != null ? attachmentItem2.symptom.getName() : null;
                ((TextInputEditText) (binding5).stateInput).setText((CharSequence) text);
                return;
            default:
                DurationUi durationUi = (DurationUi) obj;
                SymptomFormFragment symptomFormFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(symptomFormFragment6, "this$0");
                LoginBinding binding6 = symptomFormFragment6.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Same pattern for durations: a DurationUi fills the duration input with its
                // nameAr, and a null DurationUi clears it.
                text = durationUi != null ? durationUi.nameAr : null;
                ((TextInputEditText) (binding6).durationInput).setText((CharSequence) text);
                return;
        }
    }
}
