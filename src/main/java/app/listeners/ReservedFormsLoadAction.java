package app.listeners;

import app.consultations.diff.ReservedFormsLoader2;

import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM;

/**
 * One body shared by two call sites, chosen by kind: kind 0 restarts the forms load, and any other
 * kind returns the owning fragment.
 */
public final class ReservedFormsLoadAction extends z7.l_2 implements y7.a_2 {

    public final int kind;
    public final ReservedFormsFragment owner;

    public ReservedFormsLoadAction(ReservedFormsFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cancel a running load before starting a new one
                ReservedFormsVM viewModel = this.owner.getViewModel();
                L7.k0_2 job = viewModel.loadJob;
                if (job != null) {
                    job.d(null);
                }
                // The new job is stored so that the next call can cancel it before another load
                // starts.
                viewModel.loadJob = android.support.v4.media.session.a_2.x(viewModel,
                        new ReservedFormsLoader2(viewModel, null));
                return m7.n_2.a;
            default:
                return this.owner;
        }
    }
}
