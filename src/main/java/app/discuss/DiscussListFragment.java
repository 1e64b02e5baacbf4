/*
 * Shows a paged, filterable list of discussion items in a fragment whose view model is created
 * lazily and reached through getViewModel. onViewCreated looks up the layout's views and stores
 * them in a ListViewHolder. onViewReady then reads that binding to style the filter buttons,
 * install the paged adapter and refresh listener, and route clicks to onClick; it throws if
 * binding is still null, so onViewCreated must run first. onPreCreate seeds the view model with
 * the current user's id and clinic id, and onPostCreate observes its paged items, page and error
 * LiveData. Filter taps launch a refresh coroutine in the view model's scope, and a successful
 * return from the add screen calls retry.
 */
package app.discuss;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.uidoctor.vm.DiscussListVM;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import android.support.v4.media.session.a_2;

import K3.PagedItemAdapter;
import app.article.MultiTypeDiffCallback;
import app.article2.MultiClickListener;
import app.consultation2.ViewModelFactoryProvider;
import app.callbacks.ObserverFunctionAdapter;
import app.clinic.LandingListener;
import app.common.ProviderWrapper;
import app.consultation.assign.ViewModelOwnerLambda;
import app.consultation.model.UserModel;
import app.consultation2.ItemBinder;
import app.read.options.ViewUtils;
import app.text.StringUtils;
import app.ui.binding.ListViewHolder;
import app.ui.util.UiHelpers;
import app.consultations.diff.DiscussListRefresh;

import app.clinic.DoctorItemInitializer;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;

/**
 * Handles clicks itself: onViewReady registers this fragment as the listener for the three filter
 * buttons and the add button, and onClick tells them apart by view id.
 */
public final class DiscussListFragment extends HiltFragmentBase implements View.OnClickListener {

    /**
     * Kotlin Lazy holding the DiscussListVM; nothing is created until getViewModel first calls
     * getValue.
     */
    public final Lazy viewModel;
    public int selectedFilter;
    public ListViewHolder binding;
    /**
     * Request codes matched in onActivityResult; the add flow started from onClick uses
     * addRequestCode, and a RESULT_OK under either code leads to the same retry.
     */
    public final int addRequestCode;
    public final int editRequestCode;

