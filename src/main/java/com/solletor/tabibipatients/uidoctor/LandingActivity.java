/*
 * Runs a Hilt-injected screen that holds five fragment pages in a ViewPager2, driven by a
 * BottomNavigationView. onViewReady inflates activity_main, stores the four views in binding and
 * sets the content. beforeContentSet observes three LiveData fields of DoctorLandingVM through
 * LandingObserver. afterContentSet fills the pager, styles the bottom bar and attaches
 * navigationListener. Every later step reads binding, so onViewReady must run before
 * afterContentSet, onBackPressed and onStop; otherwise their checks throw
 * UninitializedPropertyAccessException. A back press returns to page 0 before the screen can be
 * left.
 */
package com.solletor.tabibipatients.uidoctor;

import app.callbacks.ObserverFunctionAdapter;
import app.callbacks.DoctorHomeFragment;

import messages.MessagesTabFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.listeners.MoreFragment;

import app.injection.BaseActivity;
import app.injection.BaseFragment;
import base.FragmentsPagerAdapter;

import android.app.Activity;
import android.support.v4.media.session.a_2;
import android.view.Menu;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks2.ActivityBackCallback;
import app.clinic.LandingListener;
import app.article2.ArticleListFragment;
import app.discuss.DiscussListFragment;
import app.ui.util.CoroutineUtils;
import app.ui.util.UiHelpers;
import app.read.options.ViewUtils;

import com.solletor.tabibipatients.ui.vm.DoctorLandingVM;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import viewmodel.LazyViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import landing.LandingObserver;
import landing.LandingVmProvider;

import kotlin.collections.CollectionsKt;

