/*
 * Drives the home screen, filling three lists (clinics, articles and a snapping carousel of top
 * doctors) from HomeVM and opening detail screens in ContainerActivity on taps. onViewCreated
 * stores every required view in binding before calling the base class. onViewReady wires adapters,
 * listeners, the month label, an auto-scroll coroutine and the notification permission.
 * onPreCreate launches four view-model jobs, and onPostCreate subscribes HomeObserver instances to
 * HomeVM LiveData; these fill the adapters, reveal sections and drive the progress indicator.
 */
package app.clinic;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.DoctorTitleProvider;
import app.callbacks.FocusAnimationListener;
import app.callbacks.ObserverFunctionAdapter;
import app.callbacks.BookingIntentExtras;
import app.callbacks.ModeTouchListener;
import app.consultation2.LazyProviderFunction;
import app.dispatch.AppDispatchers;
import app.flow.FlowSource;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;
import app.consultation.model.DoctorUi;
import app.consultation.model.ModelWrapper;
import app.consultation.model.UserModel;
import app.read.options.ViewUtils;
import app.tasks.HomeLoadJob;
import app.tasks.HomeLoadTask;
import app.tasks.HomeObserveJob;
import app.tasks.HomeRefreshJob;
import app.ui.binding.FragmentHomeBinding;
import app.ui.util.UiHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.LandingActivity;
import com.solletor.tabibipatients.ui.vm.HomeVM;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rd.PageIndicatorView;

