/*
 * Wraps two no-argument callbacks for the clinic form fragment, chosen by variant: variant 0 asks
 * the auth view model to load its initial state and returns Unit, while any other variant returns
 * the fragment itself.
 */
package app.clinic.form;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReloadLambda extends Lambda implements Function0 {
    public final int variant;
    public final ClinicFormFragment fragment;

    public ReloadLambda(ClinicFormFragment clinicFormFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = clinicFormFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.fragment.getAuthVM().loadInitialState();
                return Unit.INSTANCE;
            default:
                return this.fragment;
        }
    }
}
