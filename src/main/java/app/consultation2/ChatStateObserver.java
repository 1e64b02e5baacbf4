/*
 * Turns observed values for ConsultationAssignToDoctorFragment into view updates. The variant
 * given at construction decides how the incoming value is read: a clinic list, a paged list, a
 * refresh status event, a submit status event, or a selected Clinic. The branches re-read
 * fragment.binding before each use and throw if it has not been set, so these callbacks must only
 * receive values while the fragment's views exist. Clinic selection works on the items already
 * held by the clinics adapter: it flips their checked flags in place and then refreshes the whole
 * list.
 */
package app.consultation2;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.consultation.model.DoctorProfileClinicUi;
import app.contact.DispatchLambda;
import app.filters.IdPredicate;
import androidx.paging.PagedList;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.listeners.RetryAction;
import app.read.options.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import K3.ItemAdapter;
import K3.PagedItemAdapter;
import app.ui.binding.LoginBinding;
import app.ui.util.UiHelpers;
import com.google.android.material.snackbar.Snackbar;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public final class ChatStateObserver extends Lambda implements Function1 {
    public final int variant;
    /**
     * Fragment that supplies the binding and the runDelayed scheduler.
     */
    public final ConsultationAssignToDoctorFragment fragment;

    public ChatStateObserver(ConsultationAssignToDoctorFragment consultationAssignToDoctorFragment, int i) {
        super(1);
        this.variant = i;
        this.fragment = consultationAssignToDoctorFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        ConsultationAssignToDoctorFragment consultationAssignToDoctorFragment = this.fragment;
        switch (i) {
            case 0: {
                List list = (List) obj;
                LoginBinding loginBinding = consultationAssignToDoctorFragment.binding;
                if (loginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With no adapter attached, setItems is skipped, but the visibility step below
                // still runs.
                ItemAdapter itemAdapter = (ItemAdapter) ((RecyclerView) loginBinding.clinicsRecycler).getAdapter();
                if (itemAdapter != null) {
                    Intrinsics.checkNotNull(list);
                    itemAdapter.setItems(list);
                }
                Intrinsics.checkNotNull(list);
                // An empty list leaves the recycler's visibility as it was; only a non-empty one
                // reveals it.
                if (!list.isEmpty()) {
                    LoginBinding loginBinding1 = consultationAssignToDoctorFragment.binding;
                    if (loginBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible((RecyclerView) loginBinding1.clinicsRecycler);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Variant 1 hands the paged list straight to the assignment recycler's adapter
                // and, unlike variant 0, leaves visibility alone.
                PagedList pagedList = (PagedList) obj;
                LoginBinding loginBinding2 = consultationAssignToDoctorFragment.binding;
                if (loginBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) loginBinding2.consulAssignRecycler;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "consulAssignRecycler");
                PagedItemAdapter adapter = (PagedItemAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                    // With no adapter attached, the paged list is dropped.
                    adapter.submitList(pagedList);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                // Variant 2 ends any pull-to-refresh spinner before passing the event to the
                // indicator view, whatever the event's type.
                LoginBinding loginBinding3 = consultationAssignToDoctorFragment.binding;
                if (loginBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) loginBinding3.swipeRefresh).setRefreshing(false);
                LoginBinding loginBinding4 = consultationAssignToDoctorFragment.binding;
                if (loginBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearIndicatorView) loginBinding4.indicatorView).updateIndicatorState(taggedEvent);
                return Unit.INSTANCE;
            }
            case 3: {
                TaggedEvent taggedEvent2 = (TaggedEvent) obj;
                // Variant 3 drives the submit controls. Loading disables the button and shows
                // progress. A message event re-enables the button and hides progress. An error
                // hides progress only. An idle event, or any other event type, changes nothing.
                if (taggedEvent2 instanceof LoadingState) {
                    LoginBinding loginBinding5 = consultationAssignToDoctorFragment.binding;
                    if (loginBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FloatingActionButton) loginBinding5.submitButton).setEnabled(false);
                    LoginBinding loginBinding6 = consultationAssignToDoctorFragment.binding;
                    if (loginBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible((ProgressBar) loginBinding6.progressBar);
                } else if (taggedEvent2 instanceof ErrorEvent) {
                    LoginBinding loginBinding7 = consultationAssignToDoctorFragment.binding;
                    if (loginBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.setGone((ProgressBar) loginBinding7.progressBar);
                    // The snackbar shows a string resource for 2000 ms, and the DispatchLambda is
                    // scheduled with the same 2000 ms delay, so it runs about when the snackbar's
                    // time is up.
                    Snackbar.make(consultationAssignToDoctorFragment.requireView(), 2131886313, 2000).show();
                    consultationAssignToDoctorFragment.runDelayed(2000, new DispatchLambda(2, consultationAssignToDoctorFragment, consultationAssignToDoctorFragment));
                } else if (taggedEvent2 instanceof IdleEvent) {
                    // Returns at once; the shared return below would give the same result.
                    return Unit.INSTANCE;
                } else {
                    if (taggedEvent2 instanceof MessageEvent) {
                        LoginBinding loginBinding8 = consultationAssignToDoctorFragment.binding;
                        if (loginBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((FloatingActionButton) loginBinding8.submitButton).setEnabled(true);
                        LoginBinding loginBinding9 = consultationAssignToDoctorFragment.binding;
                        if (loginBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        UiHelpers.setGone((ProgressBar) loginBinding9.progressBar);
                        String message = taggedEvent2.message_;
                        // When isEmptyOrNullString reports the message as empty, neither the
                        // snackbar nor the RetryAction is shown or scheduled.
                        if (!UiHelpers.isEmptyOrNullString(message)) {
                            Snackbar.make(consultationAssignToDoctorFragment.requireView(), message, 3200).show();
                            // The delay equals the snackbar's 3200 ms display time.
                            consultationAssignToDoctorFragment.runDelayed(3200, new RetryAction(consultationAssignToDoctorFragment, 15));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // A null Clinic, or a Clinic without an id, leaves the list untouched.
                Clinic clinic = (Clinic) obj;
                if (clinic != null) {
                    String id = clinic.getId();
                    if (id != null) {
                        LoginBinding loginBinding10 = consultationAssignToDoctorFragment.binding;
                        if (loginBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Unselect the previously selected clinic.
                        RecyclerView recyclerView2 = (RecyclerView) loginBinding10.clinicsRecycler;
                        // selectedFlag returns each item's checked flag, so findItem here locates
                        // an item currently marked selected.
                        DoctorProfileClinicUi selectedClinic;
                        if (recyclerView2 != null) {
                            selectedClinic = (DoctorProfileClinicUi) ViewUtils.findItem(recyclerView2, ChatPredicates.selectedFlag);
                        } else {
                            selectedClinic = null;
                        }
                        // Unchecking before checking matters when the same clinic is chosen again:
                        // it is set false here and back to true below, so it ends selected.
                        // Example: with clinics A (checked) and B, an id matching B leaves A false
                        // and B true. An id matching neither leaves no clinic checked.
                        if (selectedClinic != null) {
                            selectedClinic.checked = false;
                        }
                        LoginBinding loginBinding11 = consultationAssignToDoctorFragment.binding;
                        if (loginBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Select the clinic with the received id.
                        RecyclerView recyclerView3 = (RecyclerView) loginBinding11.clinicsRecycler;
                        DoctorProfileClinicUi matchingClinic;
                        if (recyclerView3 != null) {
                            matchingClinic = (DoctorProfileClinicUi) ViewUtils.findItem(recyclerView3, new IdPredicate(id, 5));
                        } else {
                            matchingClinic = null;
                        }
                        if (matchingClinic != null) {
                            matchingClinic.checked = true;
                        }
                        LoginBinding loginBinding12 = consultationAssignToDoctorFragment.binding;
                        if (loginBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView4 = (RecyclerView) loginBinding12.clinicsRecycler;
                        if (recyclerView4 != null) {
                            RecyclerView.Adapter adapter2 = recyclerView4.getAdapter();
                            if (adapter2 != null) {
                                // The checked flags were changed on the item objects directly, so
                                // the adapter is told to rebind every row to show them.
                                adapter2.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
