/*
 * Handles two fragment callbacks in one Kotlin function object, chosen by the variant passed to
 * the constructor. Variant 0 receives tagged load events and always forwards them to the loading
 * indicator. On an error, with a pending load and a cached list in the auth view model's otpState,
 * it opens the selection sheet with that list. Any other variant receives a Clinic and writes its
 * getNameAr() value into the selection input.
 */
package app.clinic.form;

import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;

import app.ui.binding.ClinicFormBinding;

import com.solletor.tabibipatients.data.model.Clinic;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ClinicListLambda extends Lambda implements Function1 {
    public final int variant;
    public final ClinicFormFragment fragment;

    public ClinicListLambda(ClinicFormFragment clinicFormFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = clinicFormFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                ((ClinicFormBinding) this.fragment.getBinding().formBinding).loadingIndicator.updateState(taggedEvent);
                if (taggedEvent instanceof LoadingState) {
                    return Unit.INSTANCE;
                }
                if (taggedEvent instanceof ErrorEvent) {
                    if (this.fragment.loadPending && this.fragment.getAuthVM().otpState.getValue() != null) {
                        ClinicFormFragment fragment = this.fragment;
                        List data = (List) fragment.getAuthVM().otpState.getValue();
                        // The value is read again after the non-null check; if it has turned null
                        // in between, the sheet gets an empty list instead.
                        if (data == null) {
                            data = EmptyList.INSTANCE;
                        }
                        fragment.showSelectionSheet(data);
                    }
                } else if (taggedEvent instanceof IdleEvent) {
                    return Unit.INSTANCE;
                } else {
                    if (taggedEvent instanceof MessageEvent) {
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            default:
                Clinic clinic = (Clinic) obj;
                ((ClinicFormBinding) this.fragment.getBinding().formBinding).selectionInput.setText(clinic != null ? clinic.getNameAr() : null);
                return Unit.INSTANCE;
        }
    }
}
