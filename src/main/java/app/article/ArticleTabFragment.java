/*
 * Shows an article tab screen: styled tabs, a swipe-to-refresh list of paged articles and a list
 * of clinics, all fed by ArticleTabVM. onPreCreate passes the "docid" argument into the view model
 * and starts LoadArticleTabsTask. onPostCreate subscribes observers to the clinics, articles,
 * loading and errors streams. onViewReady wires the views and adapters once the binding exists. A
 * successful result for request code 321 makes the view model refresh.
 */
package app.article;

import app.callbacks.DeferredAction;
import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;
import app.callbacks.ViewClickHandler;
import app.lambdas.ChatFragmentBinding;
import app.read.options.ViewUtils;
import app.tasks.LoadArticleTabsTask;
import app.ui.adapter.ItemRenderer;
import app.ui.util.UiHelpers;

import K3.ItemAdapter;
import K3.PagedItemAdapter;
import app.refresh.RefreshListener;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletor.tabibipatients.ui.vm.ArticleTabVM;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.tabs.TabLayout;

public final class ArticleTabFragment extends ArticleHiltFragmentBase {

    /**
     * Set in onViewCreated; each read checks it and throws if it is still unset.
     */
    public ChatFragmentBinding binding;
    public final Lazy docId$delegate;
    public final String defaultId = "1000001";
    public final ViewModelLazy viewModelLazy;

    public ArticleTabFragment() {
        ArticleDetailRunnable ownerProducer = new ArticleDetailRunnable(this, 1);
        Lazy ownerLazy = UiHelpers.createLazyState(ownerProducer);
        // The view model is created on first getValue; its store, extras and factory all come from
        // the same lazy owner, which ArticleDetailRunnable kind 1 produces.
        this.viewModelLazy = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ArticleTabVM.class), new OwnerStoreLambda(ownerLazy, 15), new OwnerStoreLambda(ownerLazy, 16), new ViewModelFactoryProvider(this, ownerLazy, 0));
        // Reads the "docid" argument on first use. With no arguments bundle or no such key, the
        // value is null.
        this.docId$delegate = UiHelpers.lazyValue((Function0) () -> getArguments() == null ? null : getArguments().get("docid"));
    }

    public final ArticleTabVM getViewModel() {
        return (ArticleTabVM) this.viewModelLazy.getValue();
    }

    @Override // app.injection.BaseFragment
    public final int getLayoutId() {
        return 2131558434;
    }

    @Override // app.injection.BaseFragment
    public final void onPostCreate() {
        // The second argument to ArticleObserver, 0 to 3, picks the stream it handles. Each
        // observer is bound to this fragment as its lifecycle owner.
        getViewModel().clinics.observe(this, new ArticleObserver(this, 0));
        ArticleTabVM viewModel = getViewModel();
        ArticleObserver articleObserver = new ArticleObserver(this, 1);
        viewModel.articles.observe(this, articleObserver);
        getViewModel().loading.observe(this, new ArticleObserver(this, 2));
        getViewModel().errors.observe(this, new ArticleObserver(this, 3));
    }

    @Override // app.injection.BaseFragment
    public final void onViewReady() {
        ItemAdapter itemAdapter;
        ChatFragmentBinding chatFragmentBinding = this.binding;
        // The binding must already be set by onViewCreated; otherwise this throws
        // UninitializedPropertyAccessException naming "binding".
        if (chatFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Applies a resource font, a size of 15 and a resource color to the tab strip.
        ViewUtils.styleTabs((TabLayout) chatFragmentBinding.tabLayout, androidx.core.content.res.ResourcesCompat.getFont(requireContext(), 2131296261), 15, resolveColor(2131099748));
        LinearIndicatorView linearIndicatorView = (LinearIndicatorView) chatFragmentBinding.indicatorView;
        linearIndicatorView.setIndicatorGravity(80);
        RefreshListener refreshListener = new RefreshListener(this, 25);
        ((SwipeRefreshLayout) chatFragmentBinding.refreshLayout).setOnRefreshListener(refreshListener);
        linearIndicatorView.setCallback(new ArticleDetailRunnable(this, 0));
        String string2 = getString(2131886772);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = getString(2131886781);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        // Article rows are diffed with MultiTypeDiffCallback kind 0, which matches rows by article
        // id and compares their contents with equals.
        PagedItemAdapter pagedItemAdapterG = new PagedItemAdapter(new MultiTypeDiffCallback(0), 2131558433, new ItemRenderer(string2, this, string3, 4), ArticleDetailMapper.CONFIG);
        // Article clicks are routed to this fragment's onItemClick, named together with its JVM
        // signature.
        pagedItemAdapterG.pagingSource = new ViewClickHandler(4, this, ArticleTabFragment.class, "onItemClick", "onItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/ArticleUi;Ljava/lang/String;)V", 0, 10);
        ((RecyclerView) chatFragmentBinding.articlesRecycler).setAdapter(pagedItemAdapterG);
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131099720));
        Intrinsics.checkNotNullExpressionValue(colorStateListValueOf, "valueOf(...)");
        ColorStateList colorStateListValueOf2 = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), 2131099709));
        Intrinsics.checkNotNullExpressionValue(colorStateListValueOf2, "valueOf(...)");
        // The int cast truncates toward zero, so a result of 22.75 becomes 22. Both margins use
        // the same 8 dp value.
        int i2 = (int) UiHelpers.dpToPx(8.0f);
        int i3 = (int) UiHelpers.dpToPx(8.0f);
        RecyclerView recyclerView = (RecyclerView) chatFragmentBinding.clinicsRecycler;
        ViewUtils.updateMargins(recyclerView, i3, 0, i2, 0, 0, 58);
        itemAdapter = new ItemAdapter(2131558508, new ItemRenderer(this, colorStateListValueOf, colorStateListValueOf2, 5));
        // Clinic clicks are routed to onClinicItemClicked on this fragment in the same way.
        itemAdapter.itemConfig = new ViewClickHandler(4, this, ArticleTabFragment.class, "onClinicItemClicked", "onClinicItemClicked(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/DoctorProfileClinicUi;Ljava/lang/String;)V", 0, 11);
        recyclerView.setAdapter(itemAdapter);
        // Reads the field again instead of reusing the local variable, checks it the same way, and
        // then posts a DeferredAction to run later on the clinics list's thread.
        ChatFragmentBinding chatFragmentBinding2 = this.binding;
        if (chatFragmentBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) chatFragmentBinding2.clinicsRecycler).post(new DeferredAction(13, null, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, so cancelled or other results stop here. For example, (321,
        // -1) refreshes, while (321, 0) and (5, -1) do nothing.
        if (i2 != -1) {
            return;
        }
        if (i == 321) {
            getViewModel().refresh();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The binding is assigned before super.onViewCreated, so any code the base class runs from
        // there already finds it set.
        this.binding = ChatFragmentBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override // app.injection.BaseFragment
    public final void onPreCreate() {
        ArticleTabVM viewModel = getViewModel();
        // The cast throws ClassCastException if "docid" holds a value that is not a String; null
        // passes through.
        String docId = (String) this.docId$delegate.getValue();
        // Stored before the launch so the id is already in place when the task starts.
        viewModel.params.docId = docId;
        final ArticleTabVM viewModel2 = getViewModel();
        // Launches LoadArticleTabsTask in the scope the view model returns, with
        // CoroutineStart.DEFAULT, so it is scheduled right away.
        BuildersKt.launch(viewModel2.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadArticleTabsTask.run(viewModel2, (Continuation) cont));
    }
}
