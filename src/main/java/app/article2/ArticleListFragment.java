/*
 * Lists articles in a paged RecyclerView alongside a clinic list, a tab layout and an add button,
 * all fed by ArticleListVM. onViewCreated binds chat_fragment into binding, onViewReady wires the
 * widgets and adapters, and onPostCreate observes the view model's state, articles, status,
 * progress and clinics. Results come back through onActivityResult. A requestReload result retries
 * the list. A requestLogin result either applies a like or unlike to one loaded article's
 * metadata, or retries. The auth field is filled by HiltArticleListBase when the fragment
 * attaches.
 */
package app.article2;

import app.lambdas.ChatFragmentBinding;

import app.callbacks.ObserverFunctionAdapter;

import app.ui.adapter.ItemRenderer;
import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;

import app.consultations.diff.TokenStore;

import app.auth.SignInManager;

import app.consultation.assign.ViewModelOwnerLambda;

import app.consultation.model.Article;

import app.article.MultiTypeDiffCallback;

import app.clinic.LandingListener;

import app.read.options.ViewUtils;

import app.ui.util.UiHelpers;

import app.binders.ArticleBinder;
/* Left out: another version of something built: the article list is Paging's PagedList; its lines point at that

import app.data.ArticleList;
*/

import app.observers.ObserverAdapter;

import K3.ItemAdapter;
import K3.PagedItemAdapter;

import app.suppliers.ValueSupplier;