import K3.ItemAdapter;
import databinding.ActivityLandingBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import strings.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HomeFragment extends BaseHomeFragment implements View.OnClickListener {

    /**
     * Null until onViewCreated assigns it; every reader checks it and throws
     * UninitializedPropertyAccessException while it is null, so the throw null after that call is
     * never reached.
     */
    public FragmentHomeBinding binding;

    // Section ids passed to showSection
    public final int doctorsSection = 1;
    public final int clinicsSection = 2;
    public final int articlesSection = 3;
    /**
     * ViewModelLazy creates the HomeVM on its first getValue and returns that same instance
     * afterwards, so the repeated getViewModel calls in one method all see one object.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * One snap helper per fragment; onViewReady attaches it to the doctors carousel so a fling
     * settles on a single item.
     */
    public final PagerSnapHelper snapHelper;
    public final AtomicBoolean firstLoad;

    public HomeFragment() {
        // One ownerLazy is passed to both OwnerStoreLambda objects and to the
        // ViewModelFactoryProvider, and the view model itself is only built when viewModelLazy is
        // first read.
        LazyProviderFunction lazyProviderFunction = new LazyProviderFunction(this, 15);
        Lazy ownerLazy = UiHelpers.createLazyState(new LazyProviderFunction(lazyProviderFunction, 16));
        this.viewModelLazy = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeVM.class), new OwnerStoreLambda(ownerLazy, 19), new OwnerStoreLambda(ownerLazy, 20), new ViewModelFactoryProvider(this, ownerLazy, 0));
        this.snapHelper = new PagerSnapHelper();
        this.firstLoad = new AtomicBoolean(true);
    }

    /**
     * The lazy is held as a raw type, so its value is cast; the first call creates the view model.
     */
    public final HomeVM getViewModel() {
        return (HomeVM) this.viewModelLazy.getValue();
    }

    /**
     * Only makes the article label, its show-more text and its list visible; nothing in this class
     * hides them again.
     */
    public final void showArticles() {
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        if (fragmentHomeBinding != null) {
            AppTextView appTextView = fragmentHomeBinding.homeArticleLabel;
            Intrinsics.checkNotNullExpressionValue(appTextView, "homeArticleLabel");
            UiHelpers.makeVisible(appTextView);
            AppTextView appTextView2 = fragmentHomeBinding.homeArticleShowMoreTV;
            Intrinsics.checkNotNullExpressionValue(appTextView2, "homeArticleShowMoreTV");
            UiHelpers.makeVisible(appTextView2);
            RecyclerView recyclerView = fragmentHomeBinding.homeArticleRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "homeArticleRecycler");
            UiHelpers.makeVisible(recyclerView);
            return;
        }
        Intrinsics.throwUninitializedProperty("binding");
        throw null;
    }

    public final void showClinics() {
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        if (fragmentHomeBinding != null) {
            AppTextView appTextView = fragmentHomeBinding.homeClinicLabel;
            Intrinsics.checkNotNullExpressionValue(appTextView, "homeClinicLabel");
            UiHelpers.makeVisible(appTextView);
            AppTextView appTextView2 = fragmentHomeBinding.homeClinicShowMoreTV;
            Intrinsics.checkNotNullExpressionValue(appTextView2, "homeClinicShowMoreTV");
            UiHelpers.makeVisible(appTextView2);
            RecyclerView recyclerView = fragmentHomeBinding.homeClinicRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "homeClinicRecycler");
            UiHelpers.makeVisible(recyclerView);
            return;
        }
        Intrinsics.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * Besides the carousel and its label, reveals the page indicator, the search card and the
     * monthly heading, so they appear together with the first non-empty doctors list.
     */
    public final void showDoctors() {
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        if (fragmentHomeBinding != null) {
            AppTextView appTextView = fragmentHomeBinding.homeLabel;
            Intrinsics.checkNotNullExpressionValue(appTextView, "homeLabel");
            UiHelpers.makeVisible(appTextView);
            RecyclerView recyclerView = fragmentHomeBinding.homeDoctorsVP;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "homeDoctorsVP");
            UiHelpers.makeVisible(recyclerView);
            PageIndicatorView pageIndicatorView = fragmentHomeBinding.pageIndicatorView;
            Intrinsics.checkNotNullExpressionValue(pageIndicatorView, "pageIndicatorView");
            UiHelpers.makeVisible(pageIndicatorView);
            CardView cardView = fragmentHomeBinding.homeSearchCard;
            Intrinsics.checkNotNullExpressionValue(cardView, "homeSearchCard");
            UiHelpers.makeVisible(cardView);
            AppTextView appTextView2 = fragmentHomeBinding.homeTopDoctorsThisMonthTV;
            Intrinsics.checkNotNullExpressionValue(appTextView2, "homeTopDoctorsThisMonthTV");
            UiHelpers.makeVisible(appTextView2);
            return;
        }
        Intrinsics.throwUninitializedProperty("binding");
        throw null;
    }

    @Override
    public final int getLayoutId() {
        return 2131558509;
    }

    /**
     * Synchronized on the fragment, so two calls never run their reveals at once; any id other
     * than 1, 2 or 3 does nothing. Example: HomeObserver passes clinicsSection (2) for a non-empty
     * clinic list, which runs showClinics.
     */
    public final synchronized void showSection(int i2) {
        if (i2 == this.doctorsSection) {
            showDoctors();
        } else if (i2 == this.clinicsSection) {
            showClinics();
        } else if (i2 == this.articlesSection) {
            showArticles();
        }
    }

    @Override
    public final void onPostCreate() {
        // The fragment is the lifecycle owner, so LiveData delivers only while it is at least
        // STARTED and drops these observers on DESTROYED; kinds 0 to 2 fill the clinic, article
        // and doctor adapters.
        getViewModel().clinics.observe(this, new HomeObserver(this, 0));
        getViewModel().articles.observe(this, new HomeObserver(this, 1));
        getViewModel().doctors.observe(this, new HomeObserver(this, 2));
        // One kind-3 observer serves all three loading states, because its decision reads all of
        // them: a change to any one re-checks whether the progress indicator can be hidden.
        HomeObserver homeObserver = new HomeObserver(this, 3);
        getViewModel().doctorSt.observe(this, homeObserver);
        getViewModel().clinicSt.observe(this, homeObserver);
        getViewModel().articleSt.observe(this, homeObserver);
        getViewModel().event.observe(this, new ObserverFunctionAdapter(8, new app.callbacks2.DispatchLambda(this, 16)));
    }

    @Override
    public final void onViewReady() {
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        if (fragmentHomeBinding != null) {
            // The font is applied to the search view's inner text view only when findViewById
            // finds that child; otherwise the search text keeps its default typeface.
            Typeface typeface = UiHelpers.loadTypefaceFromResource(getContext(), 2131886453);
            SearchView searchView = fragmentHomeBinding.homeSearchView;
            TextView textView = (TextView) searchView.findViewById(2131362890);
            if (textView != null) {
                textView.setTypeface(typeface);
            }
            LinearIndicatorView linearIndicatorView = fragmentHomeBinding.homeProgress;
            linearIndicatorView.setIndicatorGravity(80);
            Locale layoutLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(layoutLocale, "getDefault(...)");
            // Mirror the page indicator for right-to-left locales
            if (TextUtils.getLayoutDirectionFromLocale(layoutLocale) == 0) {
                // getLayoutDirectionFromLocale returns View.LAYOUT_DIRECTION_LTR (0) for
                // left-to-right locales; any other result rotates the indicator 180 degrees about
                // its vertical axis so it reads right to left.
                fragmentHomeBinding.pageIndicatorView.setRotationY(0.0f);
            } else {
                fragmentHomeBinding.pageIndicatorView.setRotationY(180.0f);
            }
            String string = getString(2131886827);
            Calendar instance = Calendar.getInstance();
            // previous month
            instance.add(2, -1);
            Date time = instance.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // add(2, -1) moves Calendar.MONTH back by one, and the "MMMM" pattern gives the full
            // month name in the default locale. So, run in March, the label reads the string
            // resource, then ": ", then "February".
            fragmentHomeBinding.homeTopDoctorsThisMonthTV.setText(StringUtils.concat(string, ": ", UiHelpers.formatDate(time, "MMMM", locale)));
            RecyclerView recyclerView = fragmentHomeBinding.homeClinicRecycler;
            // Only the left and right padding change, both to dpToPx(8) truncated to int; the
            // existing top and bottom padding are kept.
            recyclerView.setPadding((int) UiHelpers.dpToPx(8.0f), recyclerView.getPaddingTop(), (int) UiHelpers.dpToPx(8.0f), recyclerView.getPaddingBottom());
            ItemAdapter itemAdapter = new ItemAdapter(2131558508, ClinicItemBinder.clinicItemBinderSecondary);
            // The adapter calls this with a view, a position, an item and a fourth argument; only
            // the view and the item, cast to Clinic, are used.
            itemAdapter.itemConfig = (Function4) (v, position, item, label) -> onClinicItemClicked((View) v, (Clinic) item);
            recyclerView.setAdapter(itemAdapter);
            ItemAdapter itemAdapter2 = new ItemAdapter(2131558497, ClinicItemBinder.doctorItemBinder);
            // The item is cast to ModelWrapper here, so the article list must hold ModelWrapper
            // values or the cast fails on the first tap.
            itemAdapter2.itemConfig = (Function4) (v, position, item, label) -> onArticleItemClick((View) v, (ModelWrapper) item);
            fragmentHomeBinding.homeArticleRecycler.setAdapter(itemAdapter2);
            RecyclerView recyclerView2 = fragmentHomeBinding.homeDoctorsVP;
            recyclerView2.setOnTouchListener(new ModeTouchListener(this, 1));
            String string2 = getString(2131886733);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            ItemAdapter itemAdapter3 = new ItemAdapter(2131558634, new DoctorTitleProvider(string2, 2));
            itemAdapter3.itemConfig = (Function4) (v, position, item, label) -> onDoctorItemClick((View) v, (DoctorUi) item);
            recyclerView2.setAdapter(itemAdapter3);
            // PagerSnapHelper makes each fling stop on one doctor card; attaching the same helper
            // to a newly created list detaches it from the previous one.
            this.snapHelper.attachToRecyclerView(recyclerView2);
            // These three views send taps to onClick, which tells them apart by view id.
            fragmentHomeBinding.homeClinicShowMoreTV.setOnClickListener(this);
            fragmentHomeBinding.homeArticleShowMoreTV.setOnClickListener(this);
            ImageView imageView = fragmentHomeBinding.notificationButton;
            imageView.setOnClickListener(this);
            searchView.setOnQueryTextFocusChangeListener(new FocusAnimationListener(this, 2));
            FlowSource flowSource = AppDispatchers.getFlowSource();
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
            AutoScrollCarousel collectJob = new AutoScrollCarousel(flowSource, this);
            // launchWhenResumed runs the auto-scroll only while the fragment is at least RESUMED,
            // suspends it when paused, and cancels it with the fragment's lifecycle rather than
            // the view's.
            lifecycleScope.launchWhenResumed((scope, cont) -> collectJob.autoScroll((Continuation) cont));
            // The search view is hidden right after its listeners are set, so its focus listener
            // only matters once something shows it again.
            UiHelpers.setGone(searchView);
            // z means notifications are allowed: below API 33 no runtime permission exists, so it
            // stays true; on 33 and above it is true only when checkSelfPermission returns
            // PERMISSION_GRANTED (0).
            boolean z = true;
            if (Build.VERSION.SDK_INT >= 33) {
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                z = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
            }
            // When permission is missing, the notification button is made visible and the system
            // prompt is requested with code 1; when granted, the button keeps the visibility the
            // layout gave it.
            if (!z) {
                UiHelpers.makeVisible(imageView);
                if (Build.VERSION.SDK_INT >= 33) {
                    requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedProperty("binding");
        throw null;
    }

    /** A clinic tap opens its detail, frag_c 8 with bun_id, bun_mo and bun_na, with a fade. */
    public final Unit onClinicItemClicked(View view, Clinic clinic) {
        // ClinicIntentInitializer fills the intent for the tapped clinic; the fade replaces the
        // activity transition only while the fragment still has an activity.
        startActivityWith(ContainerActivity.class, null, new ClinicIntentInitializer(clinic, 1));
        Activity activity = getActivity();
        if (activity != null) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        return Unit.INSTANCE;
    }

    /**
     * An article tap opens the article's detail, frag_c 11 with the article as bun_mo; its share
     * icon shares the article's first 120 characters with an "art_id" link instead.
     */
    public final Unit onArticleItemClick(View view, ModelWrapper wrapper) {
        // Taps on the share icon and on the rest of the card arrive through the same callback, so
        // the clicked view's id picks the action.
        if (view.getId() == com.solletor.tabibipatients.R.id.imgShare) {
            String text = wrapper.model.text;
            // Math.min caps the cut at the text length: a 300-character article shares its first
            // 120 characters, and a 50-character one shares all 50 without an index error.
            ViewUtils.shareText(getContext(), text.substring(0, Math.min(120, text.length())), new kotlin.Pair("art_id", wrapper.model.id));
            return Unit.INSTANCE;
        }
        // The extras are given as a function that startActivityWith applies to its intent; the
        // model travels as a string made by UiHelpers.toJsonString.
        kotlin.jvm.functions.Function1<Intent, Unit> extras = intent -> {
            intent.putExtra("frag_c", 11);
            intent.putExtra("post_p", true);
            intent.putExtra("bun_mo", UiHelpers.toJsonString(wrapper.model));
            return Unit.INSTANCE;
        };
        startActivityWith(ContainerActivity.class, null, extras);
        return Unit.INSTANCE;
    }

    /** A top doctor's photo opens the image viewer; any other tap opens the doctor's profile, frag_c 9. */
    public final Unit onDoctorItemClick(View view, DoctorUi doctor) {
        // The photo is recognised by the clicked view's id, and that same view is passed on to
        // showImages.
        if (view.getId() == 2131362350) {
            // A null avatar is replaced through stringOrDefault, so the list handed to showImages
            // always has exactly one entry.
            ViewUtils.showImages(getActivity(), CollectionsKt.listOf(UiHelpers.stringOrDefault(doctor.avatar, "")), view, 8);
            return Unit.INSTANCE;
        }
        startActivityWith(ContainerActivity.class, null, new BookingIntentExtras(doctor, 2));
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        // Builds the intent directly rather than through startActivityWith: frag_c 7 plus two
        // animation resources as the Integer extras ex_anim and en_anim, then it overrides the
        // transition when an activity is present.
        if (id == 2131362473) {
            Integer valueOf = Integer.valueOf(2130772001);
            Integer valueOf2 = Integer.valueOf(2130771998);
            Intent intent = new Intent(getContext(), ContainerActivity.class);
            int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
            intent.putExtra("ex_anim", valueOf);
            intent.putExtra("en_anim", valueOf2);
            intent.putExtra("frag_c", 7);
            startActivity(intent);
            Activity activity = getActivity();
            if (activity != null) {
                activity.overridePendingTransition(2130771999, 2130772000);
            }
        } else if (id == 2131362461) {
            FragmentActivity activity2 = getActivity();
            // Only a LandingActivity host reacts; under any other host, or with no activity, the
            // tap is ignored.
            LandingActivity landingActivity = activity2 instanceof LandingActivity ? (LandingActivity) activity2 : null;
            if (landingActivity != null) {
                ActivityLandingBinding activityLandingBinding = landingActivity.binding;
                if (activityLandingBinding != null) {
                    Menu menu = ((BottomNavigationView) activityLandingBinding.bottomNav).getMenu();
                    Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
                    // Menu item index 3 (the fourth entry) is checked, and the pager jumps to page
                    // index 2 (the third) without smooth scrolling; a null binding on the activity
                    // throws.
                    menu.getItem(3).setChecked(true);
                    ActivityLandingBinding activityLandingBinding2 = landingActivity.binding;
                    if (activityLandingBinding2 != null) {
                        ((ViewPager2) activityLandingBinding2.pager).setCurrentItem(2, false);
                    } else {
                        Intrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
            }
        } else if (id == 2131362756) {
            // Repeats the permission test from onViewReady, so a tap asks again only while
            // permission is missing on API 33 and above.
            boolean z = true;
            if (Build.VERSION.SDK_INT >= 33) {
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                z = ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
            }
            if (!z && Build.VERSION.SDK_INT >= 33) {
                requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
            }
        }
    }

    @Override
    public final void onPreCreate() {
        // Four independent jobs are launched in HomeVM.getScope() with CoroutineStart.DEFAULT;
        // none of them is awaited here, and none waits for another.
        HomeVM viewModel = getViewModel();
        BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new HomeObserveJob(viewModel).invoke((Continuation) cont));
        HomeVM viewModel2 = getViewModel();
        UserModel user = ViewUtils.getCurrentUser(viewModel2.getContext());
        List list = EmptyList.INSTANCE;
        // The blocked-article list is read from the current user now. With no user, or a null
        // list, HomeLoadJob gets an empty list; otherwise toList gives the job its own list, so
        // later changes to the user's list do not reach it.
        List items = user != null ? user.getBlockedUsersArticles() : null;
        if (items != null) {
            list = CollectionsKt.toList(items);
        }
        List blocked = list;
        BuildersKt.launch(viewModel2.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new HomeLoadJob(viewModel2, blocked).invoke((Continuation) cont));
        HomeVM viewModel3 = getViewModel();
        BuildersKt.launch(viewModel3.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new HomeLoadTask(viewModel3).run((Continuation) cont));
        HomeVM viewModel4 = getViewModel();
        BuildersKt.launch(viewModel4.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new HomeRefreshJob(viewModel4).invoke((Continuation) cont));
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentHomeBinding fragmentHomeBinding = this.binding;
        if (fragmentHomeBinding != null) {
            // Runs on every resume, after super.onResume, and throws if the view was never bound.
            fragmentHomeBinding.homeTV.setSelected(true);
        } else {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId is set to each id just before that id is looked up, so when a lookup returns
        // null the exception names exactly the id that failed.
        int missingId = 2131362459;
        AppTextView appTextView = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362459);
        if (appTextView != null) {
            missingId = 2131362460;
            RecyclerView recyclerView = (RecyclerView) android.support.v4.media.session.a_2.q(view, 2131362460);
            if (recyclerView != null) {
                missingId = 2131362461;
                AppTextView appTextView2 = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362461);
                if (appTextView2 != null) {
                    missingId = 2131362469;
                    AppTextView appTextView3 = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362469);
                    if (appTextView3 != null) {
                        missingId = 2131362471;
                        RecyclerView recyclerView2 = (RecyclerView) android.support.v4.media.session.a_2.q(view, 2131362471);
                        if (recyclerView2 != null) {
                            missingId = 2131362473;
                            AppTextView appTextView4 = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362473);
                            if (appTextView4 != null) {
                                missingId = 2131362481;
                                RecyclerView recyclerView3 = (RecyclerView) android.support.v4.media.session.a_2.q(view, 2131362481);
                                if (recyclerView3 != null) {
                                    missingId = 2131362487;
                                    LinearIndicatorView linearIndicatorView = (LinearIndicatorView) android.support.v4.media.session.a_2.q(view, 2131362487);
                                    if (linearIndicatorView != null) {
                                        missingId = 2131362488;
                                        AppTextView appTextView5 = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362488);
                                        if (appTextView5 != null) {
                                            missingId = 2131362497;
                                            ScrollView scrollView = (ScrollView) android.support.v4.media.session.a_2.q(view, 2131362497);
                                            if (scrollView != null) {
                                                missingId = 2131362498;
                                                SearchView searchView = (SearchView) android.support.v4.media.session.a_2.q(view, 2131362498);
                                                if (searchView != null) {
                                                    missingId = 2131362499;
                                                    View searchBgView = android.support.v4.media.session.a_2.q(view, 2131362499);
                                                    if (searchBgView != null) {
                                                        missingId = 2131362500;
                                                        CardView cardView = (CardView) android.support.v4.media.session.a_2.q(view, 2131362500);
                                                        if (cardView != null) {
                                                            missingId = 2131362501;
                                                            AppTextView appTextView6 = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362501);
                                                            if (appTextView6 != null) {
                                                                missingId = 2131362684;
                                                                TextView textView = (TextView) android.support.v4.media.session.a_2.q(view, 2131362684);
                                                                if (textView != null) {
                                                                    missingId = 2131362733;
                                                                    PageIndicatorView pageIndicatorView = (PageIndicatorView) android.support.v4.media.session.a_2.q(view, 2131362733);
                                                                    if (pageIndicatorView != null) {
                                                                        missingId = 2131362756;
                                                                        ImageView imageView = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362756);
                                                                        if (imageView != null) {
                                                                            // the root view must be a CoordinatorLayout
                                                                            CoordinatorLayout root = (CoordinatorLayout) view;
                                                                            // All 17 views are passed in lookup order. The root
                                                                            // has already been cast to CoordinatorLayout, so a
                                                                            // layout with another root type fails with
                                                                            // ClassCastException before binding is assigned.
                                                                            this.binding = new FragmentHomeBinding(appTextView, recyclerView, appTextView2, appTextView3, recyclerView2, appTextView4, recyclerView3, linearIndicatorView, appTextView5, scrollView, searchView, searchBgView, cardView, appTextView6, textView, pageIndicatorView, imageView);
                                                                            // The base class runs only after binding is
                                                                            // assigned, so anything it triggers can already read
                                                                            // binding.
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
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
