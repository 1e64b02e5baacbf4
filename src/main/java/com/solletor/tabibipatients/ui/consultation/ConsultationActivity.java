/*
 * Hosts the consultation flow as pages of a ViewPager2 that the user cannot swipe, plus Hilt's
 * lazily built component manager. onViewReady inflates the layout and stores the root and pager in
 * binding. afterContentSet chooses the pages from the "cons_for" launch extra, hands each page the
 * launch extras and installs the adapter. Back on the second page returns to the first, and
 * findSymptomFragmentResult pulls form data from the sign-up page when the pager holds it. binding
 * must be set before any method that reads it, or that method throws an uninitialized-property
 * exception.
 */
package com.solletor.tabibipatients.ui.consultation;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.injection.PagerAdapter;
import app.injection.BaseActivity;
import app.injection.BaseFragment;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.consultation2.ConsultationEditFragment;
import app.consultation2.CreateConsultationFragment;
import app.consultation2.ConsultationSignUpFragment;

import java.util.Iterator;
import java.util.List;

import app.consultation.model.PatientInfoUi;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.ui.util.CoroutineUtils;

import app.repository.AppRepository;

import kotlin.collections.CollectionsKt;

import app.callbacks2.ActivityBackCallback;

public final class ConsultationActivity extends BaseActivity implements View.OnClickListener, GeneratedComponentManager {
    public static final int STABILITY;
    public volatile ActivityComponentManager componentManager;
    public AppRepository binding;
    public final Object componentLock = new Object();
    public boolean injected = false;

    static {
        STABILITY = 0;
    }

    /**
     * Form data of the patient-info page, or null if the pager does not hold that page.
     */
    public final PatientInfoUi findSymptomFragmentResult() {
        List<? extends androidx.fragment.app.Fragment> list;
        androidx.fragment.app.Fragment fragment = null;
        AppRepository appRepository = this.binding;
        if (appRepository == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; the same guard repeats wherever binding is read.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            appRepository = null;
        }
        RecyclerView.Adapter m = ((ViewPager2) appRepository.target).getAdapter();
        PagerAdapter pagerAdapter = m instanceof PagerAdapter ? (PagerAdapter) m : null;
        if (pagerAdapter != null && (list = pagerAdapter.fragments) != null) {
            // Exact class equality, not instanceof, is used, so a subclass page would not match;
            // the first match wins.
            Iterator<? extends androidx.fragment.app.Fragment> it = list.iterator();
            while (it.hasNext()) {
                androidx.fragment.app.Fragment next = it.next();
                if (next.getClass().equals(ConsultationSignUpFragment.class)) {
                    fragment = next;
                    break;
                }
            }
        }
        // Reaching here with no match, no PagerAdapter or a null page list leaves fragment null,
        // so the method returns null.
        ConsultationSignUpFragment signUpFragment = fragment instanceof ConsultationSignUpFragment ? (ConsultationSignUpFragment) fragment : null;
        if (signUpFragment != null) {
            return signUpFragment.collectFormData();
        }
        return null;
    }

    @Override
    public final void afterContentSet() {
        List<BaseFragment> listOf;
        AppRepository appRepository = this.binding;
        if (appRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            appRepository = null;
        }
        // cons_for 2 gives the sign-up page then the create page, and 3 gives the edit page alone.
        // A missing key (default -1) or any other value gives only the create page.
        if (getLaunchExtras().getInt("cons_for", -1) == 2) {
            listOf = CollectionsKt.listOf(new ConsultationSignUpFragment(), new CreateConsultationFragment());
        } else if (getLaunchExtras().getInt("cons_for", -1) == 3) {
            listOf = CollectionsKt.listOf(new ConsultationEditFragment());
        } else {
            listOf = CollectionsKt.listOf(new CreateConsultationFragment());
        }
        for (BaseFragment baseFragment : listOf) {
            baseFragment.getClass();
            // Each page receives the activity's launch extras as its arguments.
            baseFragment.setArguments(getLaunchExtras());
        }
        ViewPager2 viewPager2 = (ViewPager2) appRepository.target;
        // Keeps up to two neighbouring pages alive: the two-page flow gets 2, and a one-page flow
        // gets 1.
        viewPager2.setOffscreenPageLimit(Math.min(listOf.size(), 2));
        // Swiping is disabled, so page changes come only from code such as onBackPressed.
        viewPager2.setUserInputEnabled(false);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        PagerAdapter pagerAdapter = new PagerAdapter(supportFragmentManager, lifecycle);
        // The page list is set before the adapter is attached, so the pager sees it from the
        // start.
        pagerAdapter.fragments = listOf;
        viewPager2.setAdapter(pagerAdapter);
    }

    @Override
    public final void onViewReady() {
        setLightStatusBar();
        View inflate = getLayoutInflater().inflate(2131558463, null, false);
        // The pager is looked up by ID in the inflated root; a missing view fails fast with its
        // resource name in the message.
        final ViewPager2 viewPager2 = (ViewPager2) android.support.v4.media.session.a_2.q(inflate, 2131362121);
        if (viewPager2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362121)));
        }
        final AppRepository appRepository = new AppRepository((CoordinatorLayout) inflate, viewPager2);
        this.binding = appRepository;
        setContentView(inflate);
    }

    @Override
    public final void onBackPressed() {
        AppRepository appRepository = this.binding;
        if (appRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            appRepository = null;
        }
        // Index 1 exists only in the two-page cons_for 2 flow; there, back moves smoothly to the
        // first page instead of closing the activity.
        if (((ViewPager2) appRepository.target).getCurrentItem() == 1) {
            AppRepository appRepository2 = this.binding;
            if (appRepository2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                appRepository2 = null;
            }
            ((ViewPager2) appRepository2.target).setCurrentItem(0, true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        v.getId();
    }

    public ConsultationActivity() {
        addOnContextAvailableListener(new ActivityBackCallback(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and the second null check under
        // componentLock ensure one manager is built even when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
