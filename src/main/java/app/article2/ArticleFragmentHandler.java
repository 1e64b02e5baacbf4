package app.article2;

import app.lambdas.ChatFragmentBinding;

import app.consultations.diff.TokenStore;
import app.consultations.diff.SharedValueHolder;

import app.media.TutorialTarget;
import app.media.TutorialSequencer;

import app.callbacks.DeferredAction;
import app.consultations.diff.ValueHolder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import K3.ItemAdapter;
import K3.PagedItemAdapter;
import app.consultation.model.DoctorProfileClinicUi;
import app.injection.TaggedEvent;
import app.injection.LoadingState;
import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.MessageEvent;
import app.ui.util.UiHelpers;
import app.util.ListUtils;

/**
 * One-argument callback for ArticleListFragment. kind picks the branch: 0 load status, 1 paging
 * data, 2 tab state, 3 clinic list, and any other value sets up the tutorial target. Every branch
 * returns unit.
 */
public final class ArticleFragmentHandler extends z7.l_2 implements y7.c_2 {
    public final ArticleListFragment fragment;
    public final int kind;

    public ArticleFragmentHandler(ArticleListFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object d(Object obj) {
        m7.n_2 unit = m7.n_2.a;
        ArticleListFragment articleListFragment = this.fragment;

        switch (this.kind) {
            case 0: {
                TaggedEvent status = (TaggedEvent) obj;
                ChatFragmentBinding binding = articleListFragment.binding;
                if (binding == null) {
                    z7.k_2.n("binding");
                    throw null;
                }
                ((LinearIndicatorView) binding.indicatorView).updateIndicatorState(status);

                ChatFragmentBinding binding2 = articleListFragment.binding;
                if (binding2 == null) {
                    z7.k_2.n("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) binding2.swipeRefresh).setRefreshing(false);

                // Loading clears the message and a MessageEvent shows its text. Error and idle
                // statuses leave the previous text in place.
                if (status instanceof LoadingState) {
                    ChatFragmentBinding binding3 = articleListFragment.binding;
                    if (binding3 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    ((AppTextView) binding3.messageText).setText("");
                } else if (!(status instanceof ErrorEvent) && !(status instanceof IdleEvent) && status instanceof MessageEvent) {
                    ChatFragmentBinding binding5 = articleListFragment.binding;
                    if (binding5 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    String message = status.message;
                    ((AppTextView) binding5.messageText).setText(message);
                }
                return unit;
            }
            case 1: {
                U1.j_2 pagingData = (U1.j_2) obj;
                ChatFragmentBinding binding6 = articleListFragment.binding;
                if (binding6 == null) {
                    z7.k_2.n("binding");
                    throw null;
                }
                RecyclerView articleTabRecycler = (RecyclerView) binding6.articleTabRecycler;
                z7.k_2.e(articleTabRecycler, "articleTabRecycler");
                PagedItemAdapter pagedItemAdapter = (PagedItemAdapter) articleTabRecycler.getAdapter();
                // Without an adapter, the page data is dropped.
                if (pagedItemAdapter != null) {
                    pagedItemAdapter.submitList(pagingData);
                }
                return unit;
            }
            case 2: {
                ValueHolder valueHolder = (ValueHolder) obj;
                z7.k_2.c(valueHolder);
                articleListFragment.getClass();

                // TokenStore selects the first tab and SharedValueHolder the second. Each lookup
                // checks the tab count first, so a missing tab is skipped rather than indexed. Any
                // other value changes no tab.
                if (valueHolder.equals(TokenStore.INSTANCE)) {
                    ChatFragmentBinding binding7 = articleListFragment.binding;
                    if (binding7 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    TabLayout tabLayout = (TabLayout) binding7.tabLayout;
                    E5.g_2 tabAt;
                    if (tabLayout.getTabCount() <= 0) {
                        tabAt = null;
                    } else {
                        tabAt = (E5.g_2) tabLayout.f.get(0);
                    }
                    if (tabAt != null) {
                        tabAt.a();
                    }
                    ChatFragmentBinding binding8 = articleListFragment.binding;
                    if (binding8 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    ((FloatingActionButton) binding8.addButton).d(true);
                } else if (valueHolder.equals(SharedValueHolder.INSTANCE)) {
                    ChatFragmentBinding binding9 = articleListFragment.binding;
                    if (binding9 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    TabLayout tabLayout = (TabLayout) binding9.tabLayout;
                    E5.g_2 tabAt2;
                    // Index 1 needs at least two tabs.
                    if (1 >= tabLayout.getTabCount()) {
                        tabAt2 = null;
                    } else {
                        tabAt2 = (E5.g_2) tabLayout.f.get(1);
                    }
                    if (tabAt2 != null) {
                        tabAt2.a();
                    }
                    ChatFragmentBinding binding10 = articleListFragment.binding;
                    if (binding10 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    ((FloatingActionButton) binding10.addButton).g(true);
                    ((TutorialSequencer) articleListFragment.lazyState.getValue()).enqueue(new ArticleFragmentHandler(articleListFragment, 4));
                }
                ChatFragmentBinding binding11 = articleListFragment.binding;
                if (binding11 == null) {
                    z7.k_2.n("binding");
                    throw null;
                }
                // Posted to the clinic list, so it runs after the current main-thread pass. This
                // happens for every value, including unmatched ones.
                DeferredAction deferredAction = new DeferredAction(20, valueHolder, articleListFragment);
                ((RecyclerView) binding11.clinicRecycler).post(deferredAction);
                return unit;
            }
            case 3: {
                List list = (List) obj;
                ChatFragmentBinding binding12 = articleListFragment.binding;
                if (binding12 == null) {
                    z7.k_2.n("binding");
                    throw null;
                }
                ItemAdapter itemAdapter = (ItemAdapter) ((RecyclerView) binding12.clinicRecycler).getAdapter();
                if (itemAdapter != null) {
                    String string = articleListFragment.getString(2131886162);
                    z7.k_2.e(string, "getString(...)");
                    String string2 = articleListFragment.getString(2131886162);
                    z7.k_2.e(string2, "getString(...)");

                    // An extra entry built from defaultId, with the same string for both names, is
                    // combined with the loaded clinics.
                    String defaultId = articleListFragment.defaultId;
                    Clinic clinic = new Clinic(defaultId, string, string2, 0, 0, null, null, 112, null);
                    List clinicItems = ListUtils.listOf(new DoctorProfileClinicUi(clinic));
                    z7.k_2.c(list);
                    itemAdapter.setItems(n7.k_2.N0(clinicItems, list));
                }
                z7.k_2.c(list);
                // The list is made visible once clinics arrive. An empty list never hides it here.
                if (!list.isEmpty()) {
                    ChatFragmentBinding binding13 = articleListFragment.binding;
                    if (binding13 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible((RecyclerView) binding13.clinicRecycler);
                }
                return unit;
            }
            default: {
                // Fills in the tutorial step for the add button, with id 24 and a title from
                // resources.
                TutorialTarget tutorialTarget = (TutorialTarget) obj;
                z7.k_2.f(tutorialTarget, "$this$showCast");
                tutorialTarget.targetId = 24;

                ChatFragmentBinding binding14 = articleListFragment.binding;
                if (binding14 == null) {
                    z7.k_2.n("binding");
                    throw null;
                }
                tutorialTarget.view = (FloatingActionButton) binding14.addButton;
                tutorialTarget.title = articleListFragment.getString(2131886369);
                return unit;
            }
        }
    }
}
