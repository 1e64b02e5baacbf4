/*
 * Shows one user's personal and health profile, loaded through ProfileVM and rendered from a
 * ProfileUi into a ProfileBinding. Three lazily read fragment arguments steer the work: a
 * non-empty user id makes onPreCreate call loadDoctor, otherwise a non-empty patient consultation
 * id runs profileRefreshCoroutine or re-emits values already held, and the edit flag decides
 * whether the retry button stays visible. onViewCreated must set binding before bindProfile,
 * onViewReady or onClick read it, as each throws while it is unset. Clicks on the avatar, retry
 * button and back icon share one onClick, which reads the ViewModel's LiveData to pick its action.
 */
package app.profile;

import app.consultation.model.Profile;
import app.consultation.model.ProfileUi;
import app.consultation.model.UserModel;
import app.consultation2.LazyProviderFunction;
import app.consultation2.OwnerStoreLambda;
import app.consultation2.ViewModelFactoryProvider;
import app.navigation.ActivityStartLambda;
import app.read.options.ViewUtils;
import app.ui.AttributeFormatter;
import app.ui.binding.ProfileBinding;
import app.ui.util.UiHelpers;

import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.ProfileVM;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.TitledLabelView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * As the click listener registered in onViewReady, the fragment routes every click through onClick
 * by view id; a click on any id other than profile_iv, retry_btn or back_iv does nothing.
 */
public final class ProfileFragment extends InjectableBaseFragment implements View.OnClickListener {

    /**
     * Assigned in onViewCreated once every required view is found; until then bindProfile,
     * onViewReady and onClick throw UninitializedPropertyAccessException when they read it.
     */
    public ProfileBinding binding;
    /**
     * Resolved on the first getProfileVm call; ViewModelLazy then caches the instance, so every
     * later call in this fragment returns the same ProfileVM.
     */
    public final ViewModelLazy viewModel;
    /**
     * Read as a String; onPreCreate prefers it over patientConsultId, and loadDoctor receives it
     * from onPreCreate, from retry and from onResume.
     */
    public final Lazy userId;
    /**
     * Read only in onPreCreate, and only when userId is empty; a non-empty value selects the
     * consultation path.
     */
    public final Lazy patientConsultId;
    /**
     * As a kotlin.Lazy its value does not change once read, so the edit flag stays fixed for the
     * fragment's lifetime.
     */
    public final Lazy editMode;

