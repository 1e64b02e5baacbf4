/*
 * A zero-argument function that performs one navigation step for the ConsultFragment, chosen by
 * kind: 2 opens ContainerActivity, while 0, 1 and every other value finish the hosting activity.
 * Each branch first asks stateHolder whether its activity is active and does nothing otherwise;
 * all branches return Unit.
 */
package app.consultation2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;

import app.injection.BaseFragment;

// Navigation actions of the consultation detail screen, run only while the activity is active.
public final class ConsultationNavLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    /**
     * Consulted only for isActivityActive; the fragment supplies the activity and the consultation
     * id.
     */
    public final BaseFragment stateHolder;
    public final ConsultFragment fragment;

    /**
     * super(0) records an arity of zero, matching Function0.
     */
    public ConsultationNavLambda(BaseFragment stateHolder, ConsultFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ConsultFragment fragment = this.fragment;
        BaseFragment stateHolder = this.stateHolder;
        switch (kind) {
            case 0:
                if (stateHolder.isActivityActive()) {
                    Activity activity = fragment.getActivity();
                    // getActivity returns null once the fragment is detached, and then nothing is
                    // finished even if stateHolder reports an active activity.
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return unit;
            case 1:
                if (stateHolder.isActivityActive()) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return unit;
            case 2:
                if (stateHolder.isActivityActive()) {
                    Context activity = fragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(fragment.getActivity(), ContainerActivity.class);
                        // ContainerActivity receives the constant 6 under frag_c and the
                        // fragment's consultation id under coc_id, and is started from the
                        // fragment's current activity.
                        intent.putExtra("frag_c", 6);
                        intent.putExtra("coc_id", fragment.consultationId());
                        intent.setFlags(603979776);
                        activity.startActivity(intent);
                    }
                }
                return unit;
            default:
                if (stateHolder.isActivityActive()) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return unit;
        }
    }
}
