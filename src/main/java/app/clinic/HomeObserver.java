/*
 * Pushes HomeVM LiveData values into the home screen; each instance is bound to one HomeFragment
 * and to a kind code the fragment picks when it subscribes. Kinds 0 to 2 hand a list to the
 * matching adapter and reveal that section when the list is non-empty. Any other kind recomputes
 * the progress indicator from the three loading states.
 */
package app.clinic;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.injection.LoadingState;
import app.injection.TaggedEvent;
import app.ui.binding.FragmentHomeBinding;

import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import K3.ItemAdapter;

import java.util.List;

public final class HomeObserver implements Observer {
    // 0: clinics, 1: articles, 2: doctors, otherwise: loading states
    public final int kind;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                FragmentHomeBinding fragmentHomeBinding = homeFragment.binding;
                if (fragmentHomeBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // The adapter is cast without a type check, so it must be the ItemAdapter set in
                // onViewReady; with no adapter set, the list is dropped but can still reveal the
                // section.
                ItemAdapter itemAdapter = (ItemAdapter) fragmentHomeBinding.homeClinicRecycler.getAdapter();
                if (itemAdapter != null) {
                    Intrinsics.checkNotNull(list);
                    itemAdapter.setItems(list);
                }
                Intrinsics.checkNotNull(list);
                // An empty list leaves the section as it was: sections are only revealed here,
                // never hidden, so a section once shown stays visible after later empty results.
                if (!list.isEmpty()) {
                    homeFragment.showSection(homeFragment.clinicsSection);
                    return;
                }
                return;
            case 1:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                FragmentHomeBinding fragmentHomeBinding2 = homeFragment.binding;
                if (fragmentHomeBinding2 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                ItemAdapter itemAdapter2 = (ItemAdapter) fragmentHomeBinding2.homeArticleRecycler.getAdapter();
                if (itemAdapter2 != null) {
                    Intrinsics.checkNotNull(list2);
                    itemAdapter2.setItems(list2);
                }
                Intrinsics.checkNotNull(list2);
                if (!list2.isEmpty()) {
                    homeFragment.showSection(homeFragment.articlesSection);
                    return;
                }
                return;
            case 2:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                FragmentHomeBinding fragmentHomeBinding3 = homeFragment.binding;
                if (fragmentHomeBinding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                ItemAdapter itemAdapter3 = (ItemAdapter) fragmentHomeBinding3.homeDoctorsVP.getAdapter();
                if (itemAdapter3 != null) {
                    Intrinsics.checkNotNull(list3);
                    itemAdapter3.setItems(list3);
                }
                FragmentHomeBinding fragmentHomeBinding4 = homeFragment.binding;
                if (fragmentHomeBinding4 != null) {
                    // The indicator count follows the list size, so five doctors set 5; an empty
                    // list sets 0 and leaves the section unrevealed.
                    fragmentHomeBinding4.pageIndicatorView.setCount(list3.size());
                    if (!list3.isEmpty()) {
                        homeFragment.showSection(homeFragment.doctorsSection);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            default:
                // The event value itself is only null-checked; the decision below reads the three
                // states from the view model, not from the event.
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(taggedEvent, "it");
                TaggedEvent taggedEvent2 = (TaggedEvent) homeFragment.getViewModel().clinicSt.getValue();
                // Each of these three lines prints one state's loading flag to standard output, or
                // null when that state has no value.
                System.out.println((Object) ("vm.clinicSt.value?.isInProgress():" + (taggedEvent2 != null ? Boolean.valueOf(taggedEvent2 instanceof LoadingState) : null)));
                TaggedEvent taggedEvent3 = (TaggedEvent) homeFragment.getViewModel().articleSt.getValue();
                System.out.println((Object) ("vm.articleSt.value?.isInProgress():" + (taggedEvent3 != null ? Boolean.valueOf(taggedEvent3 instanceof LoadingState) : null)));
                TaggedEvent taggedEvent4 = (TaggedEvent) homeFragment.getViewModel().doctorSt.getValue();
                System.out.println((Object) ("vm.doctorSt.value?.isInProgress():" + (taggedEvent4 != null ? Boolean.valueOf(taggedEvent4 instanceof LoadingState) : null)));
                TaggedEvent taggedEvent5 = (TaggedEvent) homeFragment.getViewModel().clinicSt.getValue();
                // Hide the indicator only when no section is still loading
                if ((taggedEvent5 == null || !(taggedEvent5 instanceof LoadingState)) && (((taggedEvent3 = (TaggedEvent) homeFragment.getViewModel().articleSt.getValue()) == null || !(taggedEvent3 instanceof LoadingState)) && ((taggedEvent4 = (TaggedEvent) homeFragment.getViewModel().doctorSt.getValue()) == null || !(taggedEvent4 instanceof LoadingState)))) {
                    // A state with no value yet counts as not loading, the same as any value that
                    // is not a LoadingState.
                    FragmentHomeBinding fragmentHomeBinding5 = homeFragment.binding;
                    if (fragmentHomeBinding5 != null) {
                        LinearIndicatorView linearIndicatorView = fragmentHomeBinding5.homeProgress;
                        linearIndicatorView.hideText();
                        linearIndicatorView.hideProgress();
                        return;
                    }
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                // Example: the clinic state is not loading but the article state is a
                // LoadingState, so the condition fails and showProgress runs; once the article
                // state changes to something else, this observer fires again and hides the text
                // and the progress.
                FragmentHomeBinding fragmentHomeBinding6 = homeFragment.binding;
                if (fragmentHomeBinding6 != null) {
                    fragmentHomeBinding6.homeProgress.showProgress();
                    return;
                }
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
        }
    }
}
