package app.consultation2;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The consultation screen's step after a closing snackbar (ConsultObserver, through runDelayed):
 * kind 2 after its consultation was deleted (ArchiveConsultationTask), kind 3 after the error that
 * ends the screen. Either way the screen closes while its activity is still running.
 */
public final class FilterFormatter extends Lambda implements Function0 {
    public final Object owner;
    public final ConsultFragment fragment;
    public final int kind;

    public FilterFormatter(Object owner, ConsultFragment fragment, int kind) {
        super(0);
        this.owner = owner;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && fragment.isActivityActive()) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