    public DiscussListFragment() {
        // One store initializer, built from hostLambda, feeds both owner lambdas and the factory
        // provider passed to createViewModelLazy, so all three derive from the same lazily created
        // value.
        final DiscussDetailLoadAction hostLambda = new DiscussDetailLoadAction(this, 1);
        Lazy storeLazyInitializer = UiHelpers.createLazyState(new ProviderWrapper(hostLambda, 12));
        this.viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DiscussListVM.class),
                new ViewModelOwnerLambda(storeLazyInitializer, 15), new ViewModelOwnerLambda(storeLazyInitializer, 16),
                new ViewModelFactoryProvider(this, storeLazyInitializer, 0));
        // Starts at -1, which is none of the filter values 1 to 3 that onClick computes.
        this.selectedFilter = -1;
        this.addRequestCode = 8807;
        this.editRequestCode = 8808;
    }

    /**
     * Forces the Lazy on the first call and casts the result; later calls return the instance the
     * Lazy already holds.
     */
    public final DiscussListVM getViewModel() {
        return (DiscussListVM) this.viewModel.getValue();
    }

    @Override
    public final void onPostCreate() {
        // Each observer is bound to this fragment as LifecycleOwner, so LiveData delivers updates
        // only while the fragment is at least started and removes the observer on destroy; the
        // three adapters differ only in the index handed to DiscussListObserver.
        DiscussListVM viewModel = getViewModel();
        ObserverFunctionAdapter lambda = new ObserverFunctionAdapter(18, new DiscussListObserver(this, 0));
        viewModel.pagedItems.observe(this, lambda);
        LiveData<Integer> liveData = getViewModel().page;
        ObserverFunctionAdapter lambda2 = new ObserverFunctionAdapter(18, new DiscussListObserver(this, 1));
        liveData.observe(this, lambda2);
        LiveData liveData2 = getViewModel().errorState;
        ObserverFunctionAdapter lambda3 = new ObserverFunctionAdapter(18, new DiscussListObserver(this, 2));
        liveData2.observe(this, lambda3);
    }

    @Override
    public final void onViewReady() {
        // A null binding means this ran before onViewCreated stored it, and the Kotlin
        // uninitialized-property exception naming binding is thrown.
        ListViewHolder listViewHolder = this.binding;
        if (listViewHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        UserModel currentUser = ViewUtils.getCurrentUser(getContext());
        // When getCurrentUser returns null, both clinic name parts fall back to empty strings, so
        // combineNames never receives null.
        String oh = ViewUtils.combineNames(UiHelpers.stringOrDefault(currentUser != null ? currentUser.getClinicAr() : null, ""), UiHelpers.stringOrDefault(currentUser != null ? currentUser.getClinicEn() : null, ""));
        MaterialButton materialButton = (MaterialButton) listViewHolder.errorLabel;
        materialButton.setText(oh);
        // A single typeface loaded from the font_master resource is applied to all three filter
        // buttons so they render alike.
        Typeface typeface = UiHelpers.loadTypefaceFromResource(getContext(), R.string.font_master);
        MaterialButton secondButton = (MaterialButton) listViewHolder.recycler;
        secondButton.setTypeface(typeface);
        MaterialButton materialButton4 = (MaterialButton) listViewHolder.errorLabel;
        materialButton4.setTypeface(typeface);
        MaterialButton thirdButton = (MaterialButton) listViewHolder.titleView;
        thirdButton.setTypeface(typeface);
        AppTextView headerText = (AppTextView) listViewHolder.indicator;
        // The header text starts fully transparent and animates to opaque with the default
        // ViewPropertyAnimator duration.
        headerText.setAlpha(0.0f);
        headerText.animate().alpha(1.0f).start();
        MultiTypeDiffCallback multiTypeDiffCallback = new MultiTypeDiffCallback(6);
        // getString results are null-checked because the Kotlin side treats them as non-null
        // before they are passed on to ItemBinder.
        String string = getString(R.string.just_now);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getString(R.string.time_ago);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String joined = StringUtils.join(getString(R.string.new_text), " ");
        RecyclerView recyclerView = (RecyclerView) listViewHolder.consulAssignRecycler;
        ViewUtils.updateMargins(recyclerView, 0,0,0,0, (int) UiHelpers.dpToPx(8.0f), 31);
        // Rows use the viewholder_discuss layout; ItemBinder receives this fragment, the binding
        // and the three strings prepared above.
        PagedItemAdapter pagedItemAdapter = new PagedItemAdapter(multiTypeDiffCallback,R.layout.viewholder_discuss, new ItemBinder(this, listViewHolder, string, string2, joined,1), DoctorItemInitializer.INSTANCE);
        // The listener names this fragment's onItemClick by its JVM signature, which takes a View,
        // an int, a Discuss and a String; it is stored on the adapter before the adapter is
        // attached to the RecyclerView.
        MultiClickListener lambda = new MultiClickListener(4, this, DiscussListFragment.class, "onItemClick", "onItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/data/model/Discuss;Ljava/lang/String;)V", 0,5);
        pagedItemAdapter.pagingSource = lambda;
        recyclerView.setAdapter(pagedItemAdapter);
        LinearIndicatorView indicator = (LinearIndicatorView) listViewHolder.progressBar;
        indicator.setIndicatorGravity(80);
        indicator.setCallback(new DiscussDetailLoadAction(this, 0));
        LandingListener refreshListener = new LandingListener(this, 4);
        ((SwipeRefreshLayout) listViewHolder.swipeRefresh).setOnRefreshListener(refreshListener);
        MaterialButton materialButton2 = (MaterialButton) listViewHolder.errorLabel;
        // All three filter buttons and the add button share onClick below, which branches on the
        // view id.
        materialButton2.setOnClickListener(this);
        MaterialButton materialButton3 = (MaterialButton) listViewHolder.recycler;
        materialButton3.setOnClickListener(this);
        MaterialButton materialButton5 = (MaterialButton) listViewHolder.titleView;
        materialButton5.setOnClickListener(this);
        FloatingActionButton addButton = (FloatingActionButton)listViewHolder.fab;
        addButton.setOnClickListener(this);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; any other result, such as a cancelled screen, leaves the list
        // as it is.
        if (i2 != -1) {
            return;
        }
        // Both request codes reload the list the same way; any other request code is ignored.
        if (i == this.addRequestCode) {
            getViewModel().retry();
        } else if (i == this.editRequestCode) {
            getViewModel().retry();
        }
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id2 = view.getId();
        // The add button opens ContainerActivity with frag_c set to 19, post_p false and no
        // animation extras; its result comes back through onActivityResult under addRequestCode.
        if (id2 == R.id.add_btn) {
            int containerFlag = ContainerActivity.defaultFlag;
            Intent intent = new Intent(getContext(), ContainerActivity.class);
            intent.putExtra("frag_c", 19);
            intent.putExtra("post_p", false);
            intent.putExtra("anim_k", (Serializable) null);
            intent.putExtra("ex_anim", (Serializable) null);
            intent.putExtra("en_anim", (Serializable) null);
            startActivityForResult(intent, this.addRequestCode, (Bundle) null);
            return;
        }
        // The filter buttons act as a single-choice group: all three are deselected, then only the
        // tapped one is selected.
        if (id2 == R.id.firstButton || id2 == R.id.secondButton || id2 == R.id.thirdButton) {
            ListViewHolder listViewHolder = this.binding;
            if (listViewHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) listViewHolder.recycler).setSelected(false);
            ListViewHolder listViewHolder2 = this.binding;
            if (listViewHolder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) listViewHolder2.errorLabel).setSelected(false);
            ListViewHolder listViewHolder3 = this.binding;
            if (listViewHolder3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialButton) listViewHolder3.titleView).setSelected(false);
            view.setSelected(true);
            int id3 = view.getId();
            // Maps firstButton to 1, secondButton to 2 and thirdButton to 3, with 1 as the
            // fallback; for example, tapping secondButton gives 2, and if page already holds 2 no
            // refresh is launched.
            int i = id3 != R.id.firstButton ? id3 != R.id.secondButton ? id3 != R.id.thirdButton ? 1 : 3 : 2 : 1;
            DiscussListVM viewModel = getViewModel();
            Integer filter = i;
            // Only reload when the selected filter actually changes
            if (!filter.equals(viewModel.page.getValue())) {
                // The coroutine runs in the view model's scope, so its lifetime follows the view
                // model rather than this click handler.
                BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiscussListRefresh(viewModel, filter, null));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i always holds the id being looked up, so when a lookup returns null the exception names
        // that view; for example, a missing recyclerView makes the message end with the resource
        // name of R.id.recyclerView.
        int i = R.id.firstButton;
        MaterialButton materialButton = (MaterialButton) a_2.q(view, R.id.firstButton);
        if (materialButton != null) {
            i = R.id.secondButton;
            MaterialButton materialButton2 = (MaterialButton) a_2.q(view, R.id.secondButton);
            if (materialButton2 != null) {
                i = R.id.add_btn;
                FloatingActionButton floatingActionButton = (FloatingActionButton) a_2.q(view, R.id.add_btn);
                if (floatingActionButton != null) {
                        i = R.id.headerLayout;
                        // headerLayout, and swipeRefresh further down, only have to exist; neither
                        // is kept in the binding.
                        if (((ConstraintLayout) a_2.q(view, R.id.headerLayout)) != null) {
                            i = R.id.indicator;
                            LinearIndicatorView linearIndicatorView = (LinearIndicatorView) a_2.q(view, R.id.indicator);
                            if (linearIndicatorView != null) {
                                i = R.id.headerText;
                                AppTextView appTextView = (AppTextView) a_2.q(view, R.id.headerText);
                                if (appTextView != null) {
                                    i = R.id.recyclerView;
                                    RecyclerView recyclerView = (RecyclerView) a_2.q(view, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        i = R.id.refreshLayout;
                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) a_2.q(view, R.id.refreshLayout);
                                        if (swipeRefreshLayout != null) {
                                            i = R.id.swipeRefresh;
                                            if (a_2.q(view, R.id.swipeRefresh) != null) {
                                                i = R.id.subtitle;
                                                AppTextView appTextView2 = (AppTextView) a_2.q(view, R.id.subtitle);
                                                if (appTextView2 != null) {
                                                    i = R.id.thirdButton;
                                                    MaterialButton materialButton3 = (MaterialButton) a_2.q(view, R.id.thirdButton);
                                                    if (materialButton3 != null) {
                                                        // The root view has to be a CoordinatorLayout
                                                        CoordinatorLayout root = (CoordinatorLayout) view;
                                                        // The binding is assigned before
                                                        // super.onViewCreated, and onViewReady throws if it
                                                        // is null, so this order must be kept.
                                                        this.binding = new ListViewHolder(materialButton, materialButton2, floatingActionButton, linearIndicatorView, appTextView, recyclerView, swipeRefreshLayout, appTextView2, materialButton3);
                                                        super.onViewCreated(view, bundle);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the first missing view in the order above
        // stops the chain.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onPreCreate() {
        DiscussListVM viewModel = getViewModel();
        // The user id goes into refreshHolder, and the clinic id goes into refreshState, or an
        // empty string when there is no current user.
        viewModel.refreshHolder.value = ViewUtils.getCurrentUserId(getContext());
        DiscussListVM viewModel2 = getViewModel();
        UserModel currentUser = ViewUtils.getCurrentUser(getContext());
        a_2.H(viewModel2.refreshState, UiHelpers.stringOrDefault(currentUser != null ? currentUser.getClinicId() : null, ""));
    }

    @Override
    public final int getLayoutId() {
        // The inflated layout must contain every id that onViewCreated requires, or that method
        // throws.
        return R.layout.fragment_discuss_list;
    }
}
