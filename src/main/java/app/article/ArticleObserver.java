/*
 * Reacts to ArticleTabFragment LiveData changes, with kind choosing the reaction. Kind 0 shows a
 * load event on the indicator and message text and stops swipe refresh. Kind 1 hands a PagedList
 * to the article recycler's adapter. Kind 2 posts a DeferredAction carrying a string to the
 * category recycler. Every other kind puts a fixed first item in front of the category list. Each
 * case reads fragment.binding and throws when it is unset, so these observers must only fire after
 * the binding exists.
 */
package app.article;

import app.lambdas.ChatFragmentBinding;

import app.callbacks.DeferredAction;

import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;

import app.consultation.model.DoctorProfileClinicUi;

import app.read.options.ViewUtils;

import K3.ItemAdapter;
import K3.PagedItemAdapter;

import app.ui.util.UiHelpers;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArticleObserver implements Observer {
    /**
     * Fixed at construction; 0, 1 and 2 have their own cases and every other value takes the
     * category-list case.
     */
    public final int kind;
    public final ArticleTabFragment fragment;

    public ArticleObserver(ArticleTabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    TaggedEvent event = (TaggedEvent) o;
                    ArticleTabFragment fragment = this.fragment;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ChatFragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearIndicatorView) binding.indicatorView).updateIndicatorState(event);
                    ChatFragmentBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwipeRefreshLayout) binding1.swipeRefresh).setRefreshing(false);
                    // LoadingState clears the message, and a MessageEvent that is not an IdleEvent
                    // shows its message4. Any other event leaves the text unchanged.
                    if (event instanceof LoadingState) {
                        ChatFragmentBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppTextView) binding2.messageText).setText("");
                    } else if (event instanceof ErrorEvent) {
                        // areEqual compares the tag with the boxed Integer 110, so an error with a
                        // different tag, or one of another type, leaves the current text as it is.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(event.tag, 110)) {
                            ChatFragmentBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppTextView) binding2.messageText).setText(2131886644);
                        }
                    } else if (!(event instanceof IdleEvent) && event instanceof MessageEvent) {
                        ChatFragmentBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String message = ((MessageEvent) event).message4;
                        ((AppTextView) binding2.messageText).setText(message);
                    }
                    return;
                }
            case 1:
                {
                    PagedList pagingData = (PagedList) o;
                    ArticleTabFragment fragment = this.fragment;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ChatFragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recycler = (RecyclerView) binding.articleTabRecycler;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recycler, "articleTabRecycler");
                    PagedItemAdapter adapter = (PagedItemAdapter) recycler.getAdapter();
                    // With no adapter attached, the page list is dropped silently.
                    if (adapter != null) {
                        adapter.submitList(pagingData);
                    }
                    return;
                }
            case 2:
                {
                    String value = (String) o;
                    ArticleTabFragment fragment = this.fragment;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ChatFragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding.categoryRecycler).post(new DeferredAction(13, value, fragment));
                    return;
                }
            default:
                {
                    List list = (List) o;
                    ArticleTabFragment fragment = this.fragment;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ChatFragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter adapter = (ItemAdapter) ((RecyclerView) binding.categoryRecycler).getAdapter();
                    if (adapter != null) {
                        // The same string resource serves as both labels of the synthetic item.
                        String label = fragment.getString(2131886162);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                        String secondLabel = fragment.getString(2131886162);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(secondLabel, "getString(...)");
                        // Parsed to 52 and passed to Clinic as given.
                        int number = Integer.parseInt("52");
                        String defaultId = fragment.defaultId;
                        // The synthetic item uses fragment.defaultId as its id and always goes
                        // first in the list.
                        Clinic clinic = new Clinic(defaultId, label, secondLabel, number, 0, null, null);
                        DoctorProfileClinicUi model = new DoctorProfileClinicUi(clinic);
                        // The synthetic item is checked only while no category is selected: a null
                        // selectedCategory gives true, any value gives false.
                        model.checked = fragment.getViewModel().selectedCategory.getValue() == null;
                        List tab = CollectionsKt.listOf(model);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                        // The adapter receives the synthetic item followed by the list. Example: a
                        // list of 3 categories gives 4 items, with the synthetic one at index 0.
                        adapter.setItems(CollectionsKt.plus(tab, list));
                    }
                    // A null list throws here even when no adapter was attached and the block
                    // above was skipped.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                    // The recycler is made visible only for a non-empty list; an empty list leaves
                    // its visibility unchanged, although the adapter still received the single
                    // synthetic item.
                    if (!list.isEmpty()) {
                        ChatFragmentBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        UiHelpers.makeVisible((RecyclerView) binding1.categoryRecycler);
                    }
                    return;
                }
        }
    }
}