import androidx.lifecycle.ViewModelLazy;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.uidoctor.vm.ArticleListVM;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ArticleListFragment extends HiltArticleListBase implements View.OnClickListener {
    /**
     * Binding of the chat_fragment layout, set in onViewCreated before the parent's setup runs.
     */
    public ChatFragmentBinding binding;
    public final String defaultId;
    public final Lazy lazyState;
    /**
     * Request codes compared with requestCode in onActivityResult; results carrying any other code
     * are not acted on.
     */
    public final int requestLogin;
    public final int requestReload;
    public final ViewModelLazy viewModel;
    /**
     * Set by injectAuth in HiltArticleListBase on attach; onActivityResult throws if it is still
     * null on the requestLogin path.
     */
    public SignInManager auth;

    public ArticleListFragment() {
        ArticleFragmentProvider chatController = new ArticleFragmentProvider(this, 2);
        Lazy lazyState = UiHelpers.createLazyState(chatController);
        // ViewModelFactoryProvider kind 0 supplies the factory and reads the same lazyState as
        // both OwnerStoreLambda kinds.
        this.viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ArticleListVM.class), new OwnerStoreLambda(lazyState, 15), new OwnerStoreLambda(lazyState, 16), new ViewModelFactoryProvider(this, lazyState, 0));
        this.defaultId = "1000001";
        this.requestReload = 1234;
        this.requestLogin = 5678;
        this.lazyState = UiHelpers.lazyValue(new ArticleFragmentProvider(this, 1));
    }

    public final ArticleListVM getViewModel() {
        return (ArticleListVM) this.viewModel.getValue();
    }

    @Override
    public final void onPostCreate() {
        // Each of the four LiveData fields gets its own ArticleFragmentHandler, kinds 0 to 3,
        // behind ObserverFunctionAdapter 15. The clinics list goes to ObserverAdapter kind 3. All
        // of them use this fragment as lifecycle owner.
        LiveData state = getViewModel().state;
        ArticleFragmentHandler resultDispatcher = new ArticleFragmentHandler(this, 0);
        state.observe(this, new ObserverFunctionAdapter(15, resultDispatcher));
        ArticleListVM vm = getViewModel();
        ArticleFragmentHandler resultDispatcher2 = new ArticleFragmentHandler(this, 1);
        ObserverFunctionAdapter observerFunctionAdapter = new ObserverFunctionAdapter(15, resultDispatcher2);
        vm.articles.observe(this, observerFunctionAdapter);
        LiveData status = getViewModel().status;
        ArticleFragmentHandler resultDispatcher3 = new ArticleFragmentHandler(this, 2);
        status.observe(this, new ObserverFunctionAdapter(15, resultDispatcher3));
        LiveData progress = getViewModel().progress;
        ArticleFragmentHandler resultDispatcher4 = new ArticleFragmentHandler(this, 3);
        progress.observe(this, new ObserverFunctionAdapter(15, resultDispatcher4));
        getViewModel().clinics.observe(this, new ObserverAdapter(this, 3));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_fragment;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled result is ignored for both request codes.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == this.requestReload) {
            getViewModel().retry();
        } else if (requestCode == this.requestLogin) {
            if (this.auth == null) {
                Intrinsics.throwUninitializedPropertyAccessException("auth");
                throw null;
            }
            // The signed-in user's uid, or an empty string when there is none, is the key of the
            // like entry in the article's metadata.
            String strStringOrDefault = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "");
            String stringExtra = data != null ? data.getStringExtra("article_id") : null;
            // When data is null, both extras stay null; when data exists but has no is_like extra,
            // it reads as false.
            Boolean boolValueOf = data != null ? Boolean.valueOf(data.getBooleanExtra("is_like", false)) : null;
            // With a usable article id, the change is applied to that one loaded article.
            // Otherwise the whole list is reloaded through retry.
            if (UiHelpers.isNotEmptyValue(stringExtra)) {
                // Finds the first loaded article whose id equals the extra. If none matches,
                // article stays null and nothing changes.
                Iterable articles = (Iterable) getViewModel().articles.getValue();
                Article article = null;
                if (articles != null) {
                    Iterator it = articles.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((Article) next).id, stringExtra)) {
                            article = (Article) next;
                            break;
                        }
                    }
                }
                // metadata works as a set of uids with null values. A like adds the uid, creating
                // the map on first use, and an unlike removes it. For example, is_like true for
                // uid "u1" turns a null metadata into {u1=null}, and a later unlike leaves an
                // empty map.
                if (Intrinsics.areEqual(boolValueOf, Boolean.TRUE)) {
                    if (article != null) {
                        if (article.metadata == null) {
                            article.metadata = new HashMap<>();
                        }
                        Map metadata = article.metadata;
                        if (metadata != null) {
                            metadata.put(strStringOrDefault, null);
                        }
                    }
                } else if (article != null) {
                    // An unlike on an article with no metadata map has nothing to remove and is
                    // skipped.
                    Map metadata2 = article.metadata;
                    if (metadata2 != null) {
                        metadata2.remove(strStringOrDefault);
                    }
                }
            } else {
                getViewModel().retry();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only the add button is handled; the fragment becomes its click listener in onViewReady.
        if (v.getId() == R.id.fab_tools) {
            int i = ContainerActivity.DEFAULT_FRAGMENT;
            startActivityWith(ContainerActivity.class, null, new ResultLambda(1, 5));
        }
    }

    @Override
    public final void onViewReady() {
        ChatFragmentBinding chatFragmentBinding = this.binding;
        if (chatFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearIndicatorView indicatorView = (LinearIndicatorView) chatFragmentBinding.indicatorView;
        indicatorView.setIndicatorGravity(80);
        LandingListener landingListener = new LandingListener(this, 3);
        ((SwipeRefreshLayout) chatFragmentBinding.swipeRefresh).setOnRefreshListener(landingListener);
        indicatorView.setCallback(new ArticleFragmentProvider(this, 0));
        String string = getString(R.string.add_new_article);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getString(R.string.article);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // The diff callback, the two strings and the two color state lists are built first, for
        // the article and clinic adapters below.
        MultiTypeDiffCallback multiTypeDiffCallback = new MultiTypeDiffCallback(5);
        ColorStateList colorStateListValueOf = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white));
        Intrinsics.checkNotNullExpressionValue(colorStateListValueOf, "valueOf(...)");
        ColorStateList colorStateListValueOf2 = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.light_gray));
        Intrinsics.checkNotNullExpressionValue(colorStateListValueOf2, "valueOf(...)");
        TabLayout tabLayout = (TabLayout) chatFragmentBinding.tabLayout;
        ViewUtils.styleTabLayout(tabLayout, ContextCompat.getDrawable(requireContext(), R.drawable.tab_indicator_selected), 20, resolveColor(R.color.article_tab_background));
        // applyResult gets the shared TokenStore instance before the tab listener and adapters are
        // attached.
        getViewModel().applyResult(TokenStore.INSTANCE);
        ArticleFragmentHolder phoneCodeSink = new ArticleFragmentHolder(this);
        ArrayList arrayList = ViewUtils.tabSelectedListeners(tabLayout);
        // The listener is added only when the returned list holds no equal entry, so it is never
        // listed twice by equality.
        if (!arrayList.contains(phoneCodeSink)) {
            arrayList.add(phoneCodeSink);
        }
        // The value read from the context goes to ArticleBinder together with the "add new
        // article" and "article" strings.
        String id = ViewUtils.readContextValue(getContext());
        PagedItemAdapter pagedItemAdapter = new PagedItemAdapter(multiTypeDiffCallback, R.layout.article_item2, new ArticleBinder(this, id, string, string2, 2), ResultLambda.NO_OP);
        // Article item clicks are described by a MultiClickListener that names onItemClick and its
        // JVM signature; it is stored in the adapter's pagingSource field.
        pagedItemAdapter.pagingSource = new MultiClickListener(4, this, ArticleListFragment.class, "onItemClick",
                "onItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/ArticleUi;Ljava/lang/String;)V",
                0, 1);
        ((RecyclerView) chatFragmentBinding.articleList).setAdapter(pagedItemAdapter);
        // dpToPx's float is cast to int, which drops any fraction. Both 8 dp values feed
        // updateMargins for the clinic list.
        int iDpToPx = (int) UiHelpers.dpToPx(8.0f);
        int iDpToPx2 = (int) UiHelpers.dpToPx(8.0f);
        RecyclerView clinicList = (RecyclerView) chatFragmentBinding.clinicList;
        ViewUtils.updateMargins(clinicList, iDpToPx2, 0, iDpToPx, 0, 0, 58);
        // Clinic rows are drawn by ItemRenderer kind 6 with the white and light gray color state
        // lists. Clicks go to a MultiClickListener that names onClinicItemClicked.
        ItemAdapter itemAdapter = new ItemAdapter(R.layout.clinic_list_item, new ItemRenderer(this, colorStateListValueOf, colorStateListValueOf2, 6));
        itemAdapter.itemConfig = new MultiClickListener(4, this, ArticleListFragment.class, "onClinicItemClicked",
                "onClinicItemClicked(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/DoctorProfileClinicUi;Ljava/lang/String;)V",
                0, 2);
        clinicList.setAdapter(itemAdapter);
        UiHelpers.makeVisible(tabLayout);
        FloatingActionButton fabTools = (FloatingActionButton) chatFragmentBinding.fabTools;
        // The add button is made visible, then hidden with FloatingActionButton.hide, so it starts
        // out hidden; its clicks reach onClick.
        UiHelpers.makeVisible(fabTools);
        fabTools.hide();
        fabTools.setOnClickListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding is set before super.onViewCreated, so overrides reached from the parent's setup
        // already find it.
        this.binding = ChatFragmentBinding.bind(view);
        super.onViewCreated(view, savedInstanceState);
    }
}
