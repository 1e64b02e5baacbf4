/*
 * Drives a sign-up form that also asks medical-history questions. onViewCreated looks up the
 * form's views and builds the binding. onViewReady fills in values from the arguments and
 * registers this fragment as the click and selection listener. onClick turns a register tap into a
 * coroutine job that receives the collected answers. Radio-group changes show or hide the
 * follow-up inputs for children, lactation type, medications, other habits, surgery and disease.
 * State is shared with AuthVM through pathEvent (avatar path), birthdate, countryCode and
 * inputError, and getBinding throws until onViewCreated has assigned the binding, so the form
 * handlers rely on that call having run first.
 */
package app.contact;

import lambdas.LazyInitializer;

import app.attach.AttachmentConfig;

import app.attach.AttachmentDialog;

import app.auth.SignInManager;

import app.callbacks.ActivityResult;

import spans.CustomTypefaceSpan;

import app.owner.FragmentResult;

import app.read.options.ViewUtils;


import app.text.ClickableSpanLink;

import app.ui.MultiLambda;

import app.ui.adapter2.SelectionListener;

import app.ui.binding.ConsultationBinding;

import app.ui.holder.SignUpBinding;

import app.ui.listeners.TouchListener;

import app.ui.util.CoroutineUtils;

import app.ui.util.UiHelpers;

import kotlin.Pair;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import app.tasks.AppointmentBookJobKt;
import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.LandingActivity;
import com.solletor.tabibipatients.ui.vm.AuthVM;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.ui.widget.RadioButtonsGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements both listener interfaces, so this single instance receives every tap and radio change
 * that onViewReady registers, and dispatches on view id or group id.
 */
public class SignUpFragment extends FirebaseAuthFragmentBase implements View.OnClickListener, SelectionListener {
    /**
     * Created lazily: nothing is built until getViewModel first reads it, and that call returns
     * the same AuthVM instance every time afterwards.
     */
    public final ViewModelLazy viewModel;
    /**
     * These five lazies each wrap a key string and are resolved only on first getValue. mobileArg
     * and emailArg together decide the login method in onClick, and avatarArg decides in
     * onPreCreate whether avatar caching starts.
     */
    public final Lazy mobileArg;
    public final Lazy countryCodeArg;
    public final Lazy emailArg;
    public final Lazy nameArg;
    public final Lazy avatarArg;
    /**
     * Holds the avatar caching job launched in onPreCreate; it stays null when avatarArg is empty
     * or the view model already has an avatar path.
     */
    public Job loadJob;
    /**
     * Assigned once, at the end of a successful onViewCreated; read through getBinding, which
     * throws while it is still null.
     */
    public SignUpBinding binding;

    public SignUpFragment() {
        // The view-model producers below are chained from this fragment through argsProducer, and
        // UiHelpers wraps them lazily, so none of them runs during construction.
        FragmentResult viewModelFactory = new FragmentResult(this, 26);

        Lazy argsProducer = UiHelpers.createLazyState(new FragmentResult(viewModelFactory, 27));

        // The view model is requested by its AuthVM class, and the store, extras and factory
        // producers all derive from argsProducer, so the first getViewModel call is what creates
        // or fetches the instance.
        viewModel = UiHelpers.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(AuthVM.class),
                new ActivityResult(argsProducer, 23),
                new ActivityResult(argsProducer, 24),
                new FactoryProducer(0, this, argsProducer));

