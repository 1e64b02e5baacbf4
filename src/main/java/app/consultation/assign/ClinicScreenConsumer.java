/*
 * Pushes observed values into an AssignToDoctorFragment's views, with the id given at construction
 * choosing how the single argument is read. Ids 0 and 1 fill the two recycler adapters. Ids 2 and
 * 3 handle tagged events for the refresh indicator, fab and progress bar. Any other id takes a
 * Clinic and moves the check mark. Every branch returns Unit.
 */
package app.consultation.assign;

import app.consultation.model.DoctorProfileClinicUi;
import app.consultations.diff.IdMatcher;
import app.contact.DispatchLambda;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.listeners.RetryAction;
import app.read.options.ViewUtils;
import K3.ItemAdapter;
import K3.PagedItemAdapter;
import app.ui.util.UiHelpers;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import android.widget.ProgressBar;

import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ClinicScreenConsumer extends Lambda implements Function1 {
  public final int classId;
  public final AssignToDoctorFragment fragment;

  @Override
  public Object invoke(Object arg) {
    switch (this.classId) {
      case 0:
        {
          // The argument is cast unchecked to a List; setItems runs only when the recycler already
          // has an ItemAdapter.
          List headers = (List) arg;
          Object adapter =
              (((ItemAdapter) ((RecyclerView) this.fragment.binding.recycler).getAdapter()));
          if (adapter != null) {
            ((ItemAdapter) adapter).setItems(headers);
          }

          // An empty list still updates the adapter but leaves the recycler's visibility
          // unchanged, so a recycler hidden before stays hidden.
          if (!headers.isEmpty()) {
            UiHelpers.makeVisible((RecyclerView) this
               .fragment
               .binding
               .recycler);
          }

          return Unit.INSTANCE;
        }
      case 1:
        {
          PagedList uiModels = (PagedList) arg;
          Object adapter =
              (((PagedItemAdapter) ((RecyclerView) this
               .fragment
               .binding
               .consulAssignRecycler)
               .getAdapter()));
          if (adapter != null) {
            ((PagedItemAdapter) adapter).submitList(uiModels);
          }

          return Unit.INSTANCE;
        }
      case 2:
        {
          // Any event first ends the pull-to-refresh spinner, then the indicator view gets the
          // same event to redraw its state.
          TaggedEvent taggedEvent = (TaggedEvent) arg;
          ((SwipeRefreshLayout) this.fragment.binding.swipeRefresh).setRefreshing(false);
          ((LinearIndicatorView) this
             .fragment
             .binding
             .indicator)
           .updateIndicatorState(taggedEvent);
          return Unit.INSTANCE;
        }
      case 3:
        {
          TaggedEvent taggedEvent = (TaggedEvent) arg;
          // Loading disables the fab; only a later MessageEvent enables it again, because the
          // error branch leaves it untouched.
          if (taggedEvent instanceof LoadingState) {
            ((FloatingActionButton) this.fragment.binding.fab).setEnabled(false);
            UiHelpers.makeVisible((ProgressBar) this
               .fragment
               .binding
               .progressBar);
          } else if (taggedEvent instanceof ErrorEvent) {
            UiHelpers.setGone((ProgressBar) this.fragment.binding.progressBar);
            // The snackbar duration and the runDelayed delay are both 2000 ms, keeping the message
            // and the scheduled DispatchLambda in step.
            Snackbar.make(this.fragment.requireView(), 2131886313, 2000).show();
            this.fragment.runDelayed(2000, new DispatchLambda(25, this.fragment, this.fragment));
          } else {
            // Idle returns at once; event types matched by no branch end with the same unchanged
            // views.
            if (taggedEvent instanceof IdleEvent) {
              return Unit.INSTANCE;
            }

            if (taggedEvent instanceof MessageEvent) {
              ((FloatingActionButton) this.fragment.binding.fab).setEnabled(true);
              UiHelpers.setGone((ProgressBar) this
                 .fragment
                 .binding
                 .progressBar);
              String message = taggedEvent.message_;
              // Fab and progress bar are reset even for a null or empty message; only the snackbar
              // and delayed RetryAction need text.
              if (!UiHelpers.isEmptyOrNullString(message)) {
                Snackbar.make(this.fragment.requireView(), message, 3200).show();
                this.fragment.runDelayed(3200, new RetryAction(this.fragment, 29));
              }
            }
          }

          return Unit.INSTANCE;
        }
      default:
        {
          // A null clinic, or a clinic with a null id, changes nothing and returns Unit.
          Clinic clinic = (Clinic) arg;
          if (clinic != null) {
            String clinicId = clinic.getId();
            if (clinicId != null) {
              String id = clinicId;
              RecyclerView selectedRecycler = (RecyclerView) this.fragment.binding.recycler;
              // The row found by ChatFunctionTable.itemExtractor is cleared before the row
              // matching the id is set, so if both lookups land on the same row it ends checked.
              DoctorProfileClinicUi selectedHolder =
                  selectedRecycler != null
                      ? (DoctorProfileClinicUi) ViewUtils.findItem(
                         selectedRecycler,
                         ChatFunctionTable.itemExtractor)
                      : null;
              if (selectedHolder != null) {
                selectedHolder.checked = false;
              }

              RecyclerView checkedRecycler = (RecyclerView) this.fragment.binding.recycler;
              DoctorProfileClinicUi checkedHolder =
                  checkedRecycler != null
                      ? (DoctorProfileClinicUi) ViewUtils.findItem(
                         checkedRecycler,
                         new IdMatcher(id, 6))
                      : null;
              if (checkedHolder != null) {
                checkedHolder.checked = true;
              }

              // The flags are changed on the items directly, so the whole adapter is redrawn;
              // without this call the old check mark would stay on screen.
              RecyclerView recyclerView = (RecyclerView) this.fragment.binding.recycler;
              if (recyclerView != null) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                  adapter.notifyDataSetChanged();
                }
              }
            }
          }

          return Unit.INSTANCE;
        }
    }
  }

  public ClinicScreenConsumer(AssignToDoctorFragment fragment, int classId) {
    super(1);
    this.classId = classId;
    this.fragment = fragment;
  }
}