    public ProfileFragment() {
        LazyProviderFunction fragmentProvider = new LazyProviderFunction(this, 19);
        // Shared owner lazy used by the store, extras and factory producers
        Lazy ownerLazy = UiHelpers.createLazyState(new LazyProviderFunction(fragmentProvider, 20));
        // Only a ViewModelLazy is built here; the ProfileVM is created on the first getValue, so
        // constructing the fragment does no ViewModel work and the store, extras and factory
        // producers run only at that point.
        viewModel = UiHelpers.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileVM.class), new OwnerStoreLambda(ownerLazy, 23), new OwnerStoreLambda(ownerLazy, 24), new ViewModelFactoryProvider(this, ownerLazy, 0));
        // The three lazies differ only in key; each value is an Object that is cast at its read
        // site, to String for the two ids and to Boolean for edit mode.
        userId = UiHelpers.lazyValue((Function0) () -> argument("use_id"));
        patientConsultId = UiHelpers.lazyValue((Function0) () -> argument("patient_consul_i"));
        editMode = UiHelpers.lazyValue((Function0) () -> argument("edit_e"));
    }

    /**
     * Every ViewModel access in this class goes through this accessor, which casts the lazy's
     * value to ProfileVM.
     */
    public final ProfileVM getProfileVm() {
        return (ProfileVM) this.viewModel.getValue();
    }

    /**
     * Writes the fields of profileUi into the bound views, using the no_data text or resource for
     * most missing values; profileUi.user is dereferenced without a check and must be non-null,
     * while profileUi.profile may be null and is tested at every use.
     */
    public final void bindProfile(ProfileUi profileUi) {
        ProfileBinding profileBinding = this.binding;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // noDataRes and defaultText are the same resource in two forms: the id feeds setText calls
        // that take resource ids, the text feeds the stringOrDefault fallbacks.
        int noDataRes = R.string.no_data;
        String defaultText = getString(R.string.no_data);
        Intrinsics.checkNotNullExpressionValue(defaultText, "getString(...)");
        ImageView profileIv = profileBinding.b;
        String avatar = profileUi.user.getAvatar();
        UserModel userModel = profileUi.user;
        ViewUtils.loadImage(profileIv, avatar, R.drawable.ic_user, true, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, userModel.avatarCopy, 3576);
        String nameAr = userModel.getNameAr();
        profileBinding.s.setText(nameAr);
        Profile profile = profileUi.profile;
        // A null profile counts as not married, so the marital line shows the no string and the
        // kids-count view is hidden.
        boolean married = profile != null && profile.married;
        profileBinding.o.setText(married ? R.string.yes : R.string.no);
        // Gender 1 is male, as sign-up stores it; every other value shows female.
        profileBinding.h.setText(userModel.getGender() == 1 ? R.string.male : R.string.female);
        TitledLabelView kidsCountTlv = profileBinding.l;
        // The view is hidden when not married and shown again when married.
        if (!married) {
            UiHelpers.setGone(kidsCountTlv);
        } else {
            kidsCountTlv.setVisibility(View.VISIBLE);
        }
        Float weight;
        // Weight and height show Float.toString of the stored value, for example 72.5f becomes
        // "72.5" and 70f becomes "70.0"; a null profile or null value falls back to defaultText.
        String weightText = UiHelpers.stringOrDefault((profile == null || (weight = profile.weight) == null) ? null : weight.toString(), defaultText);
        profileBinding.v.setText(weightText);
        Float height;
        String heightText = UiHelpers.stringOrDefault((profile == null || (height = profile.height) == null) ? null : height.toString(), defaultText);
        profileBinding.j.setText(heightText);

        String birthDate;
        Date date;
        // Age is computed only when profile, birthDate and the result of parsing birthDate with
        // the "yyyy-MM-dd" pattern are all non-null; any null link along the chain leaves age
        // null.
        String age = (profile == null || (birthDate = profile.birthDate) == null || (date = ViewUtils.parseDate(6, birthDate, "yyyy-MM-dd", null)) == null) ? null : ViewUtils.ageInYears(date).toString();
        // Unlike the other fields, a missing age falls back to a single space instead of the
        // no-data text, so the view appears blank.
        String ageText = UiHelpers.stringOrDefault(age, " ");
        profileBinding.f.setText(ageText);
        // Country code followed by the number, each empty when missing
        String mobileText = UiHelpers.stringOrDefault(UiHelpers.stringOrDefault(profile != null ? profile.countryCode : null, "").concat(UiHelpers.stringOrDefault(profile != null ? profile.mobile : null, "")), defaultText);
        // Example: countryCode "+20" and mobile "1234" join as "+201234" with no separator between
        // them; with countryCode null the text is just "1234".
        profileBinding.q.setText(mobileText);
        profileBinding.a.setText(UiHelpers.stringOrDefault((profile != null ? profile.address : null), defaultText));
        Integer feedType = profileUi.feedTypeResId;
        // The three type values are already string resource ids in ProfileUi, so they go straight
        // to setText; a null id shows no_data.
        profileBinding.g.setText(feedType != null ? feedType.intValue() : R.string.no_data);
        Integer lactationType = profileUi.lactationTypeResId;
        profileBinding.m.setText(lactationType != null ? lactationType.intValue() : R.string.no_data);
        Integer childrenType = profileUi.childrenTypeResId;
        profileBinding.e.setText(childrenType != null ? childrenType.intValue() : noDataRes);

        Integer kidsCount;
        String kidsCountText = (profile == null || (kidsCount = profile.numberOfKids) == null) ? null : kidsCount.toString();
        // A missing kids count leaves this label empty rather than showing no_data; the view is
        // hidden in any case whenever the profile is null or not married.
        kidsCountTlv.setText(UiHelpers.stringOrDefault(kidsCountText, ""));
        // job, geneticDiseases, regularMedication, surgicalHistory and note each fall back to
        // defaultText when the profile or that value is null.
        profileBinding.k.setText(UiHelpers.stringOrDefault((profile != null ? profile.job : null), defaultText));
        profileBinding.i.setText(UiHelpers.stringOrDefault((profile != null ? profile.geneticDiseases : null), defaultText));
        profileBinding.p.setText(UiHelpers.stringOrDefault((profile != null ? profile.regularMedication : null), defaultText));
        profileBinding.u.setText(UiHelpers.stringOrDefault((profile != null ? profile.surgicalHistory : null), defaultText));
        profileBinding.t.setText(UiHelpers.stringOrDefault((profile != null ? profile.note : null), defaultText));

        ArrayList<Integer> arrayList = profileUi.badHabitResIds;
        // joinToString gets limit -1, meaning no limit, so every entry is joined with ", " and
        // with no prefix or suffix; AttributeFormatter, built from profileUi, defaultText and this
        // fragment, is the per-element transform. Two entries give "first, second", and a null
        // list falls back to defaultText.
        String badHabitsText = UiHelpers.stringOrDefault(arrayList != null ? CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", new AttributeFormatter(profileUi, defaultText, this, 18)) : null, defaultText);
        profileBinding.d.setText(badHabitsText);
    }

    /**
     * Subscribes four ViewModel LiveData with the fragment as LifecycleOwner, so updates arrive
     * only while it is at least started and the subscriptions end when it is destroyed; each gets
     * a StateObserver carrying its own index from 0 to 3.
     */
    @Override
    public final void onPostCreate() {
        getProfileVm().doctorsLiveData.observe(this, new StateObserver(this, 0));
        getProfileVm().modelLiveData.observe(this, new StateObserver(this, 1));
        getProfileVm().errorLiveData.observe(this, new StateObserver(this, 2));
        getProfileVm().resultLiveData.observe(this, new StateObserver(this, 3));
    }

    /**
     * Reads binding, so it must run after onViewCreated has assigned it; it registers the fragment
     * as listener on three bound views, whose clicks onClick then sorts by id.
     */
    @Override
    public final void onViewReady() {
        ProfileBinding profileBinding = this.binding;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        profileBinding.q.setLabelInputType(3);
        profileBinding.c.setOnClickListener(this);
        View retryBtn = profileBinding.r;
        retryBtn.setOnClickListener(this);
        profileBinding.b.setOnClickListener(this);
        // areEqual(null, FALSE) is false, so only an argument stored as false hides the retry
        // button; true or an absent argument keeps it visible.
        if (Intrinsics.areEqual((Boolean) this.editMode.getValue(), Boolean.FALSE)) {
            UiHelpers.setGone(retryBtn);
        }
    }

    /**
     * Dispatches by view id with early returns: profile_iv hands the avatar to
     * ViewUtils.showImages, back_iv calls onBackPressed, and retry_btn either reloads or opens
     * ContainerActivity.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        if (id == R.id.profile_iv) {
            ProfileUi profileUi = (ProfileUi) getProfileVm().errorLiveData.getValue();
            UserModel user;
            String avatar;
            // Fall back to the avatar of the other loaded profile
            if (profileUi == null || (user = profileUi.user) == null || (avatar = user.getAvatar()) == null) {
                // errorLiveData is checked first, and resultLiveData only when that yields no
                // avatar; if both fail, avatar stays null and becomes "" below, so showImages
                // always receives a one-element list.
                ProfileUi profileUi2 = (ProfileUi) getProfileVm().resultLiveData.getValue();
                if (profileUi2 != null) {
                    UserModel user2 = profileUi2.user;
                    if (user2 != null) {
                        avatar = user2.getAvatar();
                    } else {
                        avatar = null;
                    }
                } else {
                    avatar = null;
                }
            }
            FragmentActivity activity = getActivity();
            List list = CollectionsKt.listOf(UiHelpers.stringOrDefault(avatar, ""));
            ProfileBinding profileBinding = this.binding;
            if (profileBinding != null) {
                ViewUtils.showImages(activity, list, profileBinding.b, 8);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (id != R.id.retry_btn) {
            if (id == R.id.back_iv) {
                // getActivity returns null once the fragment is detached, and the back click is
                // then dropped.
                ComponentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            return;
        }
        // With no ProfileUi in errorLiveData, retry reloads through loadDoctor with userId; once
        // it holds a value, the same button opens ContainerActivity instead.
        if (getProfileVm().errorLiveData.getValue() == null) {
            getProfileVm().loadDoctor((String) this.userId.getValue());
            return;
        }
        int defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
        // startActivityWith gets a null second argument and an ActivityStartLambda; coming back
        // from that activity runs onResume, which reloads while errorLiveData holds a value.
        startActivityWith(ContainerActivity.class, null, new ActivityStartLambda(this, 20));
    }

    /**
     * Looks up every required view under the root before building ProfileBinding, keeping in i the
     * id of the view being checked; the first null lookup falls through to the throw, whose
     * message names that id's resource.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // i starts at add_children, so a failed first lookup is reported under that id without any
        // assignment in its branch.
        int i = R.id.add_children;
        TitledLabelView titledLabelView = (TitledLabelView) a_2.q(view, R.id.add_children);
        if (titledLabelView != null) {
            // Some views, such as appBarLayout, consultation_tv and health_info_container, are
            // only checked for presence and never kept in the binding; their ids are set in the
            // else branches below rather than before the lookup.
            if (((AppBarLayout) a_2.q(view, R.id.appBarLayout)) != null) {
                i = R.id.profile_iv;
                ImageView imageView = (ImageView) a_2.q(view, R.id.profile_iv);
                if (imageView != null) {
                    i = R.id.back_iv;
                    ImageView imageView2 = (ImageView) a_2.q(view, R.id.back_iv);
                    if (imageView2 != null) {
                        i = R.id.bad_habit_tlv;
                        TitledLabelView titledLabelView2 = (TitledLabelView) a_2.q(view, R.id.bad_habit_tlv);
                        if (titledLabelView2 != null) {
                            i = R.id.children_tlv;
                            TitledLabelView titledLabelView3 = (TitledLabelView) a_2.q(view, R.id.children_tlv);
                            if (titledLabelView3 != null) {
                                if (a_2.q(view, R.id.consultation_tv) != null) {
                                    if (((LinearLayout) a_2.q(view, R.id.consultation_tv_2)) != null) {
                                        if (((AppTextView) a_2.q(view, R.id.consultation_tv_3)) != null) {
                                            i = R.id.dob_tv;
                                            AppTextView appTextView = (AppTextView) a_2.q(view, R.id.dob_tv);
                                            if (appTextView != null) {
                                                i = R.id.feed_type_tlv;
                                                TitledLabelView titledLabelView4 = (TitledLabelView) a_2.q(view, R.id.feed_type_tlv);
                                                if (titledLabelView4 != null) {
                                                    i = R.id.gender_tv;
                                                    AppTextView appTextView2 = (AppTextView) a_2.q(view, R.id.gender_tv);
                                                    if (appTextView2 != null) {
                                                        i = R.id.genetic_disease_tlv;
                                                        TitledLabelView titledLabelView5 = (TitledLabelView) a_2.q(view, R.id.genetic_disease_tlv);
                                                        if (titledLabelView5 != null) {
                                                            if (a_2.q(view, R.id.health_info_container) != null) {
                                                                if (((LinearLayout) a_2.q(view, R.id.health_info_container_2)) != null) {
                                                                    if (((AppTextView) a_2.q(view, R.id.health_info_tv)) != null) {
                                                                        i = R.id.height_tv;
                                                                        AppTextView appTextView3 = (AppTextView) a_2.q(view, R.id.height_tv);
                                                                        if (appTextView3 != null) {
                                                                            i = R.id.job_tlv;
                                                                            TitledLabelView titledLabelView6 = (TitledLabelView) a_2.q(view, R.id.job_tlv);
                                                                            if (titledLabelView6 != null) {
                                                                                i = R.id.kids_count_tlv;
                                                                                TitledLabelView titledLabelView7 = (TitledLabelView) a_2.q(view, R.id.kids_count_tlv);
                                                                                if (titledLabelView7 != null) {
                                                                                    i = R.id.lactation_tv;
                                                                                    TitledLabelView titledLabelView8 = (TitledLabelView) a_2.q(view, R.id.lactation_tv);
                                                                                    if (titledLabelView8 != null) {
                                                                                        i = R.id.loading_animation;
                                                                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) a_2.q(view, R.id.loading_animation);
                                                                                        if (lottieAnimationView != null) {
                                                                                            i = R.id.married_tv;
                                                                                            AppTextView appTextView4 = (AppTextView) a_2.q(view, R.id.married_tv);
                                                                                            if (appTextView4 != null) {
                                                                                                i = R.id.medication_tlv;
                                                                                                TitledLabelView titledLabelView9 = (TitledLabelView) a_2.q(view, R.id.medication_tlv);
                                                                                                if (titledLabelView9 != null) {
                                                                                                    i = R.id.mobile_tlv;
                                                                                                    TitledLabelView titledLabelView10 = (TitledLabelView) a_2.q(view, R.id.mobile_tlv);
                                                                                                    if (titledLabelView10 != null) {
                                                                                                        i = R.id.retry_btn;
                                                                                                        AppProgressButton appProgressButton = (AppProgressButton) a_2.q(view, R.id.retry_btn);
                                                                                                        if (appProgressButton != null) {
                                                                                                            i = R.id.owner_tv;
                                                                                                            AppTextView appTextView5 = (AppTextView) a_2.q(view, R.id.owner_tv);
                                                                                                            if (appTextView5 != null) {
                                                                                                                i = R.id.pregnant_v;
                                                                                                                TitledLabelView titledLabelView11 = (TitledLabelView) a_2.q(view, R.id.pregnant_v);
                                                                                                                if (titledLabelView11 != null) {
                                                                                                                    if (a_2.q(view, R.id.pregnant_view) != null) {
                                                                                                                        i = R.id.surgical_tlv;
                                                                                                                        TitledLabelView titledLabelView12 = (TitledLabelView) a_2.q(view, R.id.surgical_tlv);
                                                                                                                        if (titledLabelView12 != null) {
                                                                                                                            if (((LinearLayout) a_2.q(view, R.id.view_container)) != null) {
                                                                                                                                if (((AppTextView) a_2.q(view, R.id.view_tv)) != null) {
                                                                                                                                    i = R.id.weight_tv;
                                                                                                                                    AppTextView appTextView6 = (AppTextView) a_2.q(view, R.id.weight_tv);
                                                                                                                                    if (appTextView6 != null) {
                                                                                                                                        if (a_2.q(view, R.id.weight_tv_2) != null) {
                                                                                                                                            // The root is cast to CoordinatorLayout, so
                                                                                                                                            // fragment_profile needs one at its root or this
                                                                                                                                            // line throws ClassCastException.
                                                                                                                                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                                                                                                            // Arguments are positional in the order
                                                                                                                                            // ProfileBinding's constructor takes them;
                                                                                                                                            // reordering them would bind the wrong views to the
                                                                                                                                            // fields that bindProfile and onViewReady use.
                                                                                                                                            this.binding = new ProfileBinding(titledLabelView, imageView, imageView2, titledLabelView2, titledLabelView3, appTextView, titledLabelView4, appTextView2, titledLabelView5, appTextView3, titledLabelView6, titledLabelView7, titledLabelView8, lottieAnimationView, appTextView4, titledLabelView9, titledLabelView10, appProgressButton, appTextView5, titledLabelView11, titledLabelView12, appTextView6);
                                                                                                                                            // binding is assigned before super.onViewCreated, so
                                                                                                                                            // whatever the base class runs from there can
                                                                                                                                            // already read it.
                                                                                                                                            super.onViewCreated(view, bundle);
                                                                                                                                            return;
                                                                                                                                        }
                                                                                                                                        // Reached only when weight_tv_2 is missing, since a
                                                                                                                                        // missing weight_tv leaves i already set to
                                                                                                                                        // weight_tv.
                                                                                                                                        i = R.id.weight_tv_2;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    i = R.id.view_tv;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                i = R.id.view_container;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        i = R.id.pregnant_view;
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
                                                                    } else {
                                                                        i = R.id.health_info_tv;
                                                                    }
                                                                } else {
                                                                    i = R.id.health_info_container_2;
                                                                }
                                                            } else {
                                                                i = R.id.health_info_container;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            i = R.id.consultation_tv_3;
                                        }
                                    } else {
                                        i = R.id.consultation_tv_2;
                                    }
                                } else {
                                    i = R.id.consultation_tv;
                                }
                            }
                        }
                    }
                }
            } else {
                i = R.id.appBarLayout;
            }
        }
        // Example: a layout without back_iv stops at that lookup with i equal to R.id.back_iv, and
        // getResourceName gives a message ending in "id/back_iv".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Starts loading from the arguments: userId wins when non-empty, otherwise patientConsultId is
     * used, and with both empty nothing is loaded here.
     */
    @Override
    public final void onPreCreate() {
        Lazy userId = this.userId;
        if (UiHelpers.isNotEmptyValue((String) userId.getValue())) {
            getProfileVm().loadDoctor((String) userId.getValue());
        } else {
            Lazy patientConsultId = this.patientConsultId;
            if (UiHelpers.isNotEmptyValue((String) patientConsultId.getValue())) {
                ProfileVM vm = getProfileVm();
                String consultId = UiHelpers.stringOrDefault((String) patientConsultId.getValue(), "");
                MutableLiveData resultLiveData = vm.resultLiveData;
                // A null resultLiveData value means nothing has been loaded into this ViewModel
                // yet, so the refresh runs; a held value, for example when the view is recreated
                // while ProfileVM survives, is re-emitted instead of fetched again.
                if (resultLiveData.getValue() == null) {
                    if (!UiHelpers.isEmptyValue(consultId)) {
                        a_2.x(vm, (scope, cont) -> app.tasks.ProfileRefreshCoroutineKt.profileRefreshCoroutine(vm, consultId, (kotlin.coroutines.Continuation) cont));
                    }
                } else {
                    // Already loaded: re-emit the current values so observers bind again
                    resultLiveData.setValue(resultLiveData.getValue());
                    // resultLiveData is re-emitted before modelLiveData, and setValue notifies
                    // active observers at once, so the result observer runs first.
                    MutableLiveData modelLiveData = vm.modelLiveData;
                    modelLiveData.setValue(modelLiveData.getValue());
                }
            }
        }
    }

    /**
     * Back from the profile edit (frag_c 14, which the retry button opens once the profile is
     * shown): the saved values are read again, as retry does before a profile is shown.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // With errorLiveData empty nothing is reloaded here, so a consultation profile loaded in
        // onPreCreate stays as it is.
        if (getProfileVm().errorLiveData.getValue() != null) {
            getProfileVm().loadDoctor((String) this.userId.getValue());
        }
    }

    /**
     * The layout must supply every id looked up in onViewCreated, with a CoordinatorLayout as its
     * root.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_profile;
    }

    /** The fragment argument under key, read when its lazy is first read; null when absent. */
    private Object argument(String key) {
        // Bundle.get returns the stored Object unconverted, so the casts at the read sites need
        // "use_id" and "patient_consul_i" stored as String and "edit_e" as Boolean; any other type
        // throws ClassCastException at the cast.
        return getArguments() == null ? null : getArguments().get(key);
    }
}