        // Each argument lazy is built from the same LazyInitializer selector and differs only by
        // its key. The keys must match the ones used when the fragment's arguments are written, or
        // the values come back empty.
        mobileArg = UiHelpers.lazyValue(new LazyInitializer(25, this, "mob_n"));
        countryCodeArg = UiHelpers.lazyValue(new LazyInitializer(25, this, "con_cod"));
        emailArg = UiHelpers.lazyValue(new LazyInitializer(25, this, "em_n"));
        nameArg = UiHelpers.lazyValue(new LazyInitializer(25, this, "nam_n"));
        avatarArg = UiHelpers.lazyValue(new LazyInitializer(25, this, "ava_n"));
    }

    /**
     * Blanks the error text on eleven input layouts before a new submission is assembled, so
     * messages left over from an earlier attempt do not stay on screen alongside new ones.
     */
    public final void clearErrors() {
        // The form views live in the binding's content, which is cast to ConsultationBinding here
        // and in every other form handler.
        ConsultationBinding c = (ConsultationBinding) getBinding().content;
        c.nameEnLayout.setError("");
        c.nameArLayout.setError("");
        c.weightLayout.setError("");
        c.heightLayout.setError("");

        c.childrenLayout.setError("");
        c.birthdateLayout.setError("");

        c.jobLayout.setError("");
        c.otherHabitLayout.setError("");

        c.medicationsLayout.setError("");
        c.surgeryLayout.setError("");
        c.diseaseLayout.setError("");
    }

    /**
     * Returns the binding that onViewCreated assigned. Before that, the Kotlin runtime helper
     * throws UninitializedPropertyAccessException naming "binding".
     */
    public final SignUpBinding getBinding() {
        SignUpBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Never reached, because the helper call above always throws; it only satisfies Java's
            // rule that the method must return or throw on this path.
            throw null;
        }
        return current;
    }

    /**
     * The first call triggers the lazy creation set up in the constructor; later calls return the
     * same instance.
     */
    public final AuthVM getViewModel() {
        return (AuthVM) this.viewModel.getValue();
    }

    /**
     * Sends the user to the landing screen once the flow ends. The flags make landing the root of
     * a fresh task with the old task cleared, and finishAffinity then also finishes this activity
     * together with those below it that share its affinity.
     */
    public void navigateToLanding() {
        Intent intent = new Intent(getContext(), LandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finishAffinity();
        }
    }

    /**
     * Runs for every change on the six groups registered in onViewReady; the isFromUser flag is
     * not consulted.
     */
    @Override
    public final void onSelectionChanged(int selectedId, int groupId, boolean isFromUser) {
        ConsultationBinding popup = (ConsultationBinding) getBinding().content;
        // The group ids compared here are the ones under which onViewCreated found childrenGroup,
        // lactationGroup, medicationsGroup, badHabitsGroup, surgeryGroup and diseaseGroup, in that
        // order. For the single-choice groups, selection id 1 shows the dependent field, and any
        // other id, including a later change away from 1, hides it again.
        if (groupId == 2131362942) {
            if (selectedId == 1) {
                TextInputLayout childrenLayout = popup.childrenLayout;
                // The Kotlin runtime check throws a NullPointerException carrying this name if the
                // binding field were null; the same pattern guards each view below.
                Intrinsics.checkNotNullExpressionValue(childrenLayout, "signUpChildrenLay");
                UiHelpers.makeVisible(childrenLayout);
            } else {
                TextInputLayout childrenLayout = popup.childrenLayout;
                Intrinsics.checkNotNullExpressionValue(childrenLayout, "signUpChildrenLay");
                UiHelpers.setGone(childrenLayout);
            }
        } else if (groupId == 2131362928) {
            // A lactation answer of 1 reveals both the lactation-type title and its group. Any
            // other answer hides both, so they always change visibility together.
            if (selectedId == 1) {
                AppTextView typeTitle = popup.lactationTypeTitle;
                Intrinsics.checkNotNullExpressionValue(typeTitle, "signUpLactationTypeTitle");
                UiHelpers.makeVisible(typeTitle);
                RadioButtonsGroup typeGroup = popup.lactationTypeGroup;
                Intrinsics.checkNotNullExpressionValue(typeGroup, "signUpLactationGr");
                UiHelpers.makeVisible(typeGroup);
            } else {
                AppTextView typeTitle = popup.lactationTypeTitle;
                Intrinsics.checkNotNullExpressionValue(typeTitle, "signUpLactationTypeTitle");
                UiHelpers.setGone(typeTitle);
                RadioButtonsGroup typeGroup = popup.lactationTypeGroup;
                Intrinsics.checkNotNullExpressionValue(typeGroup, "signUpLactationGr");
                UiHelpers.setGone(typeGroup);
            }
        } else if (groupId == 2131362944) {
            if (selectedId == 1) {
                TextInputLayout medicationsLayout = popup.medicationsLayout;
                Intrinsics.checkNotNullExpressionValue(medicationsLayout, "signUpMedicationsLay");
                UiHelpers.makeVisible(medicationsLayout);
            } else {
                TextInputLayout medicationsLayout = popup.medicationsLayout;
                Intrinsics.checkNotNullExpressionValue(medicationsLayout, "signUpMedicationsLay");
                UiHelpers.setGone(medicationsLayout);
            }
        } else if (groupId == 2131362933) {
            // The bad-habits group allows several choices, so the decision uses the full selected
            // list rather than selectedId. Example: selections [1, 4] show the other-habit field,
            // and [1, 2] hide it.
            boolean hasOtherHabit = popup.badHabitsGroup.getSelectedIds().contains(4);
            TextInputLayout otherHabitLayout = popup.otherHabitLayout;
            if (hasOtherHabit) {
                Intrinsics.checkNotNullExpressionValue(otherHabitLayout, "userInfoOtherHabitLay");
                UiHelpers.makeVisible(otherHabitLayout);
            } else {
                Intrinsics.checkNotNullExpressionValue(otherHabitLayout, "userInfoOtherHabitLay");
                UiHelpers.setGone(otherHabitLayout);
            }
        } else if (groupId == 2131362954) {
            if (selectedId == 1) {
                TextInputLayout surgeryLayout = popup.surgeryLayout;
                Intrinsics.checkNotNullExpressionValue(surgeryLayout, "signUpSurgeryLay");
                UiHelpers.makeVisible(surgeryLayout);
            } else {
                TextInputLayout surgeryLayout = popup.surgeryLayout;
                Intrinsics.checkNotNullExpressionValue(surgeryLayout, "signUpSurgeryLay");
                UiHelpers.setGone(surgeryLayout);
            }
        } else if (groupId == 2131362924) {
            if (selectedId == 1) {
                TextInputLayout diseaseLayout = popup.diseaseLayout;
                Intrinsics.checkNotNullExpressionValue(diseaseLayout, "signUpDiseaseLay");
                UiHelpers.makeVisible(diseaseLayout);
            } else {
                TextInputLayout diseaseLayout = popup.diseaseLayout;
                Intrinsics.checkNotNullExpressionValue(diseaseLayout, "signUpDiseaseLay");
                UiHelpers.setGone(diseaseLayout);
            }
        }
    }

    /**
     * Registers three observers with this fragment as the lifecycle owner, so LiveData stops
     * delivering to them when the fragment is destroyed. The observers differ only by the selector
     * passed to LiveDataObserver.
     */
    @Override
    public void onPostCreate() {
        this.getViewModel().pathEvent.observe(this, new LiveDataObserver(this, 0));
        this.getViewModel().inputError.observe(this, new LiveDataObserver(this, 1));
        this.getViewModel().birthdate.observe(this, new LiveDataObserver(this, 2));
    }

    @Override
    public void onViewReady() {
        // Builds the clickable privacy text. The custom typeface, a click span and a foreground
        // colour are each applied across the whole string, from 0 to its length.
        String plain = getString(2131886813);
        Intrinsics.checkNotNullExpressionValue(plain, "getString(...)");
        SpannableStringBuilder ss = new SpannableStringBuilder(plain);
        Context context = this.requireContext();
        String path = getString(2131886450);
        Intrinsics.checkNotNullExpressionValue(path, "getString(...)");
        Typeface typeface = UiHelpers.loadTypefaceFromAsset(context, path);
        // Throws if the asset typeface could not be loaded, before any span is applied.
        Intrinsics.checkNotNull(typeface);
        CustomTypefaceSpan customFont = new CustomTypefaceSpan(typeface, 0);
        ss.setSpan(customFont, 0, plain.length(), 17);
        ss.setSpan(new ClickableSpanLink(this, 1), 0, plain.length(), 17);
        int color = resolveColor(2131099724);
        ss.setSpan(new ForegroundColorSpan(color), 0, plain.length(), 17);

        ConsultationBinding c = (ConsultationBinding) getBinding().content;

        // Both name inputs are prefilled from nameArg.
        c.nameArInput.setText((String) nameArg.getValue());
        c.nameEnInput.setText((String) nameArg.getValue());

        // Appends a space and then the styled span after the text the privacy view already holds,
        // so each call adds another copy.
        c.privacyPolicyText.append(" ");
        c.privacyPolicyText.append(ss);

        // When a mobile number arrived as an argument, the phone field is shown but disabled and
        // filled with it, and the country code is stored on the view model for onClick to send. A
        // null country code is stored as "".
        if (UiHelpers.isNotEmptyValue((String) this.mobileArg.getValue())) {
            c.phoneLayout.setEnabled(false);
            c.phoneInput.setText((String) mobileArg.getValue());
            getViewModel().countryCode = UiHelpers.stringOrDefault((String) this.countryCodeArg.getValue(), "");
        }

        // The note input gets its own touch listener, wrapped around the input itself.
        View commentInput = c.noteInput;
        commentInput.setOnTouchListener(new TouchListener(commentInput, 1));

        // Every view registered here routes to onClick, which dispatches on the view id. Input and
        // layout ids are both registered for birthdate and job, so a tap on either one opens the
        // same picker or dialog.
        c.formContainer.setOnClickListener(this);
        c.attachButton.setOnClickListener(this);
        c.attachIcon.setOnClickListener(this);
        c.registerButton.setOnClickListener(this);
        c.birthdateLayout.setOnClickListener(this);
        c.birthdateInput.setOnClickListener(this);
        c.jobLayout.setOnClickListener(this);
        c.jobInput.setOnClickListener(this);
        c.privacyPolicyText.setOnClickListener(this);

        // These group registrations are what drive onSelectionChanged.
        c.childrenGroup.setOnCheckedChangeListener(this);
        c.lactationGroup.setOnCheckedChangeListener(this);
        c.medicationsGroup.setOnCheckedChangeListener(this);
        c.badHabitsGroup.setOnCheckedChangeListener(this);
        c.surgeryGroup.setOnCheckedChangeListener(this);
        c.diseaseGroup.setOnCheckedChangeListener(this);

        UiHelpers.setGone(c.lactationTitle);
        // The lactation answer is preset to 2 before the group is hidden. In onClick that value
        // counts as not 1, so geneticDiseases_ is sent as -1 unless the group is shown and
        // changed. Example: the group stays hidden and answer 2 is kept, so the lactation-type
        // answer goes out as -1.
        c.lactationGroup.setSelectedId(2);

        UiHelpers.setGone(c.lactationGroup);

        // The infant-care title and group start hidden with no preset selection, unlike the
        // lactation group above.
        UiHelpers.setGone(c.infantCareTitle);

        UiHelpers.setGone(c.infantCareGroup);
    }

    /**
     * Calls the superclass first, then passes the result, this fragment's context and a
     * MultiLambda callback to a helper. A non-null context must be a ContextWrapper, or the cast
     * throws ClassCastException.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Context context = this.getContext();
        MultiLambda callback = new MultiLambda(this, 8);

        android.support.v4.media.session.a_2.z(requestCode, resultCode, data, (ContextWrapper) context, callback);
    }

    /**
     * Dispatches on the tapped view's id; ids that match no branch are ignored.
     */
    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == 2131363103) {
            LinearLayout container = ((ConsultationBinding) getBinding().content).formContainer;
            View focusedChild = container.getFocusedChild();
            // Hides the keyboard using the focused child, or the container itself when nothing
            // inside it has focus.
            ViewUtils.hideKeyboard(focusedChild == null ? container : focusedChild);
        } else if (id == 2131363109 || id == 2131363110) {
            Integer genderId = ((ConsultationBinding) getBinding().content).genderGroup.getSelectedId();
            Bundle dialogArgs = CoroutineUtils.bundleOf(new Pair<>("gender_id", genderId));
            ContactDialogFragment dialog = new ContactDialogFragment();
            dialogArgs.putInt("container_type_key", 10);
            dialog.setArguments(dialogArgs);
            dialog.content = new DialogResultListener(this, 0);
            // The dialog is tagged with its class's simple name in the child fragment manager.
            dialog.show(getChildFragmentManager(), Reflection.getOrCreateKotlinClass(ContactDialogFragment.class).getSimpleName());
        } else if (id == 2131363099 || id == 2131363100) {
            Calendar rightNow = Calendar.getInstance();
            // The shift is applied before the check, and each fallback branch applies it again. So
            // when there is no stored birthdate, or it cannot be parsed, the picker opens at twice
            // the -10 offset from now.
            rightNow.add(1, -10);
            String inputDate = (String) getViewModel().birthdate.getValue();
            long dateInMillis;
            if (inputDate != null) {
                Date parsedDate = ViewUtils.parseDate(6, inputDate, "yyyy-MM-dd", null);
                if (parsedDate != null) {
                    dateInMillis = parsedDate.getTime();
                } else {
                    rightNow.add(1, -10);
                    dateInMillis = rightNow.getTimeInMillis();
                }
            } else {
                rightNow.add(1, -10);
                dateInMillis = rightNow.getTimeInMillis();
            }

            com.google.android.material.datepicker.CalendarConstraints.Builder aBuilder = new com.google.android.material.datepicker.CalendarConstraints.Builder();

            // The builder starts at its default start and end months.
            aBuilder.setValidator(com.google.android.material.datepicker.DateValidatorPointBackward.now());
            aBuilder.setOpenAt(dateInMillis);

            com.google.android.material.datepicker.CalendarConstraints constraints = aBuilder.build();

            com.google.android.material.datepicker.SingleDateSelector selector = new com.google.android.material.datepicker.SingleDateSelector();
            // The selector is preselected with the same millis the calendar opens at, so the
            // initial highlight and the visible month agree.
            selector.setSelection(dateInMillis);

            com.google.android.material.datepicker.MaterialDatePicker<Long> birthdatePicker = new com.google.android.material.datepicker.MaterialDatePicker<>();
            // The picker's arguments are filled in directly under its own bundle keys rather than
            // through its builder. Input mode 0 and a null title text leave the title resource as
            // the shown title.
            Bundle args = new Bundle();
            args.putInt("OVERRIDE_THEME_RES_ID", 0);
            args.putParcelable("DATE_SELECTOR_KEY", selector);
            args.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
            args.putInt("TITLE_TEXT_RES_ID_KEY", 2131886762);
            args.putCharSequence("TITLE_TEXT_KEY", (CharSequence) null);
            args.putInt("INPUT_MODE_KEY", 0);
            birthdatePicker.setArguments(args);

            DialogResultListener callback = new DialogResultListener(this, 1);

            // A positive-button click hands the chosen millis to DialogResultListener with
            // selector 1; closing the picker without confirming does not call it.
            birthdatePicker.addOnPositiveButtonClickListener(new DatePickerListener(callback));
            birthdatePicker.show(this.getChildFragmentManager(), "mc");
        } else if (id == 2131362915 || id == 2131362914) {
            // These ids are attachButton and attachIcon. The bottom sheet offers camera and
            // gallery sources; the title override only runs when the dialog already has a view at
            // this point.
            AttachmentDialog attachmentDialog = new AttachmentDialog(this, AttachmentConfig.CAMERA, AttachmentConfig.GALLERY);
            View sheetView = attachmentDialog.getView();
            if (sheetView != null) {
                ((TextView) sheetView.findViewById(2131362008)).setText(2131886832);
            }

            FragmentManager fragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
            attachmentDialog.show(fragmentManager, "att");

        } else if (id == 2131362952) {

            this.clearErrors();

            // The login method stays -1 unless exactly one of mobile and email came in as an
            // argument. Example: mobile set and email empty gives 1, email set and mobile empty
            // gives 2, and both set or both empty keeps -1.
            int likeType = -1;
            boolean isNotEmptyMobile = UiHelpers.isNotEmptyValue((String) this.mobileArg.getValue());
            if (isNotEmptyMobile && UiHelpers.isEmptyOrNullString((String) this.emailArg.getValue())) {
                likeType = 1;
            } else if (UiHelpers.isNotEmptyValue((String) this.emailArg.getValue())
                    && UiHelpers.isEmptyOrNullString((String) this.mobileArg.getValue())) {
                likeType = 2;
            }

            SignUpBinding currentBinding = getBinding();
            AuthVM vm = getViewModel();
            // The avatar path is read from the view model and falls back to "" when nothing was
            // picked or cached.
            String avatar_ = UiHelpers.stringOrDefault((String) this.getViewModel().pathEvent.getValue(), "");
            ConsultationBinding c = (ConsultationBinding) currentBinding.content;
            String name_ = ViewUtils.textOf(c.nameArInput);
            String name_En = ViewUtils.textOf(c.nameEnInput);
            String mobile = ViewUtils.textOf(c.phoneInput);
            String countryCode_ = UiHelpers.stringOrDefault(getViewModel().countryCode, "");
            String email = UiHelpers.stringOrDefault((String) this.emailArg.getValue(), "");
            // Text that does not parse falls back to 0. Example: "72.5" gives 72.5f, while "" or
            // "abc" gives 0.0f; height follows the same rule.
            Float weight = StringsKt.toFloatOrNull(ViewUtils.textOf(c.weightInput));
            float weightValue = weight != null ? weight.floatValue() : 0.0F;
            Float height = StringsKt.toFloatOrNull(ViewUtils.textOf(c.heightInput));
            float heightValue = height != null ? height.floatValue() : 0.0F;

            // Only gender selection 1 counts as male; any other selection, including none, sends
            // false.
            boolean isMale = (c.genderGroup.getSelectedId() == 1);
            boolean breastfeeding = (c.childrenGroup.getSelectedId() == 1);
            // The children count is parsed from childrenInput with 0 as the fallback, even when
            // that field is hidden.
            Integer age = StringsKt.toIntOrNull(ViewUtils.textOf(c.childrenInput));
            int ageValue = age != null ? age.intValue() : 0;
            String address = ViewUtils.textOf(c.addressInput);
            String birthdate = UiHelpers.stringOrDefault((String) getViewModel().birthdate.getValue(), "");
            String occupation = ViewUtils.textOf(c.jobInput);
            int lactationId = c.lactationGroup.getSelectedId();
            int lactationTypeId = c.lactationTypeGroup.getSelectedId();
            int infantCareId = c.infantCareGroup.getSelectedId();
            boolean statusChecked = c.statusGroup.getSelectedId() == 1;
            List<Integer> badHabits = c.badHabitsGroup.getSelectedIds();
            String otherHabitText = ViewUtils.textOf(c.otherHabitInput);
            boolean takesMedications = c.medicationsGroup.getSelectedId() == 1;
            String medications = ViewUtils.textOf(c.medicationsInput);
            // Kotlin's shared empty list is what replaces the bad-habit selections for young users
            // further down.
            List<Integer> noHabits = EmptyList.INSTANCE;
            boolean hadSurgery = c.surgeryGroup.getSelectedId() == 1;
            String surgeryText = ViewUtils.textOf(c.surgeryInput);
            boolean hasDisease = c.diseaseGroup.getSelectedId() == 1;
            String diseaseText = ViewUtils.textOf(c.diseaseInput);
            String note = ViewUtils.textOf(c.noteInput);

            // Throws a NullPointerException naming the parameter if any collected text or list is
            // null, before anything is launched.
            Intrinsics.checkNotNullParameter(name_, "nameAr");
            Intrinsics.checkNotNullParameter(name_En, "nameEn");
            Intrinsics.checkNotNullParameter(mobile, "phone");
            Intrinsics.checkNotNullParameter(address, "address");
            Intrinsics.checkNotNullParameter(occupation, "job");
            Intrinsics.checkNotNullParameter(badHabits, "badHabit_");
            Intrinsics.checkNotNullParameter(otherHabitText, "otherHabit_");
            Intrinsics.checkNotNullParameter(medications, "continuousMedications");
            Intrinsics.checkNotNullParameter(surgeryText, "surgicalHistory");
            Intrinsics.checkNotNullParameter(diseaseText, "geneticDiseases");
            Intrinsics.checkNotNullParameter(note, "note");

            // Selections that the age rules may overwrite are passed to the job as Ref holders;
            // the rules below change their element fields before launch.
            Ref.ObjectRef<List<Integer>> tmp = new Ref.ObjectRef<>();
            tmp.element = badHabits;
            Ref.ObjectRef<String> otherHabit = new Ref.ObjectRef<>();
            otherHabit.element = otherHabitText;

            Ref.IntRef breastFeeding_ = new Ref.IntRef();
            // breastFeeding_ holds the lactation answer, usesBirthControl holds the infant-care
            // answer, and geneticDiseases_ holds the lactation-type answer.
            breastFeeding_.element = lactationId;
            Ref.IntRef usesBirthControl = new Ref.IntRef();
            usesBirthControl.element = infantCareId;
            Ref.IntRef geneticDiseases_ = new Ref.IntRef();
            geneticDiseases_.element = lactationTypeId;

            String uid = SignInManager.currentUserUid();
            // ageYears stays null when the birthdate is empty or does not parse, and the rules
            // below then treat the age as 0.
            Date dob = ViewUtils.parseDate(4, birthdate, "yyyy-MM-dd", "en");
            Integer ageYears = null;
            if (dob != null) {
                ageYears = ViewUtils.ageInYears(dob);
            }

            // Answers that do not apply to the age from the birthdate are reset before sending
            if ((ageYears != null ? ageYears.intValue() : 0) >= 2) {
                // Example: a birthdate giving age 30 sets both answers to -1, and the next rule
                // then also sets the lactation type to -1. At age 1 the answers are kept as
                // selected.
                breastFeeding_.element = -1;
                usesBirthControl.element = -1;
            }

            // The lactation type only survives when the lactation answer is exactly 1. That
            // includes the -1 set just above and the preset 2 from onViewReady.
            if (breastFeeding_.element != 1) {
                geneticDiseases_.element = -1;
            }

            // Example: at age 12, or with no usable birthdate, the habits list becomes empty and
            // the other-habit text becomes "". At age 15 or more, both are sent as entered.
            if ((ageYears != null ? ageYears.intValue() : 0) < 15) {
                tmp.element = noHabits;
                otherHabit.element = "";
            }

            // likeType is reassigned above, so it is not effectively final; this copy lets the
            // lambda capture it.
            int loginMethod = likeType;
            // Launched in the view model's scope rather than the fragment's, so the job is
            // cancelled when the view model is cleared, not when this view goes away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> AppointmentBookJobKt.appointmentBookJob(vm,
                            name_,
                            name_En,
                            weightValue,
                            heightValue,
                            breastfeeding,
                            ageValue,
                            birthdate,
                            occupation,
                            tmp, otherHabit, takesMedications, medications, hadSurgery, surgeryText, hasDisease,
                            diseaseText, mobile, email, uid, avatar_, loginMethod, isMale, countryCode_, address,
                            statusChecked,
                            breastFeeding_,
                            geneticDiseases_,
                            usesBirthControl, note,
                            (Continuation) cont));

        } else if (id == 2131362956) {
            // This id is the privacy text, which opens the fixed policy page with the current
            // context.
            ViewUtils.openUrl(this.getContext(), "https://policy.example/privacy/");
        }
    }

    /**
     * Checks that both arrays are non-null, then forwards the result, the activity and this
     * fragment to a helper after the superclass has seen it.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        android.support.v4.media.session.a_2.A(requestCode, permissions, grantResults, this.getActivity(), this);
    }

    /**
     * Builds the binding by looking up each required view. A null lookup makes the code fall
     * through the nested checks to one of the two throws at the end.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each lookup records its id first, so a missing view is reported by its resource name
        int missingId = 2131362916;
        ImageView backgroundImage = (ImageView) android.support.v4.media.session.a_2.q(view, 2131362916);
        if (backgroundImage != null) {
            missingId = 2131362921;
            ScrollView scrollView = (ScrollView) android.support.v4.media.session.a_2.q(view, 2131362921);
            if (scrollView != null) {
                missingId = 2131362935;
                LinearIndicatorView indicatorView = (LinearIndicatorView) android.support.v4.media.session.a_2.q(view,
                        2131362935);
                if (indicatorView != null) {
                    missingId = 2131362957;
                    AppTextView titleView = (AppTextView) android.support.v4.media.session.a_2.q(view, 2131362957);
                    if (titleView != null) {
                        missingId = 2131363111;
                        // Lookups from here on search inside formView, and their ids are tracked
                        // in missingChildId instead.
                        View formView = android.support.v4.media.session.a_2.q(view, 2131363111);
                        if (formView != null) {
                            int missingChildId = 2131362195;
                            View spacerView = android.support.v4.media.session.a_2.q(formView, 2131362195);
                            if (spacerView != null) {
                            missingChildId = 2131362196;
                            AppTextView headerTitle = (AppTextView) android.support.v4.media.session.a_2.q(formView,
                                    2131362196);
                            if (headerTitle != null) {
                            missingChildId = 2131362914;
                            ImageView attachIcon = (ImageView) android.support.v4.media.session.a_2.q(formView,
                                    2131362914);
                            if (attachIcon != null) {
                            missingChildId = 2131362915;
                            ImageView attachButton = (ImageView) android.support.v4.media.session.a_2.q(formView,
                                    2131362915);
                            if (attachButton != null) {
                            missingChildId = 2131362917;
                            RadioButtonsGroup infantCareGroup = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(formView,
                                    2131362917);
                            if (infantCareGroup != null) {
                            missingChildId = 2131362918;
                            AppTextView infantCareTitle = (AppTextView) android.support.v4.media.session.a_2.q(formView,
                                    2131362918);
                            if (infantCareTitle != null) {
                            missingChildId = 2131362919;
                            TextInputLayout childrenLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131362919);
                            if (childrenLayout != null) {
                            missingChildId = 2131362922;
                            AppTextView diseaseTitle = (AppTextView) android.support.v4.media.session.a_2.q(formView,
                                    2131362922);
                            if (diseaseTitle != null) {
                            missingChildId = 2131362923;
                            TextInputEditText diseaseInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131362923);
                            if (diseaseInput != null) {
                            missingChildId = 2131362924;
                            RadioButtonsGroup diseaseGroup = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(formView,
                                    2131362924);
                            if (diseaseGroup != null) {
                            missingChildId = 2131362925;
                            TextInputLayout diseaseLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131362925);
                            if (diseaseLayout != null) {
                            missingChildId = 2131362928;
                            RadioButtonsGroup lactationGroup = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(formView,
                                    2131362928);
                            if (lactationGroup != null) {
                            missingChildId = 2131362929;
                            AppTextView lactationTitle = (AppTextView) android.support.v4.media.session.a_2.q(formView,
                                    2131362929);
                            if (lactationTitle != null) {
                            missingChildId = 2131362930;
                            TextInputEditText nameEnInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131362930);
                            if (nameEnInput != null) {
                            missingChildId = 2131362931;
                            TextInputEditText nameArInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131362931);
                            if (nameArInput != null) {
                            missingChildId = 2131362932;
                            RadioButtonsGroup genderGroup = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(formView,
                                    2131362932);
                            if (genderGroup != null) {
                            missingChildId = 2131362933;
                            RadioButtonsGroup badHabitsGroup = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(formView,
                                    2131362933);
                            if (badHabitsGroup != null) {
                            missingChildId = 2131362934;
                            AppTextView badHabitsTitle = (AppTextView) android.support.v4.media.session.a_2.q(formView,
                                    2131362934);
                            if (badHabitsTitle != null) {
                            missingChildId = 2131362936;
                            RadioButtonsGroup lactationTypeGroup = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(formView,
                                    2131362936);
                            if (lactationTypeGroup != null) {
                            missingChildId = 2131362937;
                            AppTextView lactationTypeTitle = (AppTextView) android.support.v4.media.session.a_2.q(formView,
                                    2131362937);
                            if (lactationTypeTitle != null) {
                            missingChildId = 2131362942;
                            RadioButtonsGroup childrenGroup = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(formView,
                                    2131362942);
                            if (childrenGroup != null) {
                            missingChildId = 2131362943;
                            TextInputEditText medicationsInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131362943);
                            if (medicationsInput != null) {
                            missingChildId = 2131362944;
                            RadioButtonsGroup medicationsGroup = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(formView,
                                    2131362944);
                            if (medicationsGroup != null) {
                            missingChildId = 2131362945;
                            TextInputLayout medicationsLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131362945);
                            if (medicationsLayout != null) {
                            missingChildId = 2131362946;
                            TextInputEditText phoneInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131362946);
                            if (phoneInput != null) {
                            missingChildId = 2131362947;
                            TextInputEditText noteInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131362947);
                            if (noteInput != null) {
                            missingChildId = 2131362948;
                            // This view is required to exist, but the result is only checked for
                            // null and is not kept in the binding.
                            if ((TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131362948) != null) {
                            missingChildId = 2131362949;
                            TextInputEditText otherHabitInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131362949);
                            if (otherHabitInput != null) {
                            missingChildId = 2131362952;
                            AppProgressButton registerButton = (AppProgressButton) android.support.v4.media.session.a_2.q(formView,
                                    2131362952);
                            if (registerButton != null) {
                            missingChildId = 2131362953;
                            TextInputEditText surgeryInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131362953);
                            if (surgeryInput != null) {
                            missingChildId = 2131362954;
                            RadioButtonsGroup surgeryGroup = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(formView,
                                    2131362954);
                            if (surgeryGroup != null) {
                            missingChildId = 2131362955;
                            TextInputLayout surgeryLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131362955);
                            if (surgeryLayout != null) {
                            missingChildId = 2131362956;
                            AppTextView privacyPolicyText = (AppTextView) android.support.v4.media.session.a_2.q(formView,
                                    2131362956);
                            if (privacyPolicyText != null) {
                            missingChildId = 2131362958;
                            RadioButtonsGroup statusGroup = (RadioButtonsGroup) android.support.v4.media.session.a_2.q(formView,
                                    2131362958);
                            if (statusGroup != null) {
                            missingChildId = 2131362974;
                            LottieAnimationView loadingAnimation = (LottieAnimationView) android.support.v4.media.session.a_2.q(formView,
                                    2131362974);
                            if (loadingAnimation != null) {
                            missingChildId = 2131363097;
                            TextInputEditText addressInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131363097);
                            if (addressInput != null) {
                            missingChildId = 2131363098;
                            TextInputLayout addressLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131363098);
                            if (addressLayout != null) {
                            missingChildId = 2131363099;
                            TextInputEditText birthdateInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131363099);
                            if (birthdateInput != null) {
                            missingChildId = 2131363100;
                            TextInputLayout birthdateLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131363100);
                            if (birthdateLayout != null) {
                            missingChildId = 2131363101;
                            TextInputEditText childrenInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131363101);
                            if (childrenInput != null) {
                            // formView is reused as the form container, which assumes its layout
                            // root is a LinearLayout; otherwise the cast throws
                            // ClassCastException.
                            LinearLayout formContainer = (LinearLayout) formView;
                            missingChildId = 2131363107;
                            TextInputLayout nameArLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131363107);
                            if (nameArLayout != null) {
                            missingChildId = 2131363108;
                            TextInputLayout nameEnLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131363108);
                            if (nameEnLayout != null) {
                            missingChildId = 2131363109;
                            TextInputEditText jobInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131363109);
                            if (jobInput != null) {
                            missingChildId = 2131363110;
                            TextInputLayout jobLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131363110);
                            if (jobLayout != null) {
                            missingChildId = 2131363112;
                            TextInputEditText heightInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131363112);
                            if (heightInput != null) {
                            missingChildId = 2131363113;
                            TextInputLayout heightLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131363113);
                            if (heightLayout != null) {
                            missingChildId = 2131363114;
                            TextInputLayout phoneLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131363114);
                            if (phoneLayout != null) {
                            missingChildId = 2131363115;
                            TextInputLayout otherHabitLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131363115);
                            if (otherHabitLayout != null) {
                            missingChildId = 2131363119;
                            TextInputEditText weightInput = (TextInputEditText) android.support.v4.media.session.a_2.q(formView,
                                    2131363119);
                            if (weightInput != null) {
                            missingChildId = 2131363120;
                            TextInputLayout weightLayout = (TextInputLayout) android.support.v4.media.session.a_2.q(formView,
                                    2131363120);
                            if (weightLayout != null) {
                            missingChildId = 2131363125;
                            TextView footerText = (TextView) android.support.v4.media.session.a_2.q(formView,
                                    2131363125);
                            if (footerText != null) {
                                // The constructor takes the views positionally, so its argument
                                // order must follow ConsultationBinding's parameter order exactly.
                                ConsultationBinding form = new ConsultationBinding(spacerView, headerTitle, attachIcon,
                                        attachButton, infantCareGroup, infantCareTitle, childrenLayout, diseaseTitle,
                                        diseaseInput, diseaseGroup, diseaseLayout, lactationGroup, lactationTitle,
                                        nameEnInput, nameArInput, genderGroup, badHabitsGroup, badHabitsTitle,
                                        lactationTypeGroup, lactationTypeTitle, childrenGroup, medicationsInput,
                                        medicationsGroup, medicationsLayout, phoneInput, noteInput, otherHabitInput,
                                        registerButton, surgeryInput, surgeryGroup, surgeryLayout, privacyPolicyText,
                                        statusGroup, loadingAnimation, addressInput, addressLayout, birthdateInput,
                                        birthdateLayout, childrenInput, formContainer, nameArLayout, nameEnLayout,
                                        jobInput, jobLayout, heightInput, heightLayout, phoneLayout, otherHabitLayout,
                                        weightInput, weightLayout, footerText);
                                // These two views are looked up after the null checks and assigned
                                // as they are, so either field can be null.
                                form.countryCodeTv = (TextView) android.support.v4.media.session.a_2.q(formView, 2131363123);
                                form.rejectedTv = (TextView) android.support.v4.media.session.a_2.q(formView, 2131363124);
                                CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                                // The binding is assigned before super.onViewCreated, so anything
                                // the superclass runs from that call can already use getBinding.
                                binding = new SignUpBinding(backgroundImage, scrollView, indicatorView, titleView, form,
                                        11);
                                super.onViewCreated(view, savedInstanceState);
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
                            }
                            // Reached when a view inside the form is missing; the message gives
                            // the resource name of the last id recorded.
                            String message = "Missing required view with ID: "
                                    .concat(formView.getResources().getResourceName(missingChildId));
                            throw new NullPointerException(message);
                        }
                    }
                }
            }
        }
        // Reached when one of the root-level views is missing, and reports it by missingId.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Registers the base listener first, then decides whether an avatar passed as an argument
     * still needs caching.
     */
    @Override
    public void onPreCreate() {
        registerListener();
        // Caching starts only when avatarArg has a value and the view model has no avatar path
        // yet, so a path already held by the view model is not fetched again.
        if (UiHelpers.isNotEmptyValue((String) this.avatarArg.getValue())) {
            CharSequence avatar = (CharSequence) this.getViewModel().pathEvent.getValue();
            if (avatar == null || avatar.length() == 0) {
                androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
                kotlin.jvm.functions.Function2 block = (s, cont) -> AvatarCacheTaskKt.cacheAvatar(this, (kotlin.coroutines.Continuation) cont);
                // The block runs in the fragment's lifecycle scope and waits until the lifecycle
                // is at least CREATED; the job is kept in loadJob.
                loadJob = scope.launchWhenCreated(block);
            }
        }
    }

    /**
     * Returns the layout resource whose inflated views onViewCreated then looks up by id.
     */
    @Override
    public final int getLayoutId() {
        return 2131558609;
    }
}
