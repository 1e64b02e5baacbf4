/*
 * Handles the article list's LiveData values and its tutorial setup as one Function1, whose kind,
 * fixed at construction, selects the branch. Kind 0 reflects a loading status, kind 1 hands a
 * PagedList to the paged adapter, kind 2 switches between two list modes, kind 3 fills the clinic
 * row, and any other kind fills a TutorialTarget. Every branch works on
 * ArticleListFragment.binding and throws if it is not yet set; kind 2 queues a new kind 4 instance
 * on the fragment's TutorialSequencer.
 */
package app.article2;

import kotlin.jvm.internal.Intrinsics;

import app.lambdas.ChatFragmentBinding;

import app.consultations.diff.TokenStore;
import app.consultations.diff.SharedValueHolder;

import app.media.TutorialTarget;
import app.media.TutorialSequencer;

import app.callbacks.DeferredAction;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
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
import util.ListUtils;

public final class ArticleFragmentHandler extends Lambda implements Function1 {
    public final ArticleListFragment fragment;
    public final int kind;

    public ArticleFragmentHandler(ArticleListFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ArticleListFragment articleListFragment = this.fragment;

        switch (this.kind) {
            case 0: {
                TaggedEvent status = (TaggedEvent) obj;
                // The indicator receives every status, and the refresh spinner is stopped for
                // every status, LoadingState included.
                ChatFragmentBinding binding = articleListFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearIndicatorView) binding.indicatorView).updateIndicatorState(status);

                ChatFragmentBinding binding2 = articleListFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((SwipeRefreshLayout) binding2.swipeRefresh).setRefreshing(false);

                // LoadingState clears the message text and MessageEvent shows its message4;
                // ErrorEvent, IdleEvent and any other status leave the text unchanged.
                if (status instanceof LoadingState) {
                    ChatFragmentBinding binding3 = articleListFragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppTextView) binding3.messageText).setText("");
                } else if (!(status instanceof ErrorEvent) && !(status instanceof IdleEvent) && status instanceof MessageEvent) {
                    ChatFragmentBinding binding5 = articleListFragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String message = ((MessageEvent) status).message4;
                    ((AppTextView) binding5.messageText).setText(message);
                }
                return unit;
            }
            case 1: {
                androidx.paging.PagedList pagingData = (androidx.paging.PagedList) obj;
                ChatFragmentBinding binding6 = articleListFragment.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView articleTabRecycler = (RecyclerView) binding6.articleTabRecycler;
                Intrinsics.checkNotNullExpressionValue(articleTabRecycler, "articleTabRecycler");
                // The PagedList replaces the adapter's current list; nothing happens if the
                // recycler has no adapter yet.
                PagedItemAdapter pagedItemAdapter = (PagedItemAdapter) articleTabRecycler.getAdapter();
                if (pagedItemAdapter != null) {
                    pagedItemAdapter.submitList(pagingData);
                }
                return unit;
            }
            case 2: {
                ValueHolder valueHolder = (ValueHolder) obj;
                Intrinsics.checkNotNull(valueHolder);
                articleListFragment.getClass();

                // TokenStore.INSTANCE selects the first tab and hides the add button, while
                // SharedValueHolder.INSTANCE selects the second tab, shows the button and queues
                // its tutorial. Any other holder changes neither, but still reaches the
                // DeferredAction below.
                if (valueHolder.equals(TokenStore.INSTANCE)) {
                    ChatFragmentBinding binding7 = articleListFragment.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TabLayout tabLayout = (TabLayout) binding7.tabLayout;
                    TabLayout.Tab tabAt;
                    // A tab layout with no tabs leaves tabAt null, so nothing is selected.
                    if (tabLayout.getTabCount() <= 0) {
                        tabAt = null;
                    } else {
                        tabAt = tabLayout.getTabAt(0);
                    }
                    if (tabAt != null) {
                        tabAt.select();
                    }
                    ChatFragmentBinding binding8 = articleListFragment.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FloatingActionButton) binding8.addButton).hide();
                } else if (valueHolder.equals(SharedValueHolder.INSTANCE)) {
                    ChatFragmentBinding binding9 = articleListFragment.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TabLayout tabLayout = (TabLayout) binding9.tabLayout;
                    TabLayout.Tab tabAt2;
                    // Selecting the second tab needs at least two tabs: with one tab, 1 >= 1 makes
                    // tabAt2 null and no tab is selected.
                    if (1 >= tabLayout.getTabCount()) {
                        tabAt2 = null;
                    } else {
                        tabAt2 = tabLayout.getTabAt(1);
                    }
                    if (tabAt2 != null) {
                        tabAt2.select();
                    }
                    // After the add button is shown, kind 4 of this class is queued, and its
                    // default branch points the tutorial at that button.
                    ChatFragmentBinding binding10 = articleListFragment.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FloatingActionButton) binding10.addButton).show();
                    ((TutorialSequencer) articleListFragment.lazyState.getValue()).enqueue(new ArticleFragmentHandler(articleListFragment, 4));
                }
                ChatFragmentBinding binding11 = articleListFragment.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Posted to clinicRecycler, so DeferredAction kind 20 runs on a later pass of the
                // main thread rather than inside this callback, and it runs for every holder.
                DeferredAction deferredAction = new DeferredAction(20, valueHolder, articleListFragment);
                ((RecyclerView) binding11.clinicRecycler).post(deferredAction);
                return unit;
            }
            case 3: {
                List list = (List) obj;
                ChatFragmentBinding binding12 = articleListFragment.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ItemAdapter itemAdapter = (ItemAdapter) ((RecyclerView) binding12.clinicRecycler).getAdapter();
                if (itemAdapter != null) {
                    String string = articleListFragment.getString(2131886162);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = articleListFragment.getString(2131886162);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");

                    // A leading entry built from defaultId, with the same string resource for both
                    // of its text arguments, goes before the received list; for three clinics the
                    // adapter gets four items.
                    String defaultId = articleListFragment.defaultId;
                    Clinic clinic = new Clinic(defaultId, string, string2, 0, 0, null, null);
                    List clinicItems = CollectionsKt.listOf(new DoctorProfileClinicUi(clinic));
                    Intrinsics.checkNotNull(list);
                    itemAdapter.setItems(CollectionsKt.plus(clinicItems, list));
                }
                Intrinsics.checkNotNull(list);
                // The clinic recycler is made visible only for a non-empty list; an empty list
                // still sets the adapter to the leading entry alone and leaves the visibility
                // unchanged.
                if (!list.isEmpty()) {
                    ChatFragmentBinding binding13 = articleListFragment.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    UiHelpers.makeVisible((RecyclerView) binding13.clinicRecycler);
                }
                return unit;
            }
            default: {
                TutorialTarget tutorialTarget = (TutorialTarget) obj;
                Intrinsics.checkNotNullParameter(tutorialTarget, "$this$showCast");
                // Fills the target in place with id 24, the add button as its view and a string
                // resource as its title.
                tutorialTarget.targetId = 24;

                ChatFragmentBinding binding14 = articleListFragment.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tutorialTarget.view = (FloatingActionButton) binding14.addButton;
                tutorialTarget.title = articleListFragment.getString(2131886369);
                return unit;
            }
        }
    }
}
