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

import androidx.lifecycle.V_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import java.util.List;

/**
 * One observer type serves several ArticleTabFragment streams. Kind 0 takes load events, 1 paging
 * data, 2 a string value, and any other kind the category list.
 */
public final class ArticleObserver implements V_2 {
    public final int kind;
    public final ArticleTabFragment fragment;

    public ArticleObserver(ArticleTabFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object o) {
        switch (kind) {
            case 0:
                {
                    TaggedEvent event = (TaggedEvent) o;
                    ArticleTabFragment fragment = this.fragment;
                    z7.k_2.f(fragment, "this$0");
                    ChatFragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    ((LinearIndicatorView) binding.indicatorView).updateIndicatorState(event);
                    ChatFragmentBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    ((SwipeRefreshLayout) binding1.swipeRefresh).setRefreshing(false);
                    if (event instanceof LoadingState) {
                        ChatFragmentBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            z7.k_2.n("binding");
                            throw null;
                        }
                        ((AppTextView) binding2.messageText).setText("");
                    } else if (event instanceof ErrorEvent) {
                        // Only an error tagged 110 replaces the message text; other errors leave
                        // the previous text in place.
                        if (z7.k_2.a(event.tag, 110)) {
                            ChatFragmentBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                z7.k_2.n("binding");
                                throw null;
                            }
                            ((AppTextView) binding2.messageText).setText(2131886644);
                        }
                    } else if (!(event instanceof IdleEvent) && event instanceof MessageEvent) {
                        ChatFragmentBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            z7.k_2.n("binding");
                            throw null;
                        }
                        String message = event.message;
                        ((AppTextView) binding2.messageText).setText(message);
                    }
                    return;
                }
            case 1:
                {
                    U1.j_2 pagingData = (U1.j_2) o;
                    ArticleTabFragment fragment = this.fragment;
                    z7.k_2.f(fragment, "this$0");
                    ChatFragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    RecyclerView recycler = (RecyclerView) binding.articleTabRecycler;
                    z7.k_2.e(recycler, "articleTabRecycler");
                    // When the recycler has no adapter yet, the paging data is dropped.
                    PagedItemAdapter adapter = (PagedItemAdapter) recycler.getAdapter();
                    if (adapter != null) {
                        adapter.submitList(pagingData);
                    }
                    return;
                }
            case 2:
                {
                    String value = (String) o;
                    ArticleTabFragment fragment = this.fragment;
                    z7.k_2.f(fragment, "this$0");
                    ChatFragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    ((RecyclerView) binding.categoryRecycler).post(new DeferredAction(13, value, fragment));
                    return;
                }
            default:
                {
                    List list = (List) o;
                    ArticleTabFragment fragment = this.fragment;
                    z7.k_2.f(fragment, "this$0");
                    ChatFragmentBinding binding = fragment.binding;
                    if (binding == null) {
                        z7.k_2.n("binding");
                        throw null;
                    }
                    ItemAdapter adapter = (ItemAdapter) ((RecyclerView) binding.categoryRecycler).getAdapter();
                    if (adapter != null) {
                        String label = fragment.getString(2131886162);
                        z7.k_2.e(label, "getString(...)");
                        String secondLabel = fragment.getString(2131886162);
                        z7.k_2.e(secondLabel, "getString(...)");
                        int number = ViewUtils.parseInt("52");
                        String defaultId = fragment.defaultId;
                        // An extra entry built from defaultId and string 2131886162 is combined
                        // with the incoming list. It is checked only while selectedCategory holds
                        // null.
                        Clinic clinic = new Clinic(defaultId, label, secondLabel, number, 0, null, null, 112, null);
                        DoctorProfileClinicUi model = new DoctorProfileClinicUi(clinic);
                        model.checked = fragment.getViewModel().selectedCategory.d() == null;
                        List tab = c8.l_2.U(model);
                        z7.k_2.c(list);
                        adapter.setItems(n7.k_2.N0(tab, list));
                    }
                    z7.k_2.c(list);
                    // An empty list leaves the recycler's visibility unchanged; only a non-empty
                    // one makes it visible.
                    if (!list.isEmpty()) {
                        ChatFragmentBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            z7.k_2.n("binding");
                            throw null;
                        }
                        UiHelpers.makeVisible((RecyclerView) binding1.categoryRecycler);
                    }
                    return;
                }
        }
    }
}