import activitybinding.LandingBinding;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class LandingActivity extends BaseActivity implements View.OnClickListener, GeneratedComponentManager {
    public LandingBinding binding;
    /**
     * Volatile so that a manager assigned by one thread in generatedComponent is seen fully built
     * by other threads.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Supplies the DoctorLandingVM through getValue, using the three LandingVmProvider instances
     * built in the constructor.
     */
    public final LazyViewModel viewModelDelegate;
    /**
     * Lock object that guards the creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final LandingListener navigationListener;
    public static final int $stable = 0;
    /**
     * Compared with the tab_id_to_select launch extra in afterContentSet.
     */
    public static final int DEFAULT_TAB = 2131362608;

    public LandingActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ActivityBackCallback(this, 8));
        LandingVmProvider factoryProducer = new LandingVmProvider(this, 0);
        // LandingVmProvider(this, 0) is passed as the factory producer; the other two instances
        // fill the remaining slots of LazyViewModel.
        this.viewModelDelegate = new LazyViewModel(Reflection.getOrCreateKotlinClass(DoctorLandingVM.class), new LandingVmProvider(this, 1), factoryProducer, new LandingVmProvider(this, 2));
        // Attached to the bottom bar in afterContentSet.
        this.navigationListener = new LandingListener(this, 2);
    }

    @Override
    public final void afterContentSet() {
        // This list fixes the pager order, so page 0 is DoctorHomeFragment, the page that
        // onBackPressed and the launch extra return to.
        List fragments = CollectionsKt.listOf(new BaseFragment[]{new DoctorHomeFragment(), new DiscussListFragment(), new ArticleListFragment(), new MessagesTabFragment(), new MoreFragment()});
        LandingBinding landingBinding = this.binding;
        if (landingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) landingBinding.pager).setUserInputEnabled(false);
        LandingBinding landingBinding2 = this.binding;
        if (landingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        FragmentsPagerAdapter pagerAdapter = new FragmentsPagerAdapter(supportFragmentManager, lifecycle);
        // The list is set before setAdapter so the pager sees all five pages when the adapter is
        // attached.
        pagerAdapter.fragments = fragments;
        ((ViewPager2) landingBinding2.pager).setAdapter(pagerAdapter);
        LandingBinding landingBinding3 = this.binding;
        if (landingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.applyBottomNavStyle((BottomNavigationView) landingBinding3.bottomBar);
        LandingBinding landingBinding4 = this.binding;
        if (landingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomNavigationView) landingBinding4.bottomBar).setOnNavigationItemSelectedListener(this.navigationListener);
        // A missing extra reads as -1, which differs from DEFAULT_TAB, so nothing changes. When
        // the extra equals DEFAULT_TAB, the pager jumps to page 0 without animation and the first
        // menu item is checked by hand, because setCurrentItem alone does not touch the bottom
        // bar.
        if (getLaunchExtras().getInt("tab_id_to_select", -1) == DEFAULT_TAB) {
            LandingBinding landingBinding5 = this.binding;
            if (landingBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ViewPager2) landingBinding5.pager).setCurrentItem(0, false);
            LandingBinding landingBinding6 = this.binding;
            if (landingBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Menu menu = ((BottomNavigationView) landingBinding6.bottomBar).getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            menu.getItem(0).setChecked(true);
        }
    }

    @Override
    public final void beforeContentSet() {
        ((DoctorLandingVM) this.viewModelDelegate.getValue()).hasDoctors.observe(this, new ObserverFunctionAdapter(14, new LandingObserver(this, 0)));
        ((DoctorLandingVM) this.viewModelDelegate.getValue()).newDiscussionCount.observe(this, new ObserverFunctionAdapter(14, new LandingObserver(this, 1)));
        ((DoctorLandingVM) this.viewModelDelegate.getValue()).newConsultationCount.observe(this, new ObserverFunctionAdapter(14, new LandingObserver(this, 2)));
    }

    @Override
    public final void onBackPressed() {
        LandingBinding landingBinding = this.binding;
        if (landingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Example: on page 3, a back press moves to page 0 with animation and checks the first
        // menu item, and the activity stays open. Only a back press on page 0 reaches
        // super.onBackPressed.
        if (((ViewPager2) landingBinding.pager).getCurrentItem() != 0) {
            LandingBinding landingBinding2 = this.binding;
            if (landingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ViewPager2) landingBinding2.pager).setCurrentItem(0);
            LandingBinding landingBinding3 = this.binding;
            if (landingBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((BottomNavigationView) landingBinding3.bottomBar).getMenu().getItem(0).setChecked(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        v.getId();
    }

    @Override
    public final void onStop() {
        super.onStop();
        LandingBinding landingBinding = this.binding;
        if (landingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both foreground views are hidden with UiHelpers.setGone each time the activity stops.
        View view = (View) landingBinding.landingForgroundView;
        Intrinsics.checkNotNullExpressionValue(view, "landingForgroundView");
        UiHelpers.setGone(view);
        LandingBinding landingBinding2 = this.binding;
        if (landingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view2 = (View) landingBinding2.landingForgroundView2;
        Intrinsics.checkNotNullExpressionValue(view2, "landingForgroundView2");
        UiHelpers.setGone(view2);
    }

    @Override
    public final void onViewReady() {
        setLightStatusBar();
        // Inflated with a null parent and attachToRoot false; the root is then passed to
        // setContentView as a CoordinatorLayout.
        View viewInflate = getLayoutInflater().inflate(com.solletor.tabibipatients.R.layout.activity_main, null, false);
        // i2 tracks the id being looked up, so the NullPointerException names the first of the
        // four views that is missing; for example, R.id.pager.
        int i2 = com.solletor.tabibipatients.R.id.bottomBar;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) a_2.q(viewInflate, com.solletor.tabibipatients.R.id.bottomBar);
        if (bottomNavigationView != null) {
            i2 = com.solletor.tabibipatients.R.id.landingForgroundView;
            View foregroundView = a_2.q(viewInflate, com.solletor.tabibipatients.R.id.landingForgroundView);
            if (foregroundView != null) {
                i2 = com.solletor.tabibipatients.R.id.landingForgroundView2;
                View foregroundView2 = a_2.q(viewInflate, com.solletor.tabibipatients.R.id.landingForgroundView2);
                if (foregroundView2 != null) {
                    i2 = com.solletor.tabibipatients.R.id.pager;
                    ViewPager2 viewPager2 = (ViewPager2) a_2.q(viewInflate, com.solletor.tabibipatients.R.id.pager);
                    if (viewPager2 != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewInflate;
                        // binding is assigned before setContentView, so it is already set once the
                        // content is shown.
                        LandingBinding landingBinding = new LandingBinding();
                        landingBinding.bottomBar = bottomNavigationView;
                        landingBinding.landingForgroundView = foregroundView;
                        landingBinding.landingForgroundView2 = foregroundView2;
                        landingBinding.pager = viewPager2;
                        this.binding = landingBinding;
                        setContentView(coordinatorLayout);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized read skips the lock once the manager exists.
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super is passed to CoroutineUtils.wrapFactory, and the returned
        // factory is used in its place.
        return CoroutineUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
