package app.consultation2;

import android.widget.ProgressBar;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import java.util.List;

import K3.ItemAdapter;
import K3.PagedItemAdapter;
import app.injection.ErrorEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.ui.binding.LoginBinding;
import app.ui.util.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * ConsultationAssignToDoctorFragment's observers, by kind: 0 the clinics, 1 the doctor pages, 2
 * the doctor list's load state, 3 the assign state, 4 the selected clinic.
 */
public final class AssignObserverLambda extends Lambda implements Function1 {
    public final ConsultationAssignToDoctorFragment fragment;
    public final int kind;

    public AssignObserverLambda(ConsultationAssignToDoctorFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        LoginBinding binding = this.fragment.binding;
        switch (this.kind) {
            case 0: {
                List clinics = (List) arg;
                ItemAdapter adapter = (ItemAdapter) ((RecyclerView) binding.clinicsRV).getAdapter();
                if (adapter != null) {
                    adapter.setItems(clinics);
                }
                if (!clinics.isEmpty()) {
                    UiHelpers.makeVisible(binding.clinicsRV);
                }
                break;
            }
            case 1: {
                PagedItemAdapter adapter = (PagedItemAdapter) ((RecyclerView) binding.doctorsRV).getAdapter();
                if (adapter != null) {
                    adapter.submitList((PagedList) arg);
                }
                break;
            }
            case 2:
                ((SwipeRefreshLayout) binding.refreshLayout).setRefreshing(false);
                ((LinearIndicatorView) binding.consulAssignListIndicator).updateIndicatorState((TaggedEvent) arg);
                break;
            case 3: {
                TaggedEvent event = (TaggedEvent) arg;
                // ErrorEvent is what a successful Result maps to: the button stays off, so the
                // consultation is not sent twice.
                if (event instanceof LoadingState) {
                    ((FloatingActionButton) binding.assignFab).setEnabled(false);
                    UiHelpers.makeVisible(binding.progressBar);
                } else if (event instanceof ErrorEvent) {
                    UiHelpers.setGone((ProgressBar) binding.progressBar);
                    Snackbar.make(this.fragment.requireView(), R.string.assign_done, 2000).show();
                } else if (event instanceof MessageEvent) {
                    ((FloatingActionButton) binding.assignFab).setEnabled(true);
                    UiHelpers.setGone((ProgressBar) binding.progressBar);
                    if (!UiHelpers.isEmptyOrNullString(event.message_)) {
                        Snackbar.make(this.fragment.requireView(), event.message_, 3200).show();
                    }
                }
                break;
            }
            default:
                // The clinic rows show their own check; a new clinic reloads the doctors in the
                // view model (selectClinic).
                RecyclerView.Adapter adapter = ((RecyclerView) binding.clinicsRV).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
