/*
 * Shows one doctor's profile screen. It holds a header with name, clinic, rating, consultation
 * count and avatar, a list of the doctor's articles, a list of the current month's medals, and
 * buttons that open dialogs, other screens or a chat. Each header value is first read lazily from
 * a fragment argument under a bun_ key and, when that argument is absent, taken from the doctor
 * currently held in DoctorProfileVM's doctor LiveData. onPreCreate rejects a missing doctor id and
 * starts the view model's loads, onPostCreate registers the LiveData observers, onViewCreated
 * builds the DetailScreenBinding, and onViewReady fills the views and wires their clicks. Every
 * method that touches views reads the shared binding field and throws when onViewCreated has not
 * set it. All registered clicks come back to the single onClick, which branches on the view id.
 */
package app.doctor;

import app.callbacks.ObserverFunctionAdapter;
import app.clinic.ClinicItemBinder;
import app.callbacks.ViewClickHandler;



import app.auth.SignInManager;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.google.gson.Gson;
import com.solletor.tabibipatients.ui.vm.DoctorProfileVM;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.contact.TaggedObserver;

import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;

import app.consultation.model.UserModel;
import app.consultation.model.DoctorUi;
import app.consultation.model.Medal;

import app.ui.binding.DetailScreenBinding;
import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;
import header.HeaderBinding;
import landing.ActivityLandingBinding;
import app.listeners.ActionHandler;
import app.media.SetupViewLambda;
import app.ui.gallery.AnimationCallbackListener;
import app.ui.gallery.DismissDialog;
import app.ui.util.UiHelpers;
import app.ui.util.CoroutineUtils;
import app.read.options.ViewUtils;

import K3.ItemAdapter;
import strings.StringUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment is its own View.OnClickListener, so every view registered with
 * setOnClickListener(this) lands in onClick. The clicked view's id picks the branch there.
 */
public final class DoctorProfileFragment extends InjectedFragmentBase implements View.OnClickListener {
    /**
     * Sign-in state, used for the doctor-user and clinic-login checks in onViewReady and onClick.
     * It is assigned from outside this class, and getAuth throws while it is still null.
     */
    public SignInManager auth;
    /**
     * Set only at the end of onViewCreated, once every required view was found. Before that, each
     * access goes through a null check that throws UninitializedPropertyAccessException naming
     * binding.
     */
    public DetailScreenBinding binding;
    /**
     * Each of these Lazy fields yields one fragment argument, fetched by argument() on the first
     * getValue and cached after that. The constructor pairs each field with its key.
     */
    public final Lazy clinicId$delegate;
    public final Lazy clinicNameAr$delegate;
    public final Lazy clinicNameEn$delegate;
    public final Lazy couponCount$delegate;
    /**
     * Unlike the name and clinic lazies, the doctor id has no view-model fallback. The screen
     * cannot work without this argument.
     */
    public final Lazy docId$delegate;
    /**
     * Holds JSON text that onViewReady parses with Gson into a DoctorUi. When it is present,
     * onPreCreate skips loadDoctor.
     */
    public final Lazy medicalId$delegate;
    public final Lazy nameAr$delegate;
    public final Lazy nameEn$delegate;
    /**
     * onViewReady casts this value to Float and couponCount's value to Integer. An argument stored
     * under another type would make the cast throw ClassCastException.
     */
    public final Lazy averageRating$delegate;
    public final Lazy avatarUrl$delegate;
    /**
     * Creates DoctorProfileVM on first getViewModel call, through the owner, store and factory
     * lambdas built in the constructor.
     */
    public final ViewModelLazy viewModelLazy$delegate;

