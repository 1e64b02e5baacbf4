/*
 * Runs the main screen: four fragments in a ViewPager2 with swiping disabled. Pages change only
 * through the bottom navigation listener, the back button or a launch extra. onViewReady creates
 * the binding that every other method reads, and any of them running before it hits the
 * uninitialized-property exception. beforeContentSet connects a LandingVM LiveData to a badge
 * action, and afterContentSet wires up the pager, the FAB and the bottom bar. onResume reads
 * shared preferences to show at most one prompt per resume (a doctor rating, the app rating flow
 * or a pro welcome dialog). startRevealAnimation shows two overlay views, and onStop hides them
 * again.
 */
package com.solletor.tabibipatients.ui;

import app.util.DialogHelper;
import navigation.NavItemDispatcher;

import app.lambdas.LambdaDispatcher;

import app.callbacks.ObserverFunctionAdapter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import bindings.ViewModelLazy;

import databinding.ActivityLandingBinding;

import app.media.TutorialSequencer;

import app.injection.BaseActivity;
import app.injection.BaseFragment;
import app.injection.PagerAdapter;

import app.read.options.ViewUtils;

import app.callbacks2.ActivityBackCallback;

import android.animation.Animator;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import android.support.v4.media.session.a_2;
import androidx.viewpager2.widget.ViewPager2;

import com.solletor.tabibipatients.ui.vm.LandingVM;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.gallery.AnimationCallbackListener;
import app.ui.gallery.BooleanCallback;
import app.ui.gallery.DismissDialog;
import app.ui.gallery.ImageZoomDialog;
import app.ui.gallery.LandingBadgeAction;
import app.ui.gallery.LandingInitCoroutineKt;
import app.ui.gallery.LandingLambda;
import app.ui.gallery.PrepareViewAction;

import app.article.ArticleTabFragment;

import app.consultation2.ConsultationTabFragment;
import app.consultation2.RateDoctorDialogFragment;

import java.util.Date;
import java.util.List;

import app.clinic.HomeFragment;

import app.consultation.model.UserModel;

import app.profile.MoreFragment;

import config.FeatureFlags;

import app.ui.util.CoroutineUtils;
import app.ui.util.UiHelpers;

import app.ui2.ConfirmDialogFragment;

import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.collections.ArraysKt;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Hosts the bottom navigation and the main content area.
 */
public final class LandingActivity extends BaseActivity implements View.OnClickListener, GeneratedComponentManager {

    public static final int DEFAULT_TAB = 0;

    /**
     * volatile, so a thread that sees a non-null manager also sees it fully constructed. Paired
     * with componentManagerLock in generatedComponent.
     */
    public volatile ActivityComponentManager componentManager;

    public ActivityLandingBinding binding;

    public DialogHelper dialogHelper;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Holds the LandingVM read by beforeContentSet and showBookingDialog; each use goes through
     * getValue().
     */
    public final ViewModelLazy viewModel;

    public final NavItemDispatcher onNavItemSelectedListener;

    /**
     * Built on first access, which happens at the end of afterContentSet.
     */
    public final Lazy tutorialSequencer;

