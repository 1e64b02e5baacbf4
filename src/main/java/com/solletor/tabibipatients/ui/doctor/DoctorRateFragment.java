/*
 * Shows a doctor's ratings in a paged list with pull-to-refresh. DoctorRateVM is scoped through a
 * lazy state built from RateFragmentLambda. onPreCreate gives the view model the "bun_did"
 * argument as its list event, and onPostCreate observes its rates and ratings. onViewCreated binds
 * five required child views, or throws naming the first one it cannot find. onViewReady then wires
 * the back, refresh and indicator callbacks and installs an adapter that renders each row through
 * RateVH.
 */
package com.solletor.tabibipatients.ui.doctor;

import app.view.ViewModelLazy;

import K3.BaseViewHolder;
import K3.PagedItemAdapter;

import app.ui.util.UiHelpers;

import app.read.options.ViewUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.DoctorRateVM;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

import app.article.MultiTypeDiffCallback;


import app.consultation2.LazyProviderFunction;
import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;

import app.doctor.RateStateObserver;
import app.doctor.RateFragmentLambda;
import app.doctor.DoctorRateFragmentBase;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import app.consultation.model.RateUi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DoctorRateFragment extends DoctorRateFragmentBase
        implements View.OnClickListener {
    /**
     * Set in onViewCreated. onViewReady throws if it is still null, so the views must be bound
     * before onViewReady runs.
     */
    public ViewModelLazy binding;
    /**
     * Created on the first getValue from the DoctorRateVM class, two store lambdas and a factory
     * provider, all sharing lazyState.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel;
    /**
     * Holds the "bun_did" argument, read on the first getValue. It is null when there are no
     * arguments or no such key.
     */
    public final Lazy bunId;

    public DoctorRateFragment() {
        RateFragmentLambda rateLambda = new RateFragmentLambda(this, 1);
        Lazy lazyState = UiHelpers.createLazyState(
                new LazyProviderFunction(rateLambda, 10));
        this.viewModel = UiHelpers.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(DoctorRateVM.class),
                new OwnerStoreLambda(lazyState, 13),
                new OwnerStoreLambda(lazyState, 14),
                new ViewModelFactoryProvider(this, lazyState, 0));
        this.bunId = UiHelpers.lazyValue((Function0) () -> argument("bun_did"));
    }

    @Override
    public final void onPostCreate() {
        androidx.lifecycle.ViewModelLazy vmLazy = this.viewModel;
        ((DoctorRateVM) vmLazy.getValue()).rates.observe(this, new RateStateObserver(this, 0));
        DoctorRateVM viewModel2 = (DoctorRateVM) vmLazy.getValue();
        RateStateObserver observer = new RateStateObserver(this, 1);
        viewModel2.ratings.observe(this, observer);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id tracks the view currently being looked up, so the exception below names the first one
        // that was not found.
        int id = R.id.f_btn_left;
        ImageView backButton = (ImageView) android.support.v4.media.session.a_2.q(view, R.id.f_btn_left);
        if (backButton != null) {
            id = 2131362826;
            AppTextView titleView = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362826);
            if (titleView != null) {
                id = 2131362827;
                LinearIndicatorView indicatorView = (LinearIndicatorView) android.support.v4.media.session.a_2.q(view,
                        2131362827);
                if (indicatorView != null) {
                    id = 2131362828;
                    RecyclerView listView = (RecyclerView) android.support.v4.media.session.a_2.q(view, 2131362828);
                    if (listView != null) {
                        id = 2131362829;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) android.support.v4.media.session.a_2.q(view,
                                2131362829);
                        if (refreshLayout != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new ViewModelLazy(backButton, titleView, indicatorView, listView, refreshLayout);
                            // super.onViewCreated is reached only when all five views were found
                            // and binding is set.
                            super.onViewCreated(view, savedInstanceState);
                            return;
                        }
                    }
                }
            }
        }
        // For example, a layout without the list view fails at the fourth lookup, and the message
        // carries that view's resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewReady() {
        ViewModelLazy doctorRateBinding = binding;
        // Null means onViewCreated has not bound the views yet, so this throws instead of
        // continuing.
        if (doctorRateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearIndicatorView ratingIndicator = (LinearIndicatorView) doctorRateBinding.indicator;
        ratingIndicator.setIndicatorGravity(80);
        ImageView backButton = (ImageView) doctorRateBinding.backButton;
        backButton.setOnClickListener(this);
        // The indicator callback and the refresh listener both run a RateFragmentLambda with tag
        // 0, so both trigger the same action. The refresh path builds a new instance on each
        // refresh.
        ratingIndicator.setCallback((Function0) new RateFragmentLambda(this, 0));
        SwipeRefreshLayout.OnRefreshListener refreshLambda = () -> new RateFragmentLambda(this, 0).invoke();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) doctorRateBinding.refreshLayout;
        swipeRefreshLayout.setOnRefreshListener(refreshLambda);
        // Rows inflate list_item_doctor_rate and bind through RateVH, and both are set before the
        // adapter is attached.
        MultiTypeDiffCallback diffCallback = new MultiTypeDiffCallback(2);
        PagedItemAdapter adapter = new PagedItemAdapter(diffCallback);
        adapter.customLayoutRes = R.layout.list_item_doctor_rate;
        adapter.customHolderClass = RateVH.class;
        ((RecyclerView) doctorRateBinding.recycler).setAdapter(adapter);
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only the back button reacts. The activity null check covers a fragment that is no longer
        // attached.
        if (v.getId() == R.id.f_btn_left) {
            androidx.activity.ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    /**
     * Binds one RateUi into row views that it looks up by id.
     */
    public static final class RateVH extends BaseViewHolder {
        private final float round = 10.0f;
        public static final int $stable = 0;

        public RateVH(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        @Override
        public void onBind(Object item) {
            // Bridges the untyped adapter call to the typed overload. A non-null item that is not
            // a RateUi throws ClassCastException.
            onBind((RateUi) item);
        }

        public void onBind(RateUi item) {
            // A null item leaves every view in the row untouched.
            if (item == null) {
                return;
            }
            TextView userNameView = (TextView) get(R.id.f_tv_name);
            UiHelpers.enableScrolling(userNameView);
            ((TextView) get(R.id.f_tv_name)).setMaxLines(5);
            ImageView avatarView = (ImageView) get(R.id.f_iv_profile);
            // avatarForUid builds a fallback from userId, and stringOrDefault chooses between
            // userAvatar and that fallback.
            String fallbackAvatar = ViewUtils.avatarForUid(item.userId);
            String avatarUrl = UiHelpers.stringOrDefault(item.userAvatar, fallbackAvatar);
            ViewUtils.loadImage(avatarView, avatarUrl, 0, false,
                    12.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, null, 4086);
            ((TextView) get(R.id.f_tv_name)).setText(item.userName);
            ((TextView) get(R.id.f_tv_review_desc)).setText(item.text);
            ((TextView) get(R.id.f_tv_review_time)).setText(item.date);
            ((RatingBar) get(R.id.f_rb)).setRating(item.rate);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_doctor_rate;
    }

    @Override
    public final void onPreCreate() {
        // Resolves the view model and writes the "bun_did" argument into listEvent, passing "" as
        // the default to stringOrDefault for when the argument is absent.
        DoctorRateVM value = (DoctorRateVM) this.viewModel.getValue();
        String bunIdValue = (String) this.bunId.getValue();
        String stringValue = UiHelpers.stringOrDefault(bunIdValue, "");
        value.listEvent.value = stringValue;
    }

    /** The fragment argument under key, read when bunId is first read; null when absent. */
    private Object argument(String key) {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.get(key) : null;
    }
}