    /**
     * Only builds lazies; nothing is read here. Arguments and the view model are first touched
     * when a getter or a lifecycle method reads them, so arguments must be set before then.
     */
    public DoctorProfileFragment() {
        // ImageDrawableLambda index 1 produces the owner. It is wrapped in one Lazy, and that same
        // Lazy is handed to both OwnerStoreLambda instances and the ViewModelFactoryProvider, so
        // all three resolve the same owner.
        ImageDrawableLambda ownerProducer = new ImageDrawableLambda(this, 1);
        Lazy owner = UiHelpers.createLazyState(ownerProducer);
        this.viewModelLazy$delegate = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DoctorProfileVM.class), new OwnerStoreLambda(owner, 17), new OwnerStoreLambda(owner, 18), new ViewModelFactoryProvider(this, owner, 0));
        // Each lambda calls argument with its key. The value is read once and cached, so an
        // argument changed later is not seen.
        this.docId$delegate = UiHelpers.lazyValue((Function0) () -> argument("bun_id"));
        this.medicalId$delegate = UiHelpers.lazyValue((Function0) () -> argument("bun_m_id"));
        this.nameAr$delegate = UiHelpers.lazyValue((Function0) () -> argument("bun_na_a"));
        this.nameEn$delegate = UiHelpers.lazyValue((Function0) () -> argument("bun_na_e"));
        this.clinicId$delegate = UiHelpers.lazyValue((Function0) () -> argument("bun_cl_id"));
        this.clinicNameAr$delegate = UiHelpers.lazyValue((Function0) () -> argument("bun_cl_ar"));
        this.clinicNameEn$delegate = UiHelpers.lazyValue((Function0) () -> argument("bun_cl_en"));
        UiHelpers.lazyValue((Function0) () -> argument("bun_desc"));
        this.couponCount$delegate = UiHelpers.lazyValue((Function0) () -> argument("bun_cou"));
        UiHelpers.lazyValue((Function0) () -> argument("bun_ra"));
        this.averageRating$delegate = UiHelpers.lazyValue((Function0) () -> argument("bun_avg"));
        this.avatarUrl$delegate = UiHelpers.lazyValue((Function0) () -> argument("bun_av"));
    }

    /**
     * Plays circular reveals on the two overlay views dividerTop and dividerBottom, both centred
     * on fabAdd, and calls onEnd when the bottom one finishes. Any Throwable inside the try,
     * including the uninitialized-binding exception, is caught, and onEnd then runs at once so the
     * caller still continues. When the fragment has no view, the method returns without calling
     * onEnd at all.
     */
    public static final void animateReveal$lambda$0(DoctorProfileFragment fragment, Function0 onEnd) {
        fragment.getClass();
        Object result;
        try {
            if (fragment.getView() == null) {
                return;
            }
            // A missing binding here throws inside the try, so it ends in the failure branch below
            // and onEnd is called instead of the animation.
            DetailScreenBinding bind = fragment.binding;
            if (bind == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View favButton = bind.fabAdd;
            // The half width and half height are computed in int arithmetic before the float add.
            // For example, a button at x 100 with width 57 gives centerX 128.0.
            float centerX = favButton.getX() + favButton.getWidth() / 2;
            float centerY = favButton.getY() + favButton.getHeight() / 2;
            // The end radius is the longer side of the root view, so a circle starting at the
            // button reaches the far edge. For example, a 1080 by 1920 view gives 1920.
            float radius = (float) Math.max((double) fragment.requireView().getWidth(), (double) fragment.requireView().getHeight());
            DetailScreenBinding bind1 = fragment.binding;
            if (bind1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View foreground = bind1.dividerTop;
            // Both reveals use the same integer centre and grow from radius 0 to the same end
            // radius.
            int x = (int) centerX;
            int y = (int) centerY;
            Animator animator = ViewAnimationUtils.createCircularReveal(foreground, x, y, 0.0F, radius);
            DetailScreenBinding bind2 = fragment.binding;
            if (bind2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Animator animator1 = ViewAnimationUtils.createCircularReveal(bind2.dividerBottom, x, y, 0.0F, radius);
            Intrinsics.checkNotNull(animator1);
            // The end listener sits only on the bottom animator. With its 120 ms start delay and
            // 650 ms duration, it ends about 770 ms after start, later than the top one, so onEnd
            // runs when both are done.
            animator1.addListener(new AnimationCallbackListener(onEnd, 1));
            animator1.setDuration(650L);
            animator.setDuration(650L);
            animator1.setInterpolator(new AccelerateInterpolator());
            animator.setInterpolator(new AccelerateInterpolator());
            animator1.setStartDelay(120L);
            DetailScreenBinding bind3 = fragment.binding;
            if (bind3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The overlays are made visible before start so the growing circle is drawn. onStop
            // sets them to GONE again.
            UiHelpers.makeVisible(bind3.dividerTop);
            DetailScreenBinding bind4 = fragment.binding;
            if (bind4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            UiHelpers.makeVisible(bind4.dividerBottom);
            animator1.start();
            animator.start();
            // Unit marks success, and the check below then skips onEnd because the listener will
            // call it.
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            // Wraps the caught Throwable as a Result.Failure. Only that case triggers the direct
            // onEnd call.
            result = ResultKt.createFailure(e);
        }
        if (result instanceof Result.Failure) {
            onEnd.invoke();
        }
    }

    /**
     * Returns auth or throws UninitializedPropertyAccessException naming auth when it was never
     * assigned.
     */
    public final SignInManager getAuth() {
        SignInManager auth = this.auth;
        if (auth != null) {
            return auth;
        }
        Intrinsics.throwUninitializedPropertyAccessException("auth");
        throw null;
    }

    /**
     * Takes the argument first. When it is absent, takes clinicAr of the doctor in the view model.
     * It returns null when neither exists, for example before the doctor has loaded, and also when
     * the loaded doctor's own field is null.
     */
    public final String getClinicNameAr() {
        String value = (String) this.clinicNameAr$delegate.getValue();
        if (value == null) {
            DoctorUi doctor = (DoctorUi) getViewModel().doctor.getValue();
            if (doctor == null) {
                return value;
            }
            return doctor.clinicAr;
        }
        return value;
    }

    /**
     * Same order as getClinicNameAr: the bun_cl_en argument, then the loaded doctor's clinicEn,
     * else null.
     */
    public final String getClinicNameEn() {
        String value = (String) this.clinicNameEn$delegate.getValue();
        if (value == null) {
            DoctorUi doctor = (DoctorUi) getViewModel().doctor.getValue();
            if (doctor == null) {
                return value;
            }
            return doctor.clinicEn;
        }
        return value;
    }

    /**
     * Same fallback order with clinicId. Callers pass the result through ViewUtils.orDefault with
     * "" before the clinic-login check.
     */
    public final String getClinicId() {
        String value = (String) this.clinicId$delegate.getValue();
        if (value == null) {
            DoctorUi doctor = (DoctorUi) getViewModel().doctor.getValue();
            if (doctor == null) {
                return value;
            }
            return doctor.clinicId;
        }
        return value;
    }

    /**
     * Only the bun_id argument is consulted. onPreCreate leaves the screen when this is null or
     * empty.
     */
    public final String getDocId() {
        return (String) this.docId$delegate.getValue();
    }

    /**
     * Arabic name from bun_na_a, else the loaded doctor's nameAr. onPreCreate treats an empty
     * result, together with absent JSON, as the cue to load the doctor.
     */
    public final String getNameAr() {
        String value = (String) this.nameAr$delegate.getValue();
        if (value == null) {
            DoctorUi doctor = (DoctorUi) getViewModel().doctor.getValue();
            if (doctor == null) {
                return value;
            }
            return doctor.nameAr;
        }
        return value;
    }

    public final String getNameEn() {
        String value = (String) this.nameEn$delegate.getValue();
        if (value == null) {
            DoctorUi doctor = (DoctorUi) getViewModel().doctor.getValue();
            if (doctor == null) {
                return value;
            }
            return doctor.nameEn;
        }
        return value;
    }

    /**
     * Each call returns the same instance, created on first use by viewModelLazy$delegate.
     */
    public final DoctorProfileVM getViewModel() {
        return (DoctorProfileVM) this.viewModelLazy$delegate.getValue();
    }

    /**
     * All observers are registered with this fragment as lifecycle owner. Each
     * MessageClickListener and DoctorProfileLambda index picks which handler runs.
     */
    @Override
    public final void onPostCreate() {
        // The loading and error streams get TaggedObserver instances with tags 1 and 2. These
        // receive no fragment reference.
        getViewModel().loading.observe(this, new TaggedObserver(1));
        getViewModel().errors.observe(this, new TaggedObserver(2));
        // The four event streams share MedalsObserver with this fragment and are told apart by
        // indices 0 to 3.
        getViewModel().statusEvent.observe(this, new MedalsObserver(this, 0));
        getViewModel().resultEvent.observe(this, new MedalsObserver(this, 1));
        getViewModel().alertEvent.observe(this, new MedalsObserver(this, 2));
        getViewModel().actionEvent.observe(this, new MedalsObserver(this, 3));
        LiveData articles = getViewModel().articles;
        DoctorProfileLambda articlesObserver = new DoctorProfileLambda(this, 1);
        // The data streams each go through an ObserverFunctionAdapter built with the same first
        // argument 10. Each wraps a DoctorProfileLambda of its own index.
        articles.observe(this, new ObserverFunctionAdapter(10, articlesObserver));
        LiveData favorite = getViewModel().favorite;
        DoctorProfileLambda favoriteObserver = new DoctorProfileLambda(this, 2);
        favorite.observe(this, new ObserverFunctionAdapter(10, favoriteObserver));
        LiveData clinics = getViewModel().clinics;
        DoctorProfileLambda clinicsObserver = new DoctorProfileLambda(this, 3);
        clinics.observe(this, new ObserverFunctionAdapter(10, clinicsObserver));
        // doctor is the stream that the name, clinic, rating, count and avatar fallbacks read with
        // getValue. Its observer is DoctorProfileLambda index 0.
        LiveData doctor = getViewModel().doctor;
        DoctorProfileLambda doctorObserver = new DoctorProfileLambda(this, 0);
        doctor.observe(this, new ObserverFunctionAdapter(10, doctorObserver));
    }

    @Override
    public final void onViewReady() {
        // bind is kept for the later plain field accesses. Each renewed read of this.binding
        // checks again, so onViewCreated must have set it or this method throws.
        DetailScreenBinding bind = this.binding;
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppTextView) bind.headerBinding.nameText).setText(getNameAr());
        DetailScreenBinding bind1 = this.binding;
        if (bind1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppTextView) bind1.headerBinding.clinicText).setText(ViewUtils.orDefault(getClinicNameAr(), ViewUtils.orDefault(getClinicNameEn(), "")));
        DetailScreenBinding bind2 = this.binding;
        if (bind2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The clinic text is shown even when both clinic names are null and the text is therefore
        // "".
        UiHelpers.makeVisible((AppTextView) bind2.headerBinding.clinicText);
        DetailScreenBinding bind3 = this.binding;
        if (bind3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Rating comes from the bun_avg argument, else the loaded doctor's rateAvg, else 0.0. For
        // example, with no argument and no doctor yet, the bar shows empty.
        RatingBar ratingBar = (AppCompatRatingBar) bind3.headerBinding.ratingBar;
        Float value = (Float) this.averageRating$delegate.getValue();
        if (value == null) {
            DoctorUi doctor = (DoctorUi) getViewModel().doctor.getValue();
            if (doctor != null) {
                value = doctor.rateAvg;
            } else {
                value = null;
            }
        }
        ratingBar.setRating(value != null ? value.floatValue() : 0.0F);
        DetailScreenBinding bind4 = this.binding;
        if (bind4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView countText = (AppTextView) bind4.headerBinding.consultationCountText;
        // Count comes from the bun_cou argument, else the loaded doctor's getConsultationCount().
        // When both are missing, setText receives null, which a TextView shows as empty text.
        Integer count = (Integer) this.couponCount$delegate.getValue();
        if (count == null) {
            DoctorUi doctor = (DoctorUi) getViewModel().doctor.getValue();
            if (doctor != null) {
                count = doctor.getConsultationCount();
            } else {
                count = null;
            }
        }
        countText.setText(count != null ? count.toString() : null);
        DetailScreenBinding bind5 = this.binding;
        if (bind5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView avatarImage = (ImageView) bind5.headerBinding.avatarImage;
        // The avatar URL uses the same argument-then-doctor order and can reach loadImage as null.
        // The arguments after the URL are passed exactly as written.
        String avatarUrl = (String) this.avatarUrl$delegate.getValue();
        if (avatarUrl == null) {
            DoctorUi doctor = (DoctorUi) getViewModel().doctor.getValue();
            if (doctor == null) {
                avatarUrl = null;
            } else {
                avatarUrl = doctor.avatar;
            }
        }
        ViewUtils.loadImage(avatarImage, avatarUrl, 0, false, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, null, 4086);
        DetailScreenBinding bind6 = this.binding;
        if (bind6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) bind6.headerBinding.avatarImage).setOnClickListener(this);
        // These four texts are hidden on every call, whatever the data.
        UiHelpers.setGone(bind.valueText);
        UiHelpers.setGone(bind.infoText);
        UiHelpers.setGone(bind.noteText);
        UiHelpers.setGone(bind.footerText);
        // Articles list: an ItemAdapter built from a layout resource and the shared
        // ClinicItemBinder.doctorItemBinder.
        ClinicItemBinder articleHolder = ClinicItemBinder.doctorItemBinder;
        ItemAdapter articleAdapter = new ItemAdapter(2131558497, articleHolder);
        // Item clicks go to a bound method reference named onArticleItemClick. Its descriptor
        // takes a View, an int position, an ArticleDocProfileUi and a String.
        articleAdapter.itemConfig = new ViewClickHandler(4, this, DoctorProfileFragment.class, "onArticleItemClick", "onArticleItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/ui/model/ArticleDocProfileUi;Ljava/lang/String;)V", 0, 19);
        bind.historyList.setAdapter(articleAdapter);
        // Medals list: an ItemAdapter made with the no-argument constructor, then given a
        // ListItemBinder holder and an ActionHandler index 4. Its items are only set further down,
        // from the parsed doctor JSON.
        ListItemBinder medalHolder = new ListItemBinder();
        ItemAdapter medalAdapter = new ItemAdapter();
        medalAdapter.createHolder = medalHolder;
        medalAdapter.itemConfig = new ActionHandler(this, 4);
        RecyclerView medalsRv = bind.itemsList;
        medalsRv.setAdapter(medalAdapter);
        // Each view registered here with this is handled by onClick, keyed on its id.
        bind.statusIcon.setOnClickListener(this);
        bind.nameText.setOnClickListener(this);
        bind.codeText.setOnClickListener(this);
        View favButton = bind.fabAdd;
        favButton.setOnClickListener(this);
        // For a doctor user, fabAdd is hidden and bind.avatarImage is shown and made clickable
        // instead. For other users it stays as laid out.
        if (getAuth().isDocUser()) {
            UiHelpers.setGone(favButton);
            View profileLine = bind.avatarImage;
            UiHelpers.makeVisible(profileLine);
            profileLine.setOnClickListener(this);
        }
        // The extra bind.iconImage button appears only when the clinic with this id (or "" when
        // unknown) is logged in and the signed-in user is not this doctor. A null current user id
        // also passes the second test.
        if (getAuth().isClinicLoggedIn(ViewUtils.orDefault(getClinicId(), ""))) {
            // getAuth is called only for its null check, since currentUserId is a static call.
            getAuth();
            String userId = SignInManager.currentUserId();
            if (userId == null || !userId.equals(getDocId())) {
                View createConsultationButton = bind.iconImage;
                UiHelpers.makeVisible(createConsultationButton);
                createConsultationButton.setOnClickListener(this);
            }
        }
        // The bun_m_id argument is read as doctor JSON. When it is null, the details, medal items
        // and medal visibilities below are left untouched, but timeText still gets its click
        // listener at the end.
        String doctorJson = (String) this.medicalId$delegate.getValue();
        View currentMedalComponent = bind.timeText;
        if (doctorJson != null) {
            // Empty or null text skips Gson entirely. A null result from either path is caught by
            // the next check.
            DoctorUi doctor = (DoctorUi) (!UiHelpers.isEmptyOrNullString(doctorJson) ? new Gson().fromJson(doctorJson, DoctorUi.class) : null);
            if (doctor != null) {
                bind.labelText.setText(doctor.qualifications);
                bind.detailText.setText(doctor.experience);
                // The same string resource is given to ViewUtils.orDefault as the default for both
                // address and clinicPhone.
                String fallback = getString(2131886657);
                Intrinsics.checkNotNullExpressionValue(fallback, "getString(...)");
                String about = ViewUtils.orDefault(doctor.address, fallback);
                bind.titleText.setText(about);
                String fallback1 = getString(2131886657);
                Intrinsics.checkNotNullExpressionValue(fallback1, "getString(...)");
                String qualifications = ViewUtils.orDefault(doctor.clinicPhone, fallback1);
                bind.subtitleText.setText(qualifications);
                // Calendar field 1 is YEAR and field 2 is MONTH, which counts from 0, hence the
                // +1. For example, in March the current month becomes 3.
                Calendar instance = Calendar.getInstance();
                Integer year = Integer.valueOf(instance.get(1));
                Integer month = Integer.valueOf(instance.get(2) + 1);
                int currentYear = year.intValue();
                int currentMonth = month.intValue();
                // The medals adapter was attached above, so this lookup returns it. The null
                // branch only skips setItems.
                ItemAdapter adapter = (ItemAdapter) medalsRv.getAdapter();
                ArrayList medals = doctor.medals;
                if (adapter != null) {
                    List list;
                    if (medals != null) {
                        ArrayList currentMedals = new ArrayList();
                        list = currentMedals;
                        // keep only the medals of the current month
                        for (Object item : medals) {
                            // A medal with a null year or month never matches. For example, in
                            // month 3 of some year Y, medals (Y, 3) are kept, while (Y, 2) and
                            // (Y-1, 3) are dropped.
                            Medal medal = (Medal) item;
                            Integer medalYear = medal.year;
                            if (medalYear != null && medalYear.intValue() == currentYear) {
                                Integer medalMonth = medal.month;
                                if (medalMonth != null && medalMonth.intValue() == currentMonth) {
                                    currentMedals.add(item);
                                }
                            }
                        }
                    } else {
                        list = CollectionsKt.emptyList();
                    }
                    // A null medals list sets an empty list, clearing any items shown before.
                    adapter.setItems(list);
                }
                // Counts all medals, not the filtered list. timeText is VISIBLE (0) only with two
                // or more medals, else GONE (8). For example, three medals from past months show
                // it while the list itself is empty.
                currentMedalComponent.setVisibility(((medals != null ? medals.size() : 0) > 1 ? 1 : 0) != 0 ? 0 : 8);
                // durationText and cardContainer are VISIBLE (0) when medals is non-null and
                // non-empty, and GONE (8) otherwise. This is also based on the unfiltered list.
                bind.durationText.setVisibility((medals != null && !medals.isEmpty() ? 0 : 1) == 0 ? 0 : 8);
                bind.cardContainer.setVisibility((medals != null && !medals.isEmpty() ? 0 : 1) != 0 ? 8 : 0);
            }
        }
        // Registered even when there is no JSON, so its branch in onClick can still run when a
        // doctor id exists.
        currentMedalComponent.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Kotlin null check: throws when v is null.
        Intrinsics.checkNotNullParameter(v, "v");
        // The ids compared below match those looked up in onViewCreated. The local names there
        // show which view each one is.
        int id = v.getId();
        Object obj = null;
        // Header avatar: passes a one-element list to showImages, anchored on the avatar view. The
        // element is the argument URL, else the doctor's avatar, else "".
        if (id == 2131362350) {
            FragmentActivity activity = getActivity();
            String value = (String) this.avatarUrl$delegate.getValue();
            if (value == null) {
                DoctorUi doctor = (DoctorUi) getViewModel().doctor.getValue();
                if (doctor != null) {
                    value = doctor.avatar;
                } else {
                    value = null;
                }
            }
            List list = kotlin.collections.CollectionsKt.listOf(ViewUtils.orDefault(value, ""));
            DetailScreenBinding bind = this.binding;
            if (bind != null) {
                ViewUtils.showImages(activity, list, (ImageView) bind.headerBinding.avatarImage, 8);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // QR code row. Opens ContainerActivity, and the DoctorProfileLambda index 4 sets up its
        // intent.
        if (id == 2131362381) {
            int n = ContainerActivity.DEFAULT_FRAGMENT;
            startActivityWith(ContainerActivity.class, null, new DoctorProfileLambda(this, 4));
            return;
        }
        // Id looked up as reviewLl: opens ContainerActivity, with DoctorProfileLambda index 5
        // setting up its intent.
        if (id == 2131362370) {
            int n = ContainerActivity.DEFAULT_FRAGMENT;
            startActivityWith(ContainerActivity.class, null, new DoctorProfileLambda(this, 5));
            return;
        }
        // Id looked up as favIb: shows a DismissDialog tagged ccb, with ImageDrawableLambda index
        // 0 as callback, ClickListenersLambda for configuration and ReportDialogLambda index 1 for
        // clicks.
        if (id == 2131362349) {
            PopupOptions options = new PopupOptions(false, 26);
            ImageDrawableLambda callback = new ImageDrawableLambda(this, 0);
            DismissDialog dialog = new DismissDialog(2131558464, options, callback);
            dialog.configure((Function3) ClickListenersLambda.INSTANCE);
            dialog.setClickListener(new ReportDialogLambda(this, 1));
            dialog.show(getChildFragmentManager(), "ccb");
            DetailScreenBinding bind2 = this.binding;
            if (bind2 != null) {
                // Afterwards, plays fabAdd's drawable only when it is an AnimatedVectorDrawable.
                // Any other drawable stays still and the method returns.
                Drawable drawable = bind2.fabAdd.getDrawable();
                if (drawable instanceof AnimatedVectorDrawable) {
                    obj = drawable;
                }
                AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) obj;
                if (animatedVectorDrawable != null) {
                    animatedVectorDrawable.start();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Id looked up as backIv: calls onBackPressed on the host activity. Nothing happens when
        // the fragment is detached.
        if (id == 2131362371) {
            ComponentActivity activity2 = getActivity();
            if (activity2 != null) {
                activity2.onBackPressed();
                return;
            }
            return;
        }
        // Id looked up as createConsultationButton: applies the same clinic-login test as
        // onViewReady, so without it the click does nothing.
        if (id == 2131362366) {
            if (getAuth().isClinicLoggedIn(ViewUtils.orDefault(getClinicId(), ""))) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // The dialog is tinted with a color resource and given three string resources. Its
                // clicks go to ReportDialogLambda index 0, and it is shown under the tag logo.
                ColorStateList tint = ColorStateList.valueOf(resolveColor(2131099762));
                PopupOptions config = new PopupOptions(false, 27);
                BaseDialogFragment dialog = new BaseDialogFragment(2131558449);
                dialog.setConfig(config);
                dialog.configure(new SetupViewLambda(2131886656, 2131886310, 2131886742, null, null, tint));
                dialog.setClickListener(new ReportDialogLambda(this, 0));
                dialog.show(childFragmentManager, "logo");
                return;
            }
            return;
        }
        // Id looked up as profileLine: asks the view model to find or create a chat between
        // vm.senderId and this doctor, using the Arabic and English names as titles. Nulls become
        // "" before the checks.
        if (id == 2131362377) {
            DoctorProfileVM vm = getViewModel();
            String receiverId = ViewUtils.orDefault(getDocId(), "");
            String title = ViewUtils.orDefault(getNameAr(), "");
            String titleEn = ViewUtils.orDefault(getNameEn(), "");
            Intrinsics.checkNotNullParameter(receiverId, "receiverId");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(titleEn, "titleEn");
            String senderId = StringUtils.orDefault(vm.senderId, "");
            // The lambda is passed to a_2.x together with the view model. findOrCreateChat is a
            // suspend function, which is why it receives the continuation.
            a_2.x(vm, (scope, cont) -> vm.findOrCreateChat(senderId, receiverId, title, titleEn, (kotlin.coroutines.Continuation) cont));
            return;
        }
        // Reached by every id not matched above. Only the currentMedalComponent id goes on, and
        // only with a non-empty doctor id.
        if (id != 2131362376 || UiHelpers.isEmptyOrNullString(getDocId())) {
            return;
        }
        // requireActivity throws when the fragment is detached. The intent carries frag_c and this
        // doctor's id under doc_id.
        FragmentActivity activity3 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity(...)");
        String docId = ViewUtils.orDefault(getDocId(), "");
        Intrinsics.checkNotNullParameter(docId, "docID");
        Intent intent = new Intent(activity3, (Class<?>) ContainerActivity.class);
        int n1 = ContainerActivity.DEFAULT_FRAGMENT;
        intent.putExtra("frag_c", 33);
        intent.putExtra("doc_id", docId);
        startActivity(intent);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        // After super.onStop, hides both reveal overlays so the screen is not left covered when it
        // is shown again. It throws if binding was never set.
        super.onStop();
        DetailScreenBinding bind = this.binding;
        if (bind != null) {
            View foreground = bind.dividerTop;
            Intrinsics.checkNotNullExpressionValue(foreground, "docProfileForgroundView");
            UiHelpers.setGone(foreground);
            DetailScreenBinding bind2 = this.binding;
            if (bind2 != null) {
                View foreground2 = bind2.dividerBottom;
                Intrinsics.checkNotNullExpressionValue(foreground2, "docProfileForgroundView2");
                UiHelpers.setGone(foreground2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Kotlin null check on the inflated root view.
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId always holds the id of the view about to be looked up, so when a lookup yields
        // null, the message after this block names that view's resource.
        int missingId = 2131362337;
        missingView:
        {
            // Several views are only checked for presence and not kept. A missing one still aborts
            // with the exception.
            if (((AppTextView) a_2.q(view, 2131362337)) != null) {
                missingId = 2131362338;
                if (((AppTextView) a_2.q(view, 2131362338)) != null) {
                    missingId = 2131362339;
                    AppTextView aboutText = (AppTextView) a_2.q(view, 2131362339);
                    if (aboutText != null) {
                        missingId = 2131362340;
                        AppTextView qualificationText = (AppTextView) a_2.q(view, 2131362340);
                        if (qualificationText != null) {
                            missingId = 2131362341;
                            View foregroundView = a_2.q(view, 2131362341);
                            if (foregroundView != null) {
                                missingId = 2131362342;
                                View foregroundView2 = a_2.q(view, 2131362342);
                                if (foregroundView2 != null) {
                                    missingId = 2131362343;
                                    AppTextView currentMedalLabel = (AppTextView) a_2.q(view, 2131362343);
                                    if (currentMedalLabel != null) {
                                        missingId = 2131362344;
                                        AppTextView moreAboutTv = (AppTextView) a_2.q(view, 2131362344);
                                        if (moreAboutTv != null) {
                                            missingId = 2131362345;
                                            AppTextView moreAboutValue = (AppTextView) a_2.q(view, 2131362345);
                                            if (moreAboutValue != null) {
                                                missingId = 2131362346;
                                                AppTextView currentMedalTitle = (AppTextView) a_2.q(view, 2131362346);
                                                if (currentMedalTitle != null) {
                                                    missingId = 2131362347;
                                                    AppTextView qualificationLabel = (AppTextView) a_2.q(view, 2131362347);
                                                    if (qualificationLabel != null) {
                                                        missingId = 2131362348;
                                                        AppTextView qualTxt = (AppTextView) a_2.q(view, 2131362348);
                                                        if (qualTxt != null) {
                                                            missingId = 2131362349;
                                                            FloatingActionButton favIb = (FloatingActionButton) a_2.q(view, 2131362349);
                                                            if (favIb != null) {
                                                                missingId = 2131362352;
                                                                if (((CardView) a_2.q(view, 2131362352)) != null) {
                                                                    missingId = 2131362360;
                                                                    if (((CardView) a_2.q(view, 2131362360)) != null) {
                                                                        missingId = 2131362361;
                                                                        // The header's own views are looked up inside
                                                                        // headerView and tracked by missingHeaderId. A miss
                                                                        // there throws from inside this block using
                                                                        // headerView's resources.
                                                                        View headerView = a_2.q(view, 2131362361);
                                                                        if (headerView != null) {
                                                                            int missingHeaderId = 2131362350;
                                                                            ImageView avatarImage = (ImageView) a_2.q(headerView, 2131362350);
                                                                            if (avatarImage != null) {
                                                                                missingHeaderId = 2131362353;
                                                                                AppTextView nameText = (AppTextView) a_2.q(headerView, 2131362353);
                                                                                if (nameText != null) {
                                                                                    missingHeaderId = 2131362354;
                                                                                    if (((ImageView) a_2.q(headerView, 2131362354)) != null) {
                                                                                        missingHeaderId = 2131362355;
                                                                                        AppTextView clinicText = (AppTextView) a_2.q(headerView, 2131362355);
                                                                                        if (clinicText != null) {
                                                                                            missingHeaderId = 2131362358;
                                                                                            if (((AppTextView) a_2.q(headerView, 2131362358)) != null) {
                                                                                                missingHeaderId = 2131362362;
                                                                                                if (((ImageView) a_2.q(headerView, 2131362362)) != null) {
                                                                                                    missingHeaderId = 2131362365;
                                                                                                    AppTextView countText = (AppTextView) a_2.q(headerView, 2131362365);
                                                                                                    if (countText != null) {
                                                                                                        missingHeaderId = 2131362383;
                                                                                                        AppCompatRatingBar ratingBar = (AppCompatRatingBar) a_2.q(headerView, 2131362383);
                                                                                                        if (ratingBar != null) {
                                                                                                            ConstraintLayout headerLayout = (ConstraintLayout) headerView;
                                                                                                            // Of the eight header lookups, five views are kept
                                                                                                            // in the HeaderBinding and three are only checked
                                                                                                            // for presence.
                                                                                                            HeaderBinding header = new HeaderBinding(avatarImage, nameText, clinicText, countText, ratingBar);
                                                                                                            missingId = 2131362363;
                                                                                                            CardView medalsCard = (CardView) a_2.q(view, 2131362363);
                                                                                                            if (medalsCard != null) {
                                                                                                                missingId = 2131362364;
                                                                                                                RecyclerView medalsRv = (RecyclerView) a_2.q(view, 2131362364);
                                                                                                                if (medalsRv != null) {
                                                                                                                    missingId = 2131362366;
                                                                                                                    ImageView createConsultationButton = (ImageView) a_2.q(view, 2131362366);
                                                                                                                    if (createConsultationButton != null) {
                                                                                                                        missingId = 2131362367;
                                                                                                                        AppTextView sectionTitle = (AppTextView) a_2.q(view, 2131362367);
                                                                                                                        if (sectionTitle != null) {
                                                                                                                            missingId = 2131362368;
                                                                                                                            RecyclerView articlesRv = (RecyclerView) a_2.q(view, 2131362368);
                                                                                                                            if (articlesRv != null) {
                                                                                                                                missingId = 2131362369;
                                                                                                                                if (((AppTextView) a_2.q(view, 2131362369)) != null) {
                                                                                                                                    missingId = 2131362370;
                                                                                                                                    AppTextView reviewLl = (AppTextView) a_2.q(view, 2131362370);
                                                                                                                                    if (reviewLl != null) {
                                                                                                                                        missingId = 2131362371;
                                                                                                                                        ImageView backIv = (ImageView) a_2.q(view, 2131362371);
                                                                                                                                        if (backIv != null) {
                                                                                                                                            missingId = 2131362372;
                                                                                                                                            if (((AppTextView) a_2.q(view, 2131362372)) != null) {
                                                                                                                                                missingId = 2131362373;
                                                                                                                                                if (((AppTextView) a_2.q(view, 2131362373)) != null) {
                                                                                                                                                    missingId = 2131362374;
                                                                                                                                                    if (((AppBarLayout) a_2.q(view, 2131362374)) != null) {
                                                                                                                                                        missingId = 2131362375;
                                                                                                                                                        AppTextView newestMedalTv = (AppTextView) a_2.q(view, 2131362375);
                                                                                                                                                        if (newestMedalTv != null) {
                                                                                                                                                            missingId = 2131362376;
                                                                                                                                                            AppTextView currentMedalComponent = (AppTextView) a_2.q(view, 2131362376);
                                                                                                                                                            if (currentMedalComponent != null) {
                                                                                                                                                                missingId = 2131362377;
                                                                                                                                                                ImageView profileLine = (ImageView) a_2.q(view, 2131362377);
                                                                                                                                                                if (profileLine != null) {
                                                                                                                                                                    missingId = 2131362378;
                                                                                                                                                                    if (((AppTextView) a_2.q(view, 2131362378)) != null) {
                                                                                                                                                                        missingId = 2131362379;
                                                                                                                                                                        if (((AppTextView) a_2.q(view, 2131362379)) != null) {
                                                                                                                                                                            missingId = 2131362380;
                                                                                                                                                                            if (((AppTextView) a_2.q(view, 2131362380)) != null) {
                                                                                                                                                                                missingId = 2131362381;
                                                                                                                                                                                AppTextView qrCodeLl = (AppTextView) a_2.q(view, 2131362381);
                                                                                                                                                                                if (qrCodeLl != null) {
                                                                                                                                                                                    missingId = 2131362382;
                                                                                                                                                                                    if (((CardView) a_2.q(view, 2131362382)) != null) {
                                                                                                                                                                                        missingId = 2131362385;
                                                                                                                                                                                        AppTextView footerText = (AppTextView) a_2.q(view, 2131362385);
                                                                                                                                                                                        if (footerText != null) {
                                                                                                                                                                                            missingId = 2131362386;
                                                                                                                                                                                            if (((LinearLayout) a_2.q(view, 2131362386)) != null) {
                                                                                                                                                                                                missingId = 2131362387;
                                                                                                                                                                                                View firstItemView = a_2.q(view, 2131362387);
                                                                                                                                                                                                if (firstItemView != null) {
                                                                                                                                                                                                    // The two child views are wrapped through
                                                                                                                                                                                                    // ActivityLandingBinding.bind before the next
                                                                                                                                                                                                    // lookup.
                                                                                                                                                                                                    ActivityLandingBinding firstItem = ActivityLandingBinding.bind(firstItemView);
                                                                                                                                                                                                    missingId = 2131362388;
                                                                                                                                                                                                    View secondItemView = a_2.q(view, 2131362388);
                                                                                                                                                                                                    if (secondItemView != null) {
                                                                                                                                                                                                        ActivityLandingBinding secondItem = ActivityLandingBinding.bind(secondItemView);
                                                                                                                                                                                                        missingId = 2131362527;
                                                                                                                                                                                                        LinearIndicatorView indicator = (LinearIndicatorView) a_2.q(view, 2131362527);
                                                                                                                                                                                                        if (indicator != null) {
                                                                                                                                                                                                            missingId = 2131362830;
                                                                                                                                                                                                            if (((ScrollView) a_2.q(view, 2131362830)) != null) {
                                                                                                                                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                                                                                                                // Assigned only when every lookup succeeded. It is
                                                                                                                                                                                                                // set before super.onViewCreated, so the binding
                                                                                                                                                                                                                // already exists when the base class's version runs.
                                                                                                                                                                                                                this.binding = new DetailScreenBinding(aboutText, qualificationText, foregroundView, foregroundView2, currentMedalLabel, moreAboutTv, moreAboutValue, currentMedalTitle, qualificationLabel, qualTxt, favIb, header, medalsCard, medalsRv, createConsultationButton, sectionTitle, articlesRv, reviewLl, backIv, newestMedalTv, currentMedalComponent, profileLine, qrCodeLl, footerText, firstItem, secondItem, indicator);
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
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                            // A null after the header was built jumps here, past
                                                                                                            // the header throw, to the throw below that uses the
                                                                                                            // root view's resources.
                                                                                                            break missingView;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                            // getResourceName converts the id into its resource
                                                                            // name for the exception text.
                                                                            String headerMessage = "Missing required view with ID: ".concat(headerView.getResources().getResourceName(missingHeaderId));
                                                                            throw new NullPointerException(headerMessage);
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
        // Reached by any top-level miss. getResourceName itself throws Resources.NotFoundException
        // when the id has no name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onPreCreate() {
        // Without a doctor id, the screen leaves at once through onBackPressed and starts no
        // loads. A detached fragment simply returns.
        if (UiHelpers.isEmptyOrNullString(getDocId())) {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
                return;
            }
            return;
        }
        // loadDoctor runs only when the Arabic name is empty and there is no doctor JSON.
        // Otherwise the header relies on arguments. An empty-string name counts as missing here.
        if (UiHelpers.isEmptyOrNullString(getNameAr()) && ((String) this.medicalId$delegate.getValue()) == null) {
            DoctorProfileVM vm = getViewModel();
            String docId = ViewUtils.orDefault(getDocId(), "");
            Intrinsics.checkNotNullParameter(docId, "docId");
            vm.loadDoctor(docId);
        }
        // Ratings and articles are requested on every call, whatever the arguments hold.
        DoctorProfileVM vm2 = getViewModel();
        String docId2 = ViewUtils.orDefault(getDocId(), "");
        Intrinsics.checkNotNullParameter(docId2, "docId");
        vm2.loadRatings(docId2);
        DoctorProfileVM vm3 = getViewModel();
        String docId3 = ViewUtils.orDefault(getDocId(), "");
        Intrinsics.checkNotNullParameter(docId3, "docId");
        // Reads the current user through the view model's application context. Its blocked article
        // ids are copied with toList, or an empty list is used when there is no user or no list,
        // and the result is passed to loadArticles.
        UserModel user = ViewUtils.getCurrentUser(vm3.appContext());
        List savedIds;
        List ids;
        if (user != null && (savedIds = user.getBlockedUsersArticles()) != null) {
            ids = CollectionsKt.toList(savedIds);
        } else {
            ids = CollectionsKt.emptyList();
        }
        vm3.loadArticles(docId3, ids);
    }

    /** The fragment argument under key, read when a bun_ lazy is first read; null when absent. */
    private Object argument(String key) {
        return getArguments() == null ? null : getArguments().get(key);
    }

    @Override
    public final int getLayoutId() {
        // The layout resource id reported to the base class. onViewCreated looks up its views by
        // id.
        return 2131558498;
    }
}