    /**
     * Registers the context-available listener during construction, before the activity has a
     * context. The tutorial sequencer is deferred through a Lazy.
     */
    public LandingActivity() {
        addOnContextAvailableListener(new ActivityBackCallback(this, 3));
        LandingLambda factoryLambda = new LandingLambda(this, 4);
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(LandingVM.class),
                new LandingLambda(this, 5),
                factoryLambda,
                new LandingLambda(this, 6)
        );
        onNavItemSelectedListener = new NavItemDispatcher(this, 23);
        tutorialSequencer = UiHelpers.lazyValue(new LandingLambda(this, 0));
    }

    /**
     * Circular reveal from the FAB over the foreground views; onEnd also runs when the reveal cannot start.
     */
    public static final void startRevealAnimation(LandingActivity activity, Function0 onEnd) {
        // Holds Unit on success, or whatever handleThrowable returns for a caught throwable. Only
        // a Result.Failure triggers the direct call to onEnd at the end.
        Object result;
        try {
            ActivityLandingBinding b1 = activity.binding;
            if (b1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View fab = (FloatingActionButton) b1.fab;

            // 1. Calculate Center Coordinates
            float centerX = fab.getX() + fab.getWidth() / 2;
            float centerY = fab.getY() + fab.getHeight() / 2;

            // 2. Calculate Radius (to cover screen)
            ActivityLandingBinding b2 = activity.binding;
            if (b2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            double rootWidth = ((CoordinatorLayout) b2.coordinator).getWidth();
            ActivityLandingBinding b3 = activity.binding;
            if (b3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The radius is the larger side of the coordinator. Example: a 1080 by 2280 layout
            // gives 2280.
            float maxDimension = (float) Math.max(rootWidth, ((CoordinatorLayout) b3.coordinator).getHeight());

            // 3. Create Animators
            ActivityLandingBinding b5 = activity.binding;
            if (b5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View foregroundView = (View) b5.foregroundView;
            int x = (int) centerX;
            int y = (int) centerY;
            // The outline reveal runs on foregroundView and the fill reveal on foregroundView2,
            // both from the same center and radius.
            Animator animOutline = ViewAnimationUtils.createCircularReveal(foregroundView, x, y, 0.0F, maxDimension);
            ActivityLandingBinding b6 = activity.binding;
            if (b6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Animator animFill = ViewAnimationUtils.createCircularReveal((View) b6.foregroundView2, x, y, 0.0F, maxDimension);
            Intrinsics.checkNotNull(animFill);

            // onEnd is attached only to the fill animator. With its 120 ms delay and 650 ms
            // duration, the fill ends at 770 ms, after the outline, which ends at 650 ms.
            animFill.addListener(new AnimationCallbackListener(onEnd, 0));

            animFill.setDuration(650L);
            animOutline.setDuration(650L);
            animFill.setInterpolator(new AccelerateInterpolator());
            animOutline.setInterpolator(new AccelerateInterpolator());
            animFill.setStartDelay(120L);

            // 4. Configure Visibility
            ActivityLandingBinding b8 = activity.binding;
            if (b8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Both overlays are made visible before the animators start so the reveal can be seen.
            // onStop sets them back to GONE.
            UiHelpers.makeVisible((View) b8.foregroundView);
            ActivityLandingBinding b9 = activity.binding;
            if (b9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            UiHelpers.makeVisible((View) b9.foregroundView2);

            animFill.start();
            animOutline.start();
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Any throwable in the block is caught here, including the uninitialized-binding
            // exception, so the caller still gets onEnd if the result is a failure.
            result = CoroutineUtils.handleThrowable(th);
        }
        if (result instanceof Result.Failure) {
            onEnd.invoke();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels requested without an explicit factory go through the factory that
        // CoroutineUtils.wrapFactory returns.
        return CoroutineUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void beforeContentSet() {
        // LiveData observed with this activity as lifecycle owner only delivers updates while the
        // activity is active, and the observer is removed on destroy.
        LiveData appState = ((LandingVM) this.viewModel.getValue()).doctorMessageCount;

        LandingBadgeAction badgeAction = new LandingBadgeAction(this, 0);
        appState.observe(this, new ObserverFunctionAdapter(4, badgeAction));
    }

    @Override
    public final void afterContentSet() {
        // 1. Setup Fragments
        List<BaseFragment> fragments = ArraysKt.asList(new BaseFragment[]{
                new HomeFragment(),
                new ConsultationTabFragment(),
                new ArticleTabFragment(),
                new MoreFragment()
        });

        ActivityLandingBinding b1 = binding;
        if (b1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) b1.pager).setUserInputEnabled(false);

        ActivityLandingBinding b2 = binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        PagerAdapter adapter = new PagerAdapter(fragmentManager, lifecycle);
        // The fragment list is set before setAdapter so the pager's first queries already see all
        // four pages.
        adapter.fragments = fragments;
        ((ViewPager2) b2.pager).setAdapter(adapter);

        ActivityLandingBinding b3 = binding;
        if (b3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FloatingActionButton) b3.fab).setOnClickListener(this);

        ActivityLandingBinding b4 = binding;
        if (b4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.applyBottomNavStyle((BottomNavigationView) b4.bottomNav);

        ActivityLandingBinding b5 = binding;
        if (b5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomNavigationView) b5.bottomNav).setOnNavigationItemSelectedListener(onNavItemSelectedListener);

        // 2. Handle Extras & Selection: open the second tab when requested
        if (getLaunchExtras().getInt("tab_id_to_select", -1) == 2131362606) {
            // A missing extra gives -1, which never matches, so the pager stays on page 0. On a
            // match, smoothScroll false jumps without animation, and menu item 1 is checked so the
            // bar agrees with the page.
            ActivityLandingBinding b6 = binding;
            if (b6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ViewPager2) b6.pager).setCurrentItem(1, false);

            ActivityLandingBinding b7 = binding;
            if (b7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Menu menu = ((BottomNavigationView) b7.bottomNav).getMenu();
            menu.getItem(1).setChecked(true);
        }

        ((TutorialSequencer) tutorialSequencer.getValue()).enqueue(new LandingBadgeAction(this, 1));
    }

    @Override
    public final void onViewReady() {
        // Applied before inflation, so it is in effect before the content is set.
        setLightStatusBar();
        // 1. Inflate Layout
        View inflate = getLayoutInflater().inflate(2131558516, null, false);

        // 2. Find Views
        int missingViewId = 2131362540;
        // Unlike ImageZoomActivity, missingViewId is updated before each lookup. Whichever lookup
        // returns null leaves its own id for the exception message.
        BottomNavigationView bottomNav = (BottomNavigationView) a_2.q(inflate, 2131362540);
        if (bottomNav != null) {
            missingViewId = 2131362541;
            FloatingActionButton fab = (FloatingActionButton) a_2.q(inflate, 2131362541);
            if (fab != null) {
                missingViewId = 2131362542;
                View landingForground = a_2.q(inflate, 2131362542);
                if (landingForground != null) {
                    missingViewId = 2131362543;
                    View landingForground2 = a_2.q(inflate, 2131362543);
                    if (landingForground2 != null) {
                        missingViewId = 2131362544;
                        ViewPager2 pager = (ViewPager2) a_2.q(inflate, 2131362544);
                        if (pager != null) {

                            CoordinatorLayout root = (CoordinatorLayout) inflate;

                            // 3. Construct Binding & Set Content
                            this.binding = new ActivityLandingBinding(bottomNav, fab, landingForground, landingForground2, pager, root, 5);
                            // Only reached when all five children were found, after the binding
                            // has been assigned.
                            setContentView(root);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        ActivityLandingBinding b1 = binding;
        if (b1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // On any page other than 0, back returns to page 0, checks menu item 0 so the bar matches,
        // and is consumed. On page 0 it falls through to the default behavior.
        if (((ViewPager2) b1.pager).getCurrentItem() != 0) {
            ActivityLandingBinding b2 = binding;
            if (b2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ViewPager2) b2.pager).setCurrentItem(0);
            ActivityLandingBinding b3 = binding;
            if (b3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((BottomNavigationView) b3.bottomNav).getMenu().getItem(0).setChecked(true);
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the id the FAB was looked up by is handled. afterContentSet registers this activity
        // as the FAB's click listener.
        if (v.getId() == 2131362541) {
            showBookingDialog();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        LandingActivity landingActivity = this;
        SharedPreferences appPreferences = UiHelpers.getAppPreferences(landingActivity);
        boolean showRate = appPreferences.getBoolean("show_rate", false);
        boolean showAppRate = appPreferences.getBoolean("show_app_rate", false);
        // The pro welcome stops once it has been shown 3 times. Example: a stored count of 3
        // blocks it, and a count of 2 still allows one more.
        boolean proWelcomeLimitReached = appPreferences.getInt("pro_welcome_shown_count", 0) >= 3;
        long lastProWelcomeTime = appPreferences.getLong("last_pro_welcome_show_time", -1L);
        boolean showProWelcomeTime = false;
        if (FeatureFlags.proEnabled && !proWelcomeLimitReached) {
            // 86400000 ms is 24 hours. Example: last shown at 1,000,000 ms means eligible again
            // once the current time is at least 87,400,000 ms. A stored -1 means never shown.
            if (lastProWelcomeTime == -1L || lastProWelcomeTime + 86400000 <= new Date().getTime()) {
                showProWelcomeTime = true;
            }
        }
        // Priority runs doctor rating, then app rating, then pro welcome. Each branch that handles
        // its case returns, so at most one prompt appears per resume.
        if (showRate) {
            // commit writes synchronously before the ids are checked, so the flag is cleared even
            // when the dialog is not shown. This prevents the rating prompt from repeating for the
            // same flag.
            UiHelpers.getAppPreferencesEditor(landingActivity).putBoolean("show_rate", false).commit();
            String consultId = UiHelpers.stringOrDefault(appPreferences.getString("rate_consult_id", ""), "");
            String docId = UiHelpers.stringOrDefault(appPreferences.getString("rate_doc_id", ""), "");
            String docName = UiHelpers.stringOrDefault(appPreferences.getString("rate_doc_name", ""), "");
            // All three values must be non-empty. Otherwise the method returns without showing
            // anything, which also skips the app rating and pro welcome checks on this resume.
            if (UiHelpers.isNotEmptyValue(consultId) && UiHelpers.isNotEmptyValue(docId) && UiHelpers.isNotEmptyValue(docName)) {
                RateDoctorDialogFragment dialog = new RateDoctorDialogFragment();
                dialog.setCancelable(true);
                Bundle dd = new Bundle();
                dd.putString("doc_id", docId);
                dd.putString("cons_id", consultId);
                dd.putString("doc_name", docName);
                dialog.setArguments(dd);
                // Passes the showAppRate value read above into the dialog's dismiss callback.
                dialog.dismissListener = new BooleanCallback(0, landingActivity, showAppRate);
                dialog.show(getSupportFragmentManager(), "symd");
                return;
            }
            return;
        }
        if (showAppRate) {
            markAppRateShown();
            return;
        }
        if (showProWelcomeTime) {
            // The count is re-read and incremented, then stored with the current time in one
            // synchronous commit. Example: a count of 2 becomes 3, which blocks any later showing.
            int proWelcomeShownCount = appPreferences.getInt("pro_welcome_shown_count", 0) + 1;
            UiHelpers.getAppPreferencesEditor(landingActivity).putInt("pro_welcome_shown_count", proWelcomeShownCount).putLong("last_pro_welcome_show_time", new Date().getTime()).commit();
            new ConfirmDialogFragment().show(getSupportFragmentManager(), Reflection.getOrCreateKotlinClass(ConfirmDialogFragment.class).getSimpleName());
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ActivityLandingBinding b1 = binding;
        if (b1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Hides the reveal overlays so they are not left covering the screen when the activity
        // returns.
        UiHelpers.setGone((View) b1.foregroundView);
        ActivityLandingBinding b2 = binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        UiHelpers.setGone((View) b2.foregroundView2);
    }

    public final void showBookingDialog() {
        LandingActivity landingActivity = this;
        UserModel user = ((LandingVM) landingActivity.viewModel.getValue()).getUser();
        boolean approved = true;
        // Counts as approved only when a user exists and isProfileApproved returns true. A null
        // user takes the unapproved path.
        if (user == null || !user.isProfileApproved()) {
            approved = false;
        }
        boolean isApproved = approved;
        if (!isApproved) {
            // The unapproved path shows a DismissDialog tagged "ccb" and then starts the FAB icon
            // animation. The animation runs only if the icon is an AnimatedVectorDrawable; any
            // other drawable is left as is.
            DismissDialog dialog = new DismissDialog(2131558464, new PopupOptions(false, 26), new LandingLambda(landingActivity, 1));
            dialog.configure(PrepareViewAction.instance);
            dialog.setClickListener(new LambdaDispatcher(landingActivity, 16));
            dialog.show(getSupportFragmentManager(), "ccb");
            ActivityLandingBinding b1 = landingActivity.binding;
            Drawable drawable = null;
            if (b1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Drawable icon = ((FloatingActionButton) b1.fab).getDrawable();
            AnimatedVectorDrawable vectorDrawable = (AnimatedVectorDrawable) (icon instanceof AnimatedVectorDrawable ? icon : drawable);
            if (vectorDrawable != null) {
                vectorDrawable.start();
            }
            return;
        }
        // The approved path shows an ImageZoomDialog tagged "incm" instead.
        ImageZoomDialog dialog2 = new ImageZoomDialog(new LandingLambda(landingActivity, 3));
        dialog2.show(getSupportFragmentManager(), "incm");
    }

    public final void markAppRateShown() {
        // apply writes asynchronously. Clearing show_app_rate and setting is_app_rated keeps
        // onResume from sending the user here again.
        UiHelpers.getAppPreferencesEditor(this).putBoolean("show_app_rate", false).putBoolean("is_app_rated", true).apply();
        // Launched in the activity's lifecycleScope, so the coroutine is cancelled if the activity
        // is destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LandingInitCoroutineKt.initDialogHelper(this, (Continuation) cont));
    }
}
