package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.ConsultationListFragment;
import app.consultation2.ConsultationTabFragment;
import app.doctor.DoctorMedalsListFragment;
import app.article.ArticleTabFragment;

/**
 * Pull-to-refresh listener of the list screens; the kind picks the screen that target is (27:
 * the patient's Consultations tab, which watches its selected tab again; 1: the doctor's
 * consultation list, which loads its stream again; 28: the medal history, which loads again;
 * 25: the patient's Articles tab, which reads its pages again).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int kind;

    public RefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 1:
                ((ConsultationListFragment) this.target).getViewModel().reload();
                return;
            case 27:
                ((ConsultationTabFragment) this.target).getConsultationVm().reload();
                return;
            case 25:
                ((ArticleTabFragment) this.target).getViewModel().refresh();
                return;
            case 28:
                // the medal history loads the doctor's history again
                ((DoctorMedalsListFragment) this.target).onPreCreate();
                return;
            default:
                return;
        }
    }
}
