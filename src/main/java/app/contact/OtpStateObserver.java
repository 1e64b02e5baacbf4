/*
 * Reacts to auth-flow LiveData updates for OtpFragment, with kind deciding what each value means.
 * Kind 0 receives TaggedEvent objects. It first lets the progress button reflect the event, then
 * branches on the event type and its tag to fill or lock the code fields, switch screens, show
 * messages or restart auth-state observation. Every other kind receives an Integer countdown,
 * shows it on subtitleText and keeps that view disabled until the count reaches zero. Both paths
 * read the fragment's binding, so an update delivered before onViewCreated has set it throws.
 */
package app.contact;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import app.injection.ErrorEvent;
import app.injection.IdleEvent;
import app.injection.LoadingState;
import app.injection.MessageEvent;
import app.injection.TaggedEvent;
import app.listeners.RetryAction;
import app.ui.base.CoreFragment;
import app.ui.binding.ScreenViewBinding;
import app.ui.util.UiHelpers;
import app.auth.MobileAuthResult;

import com.solletor.appui.widget.AppEditText;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.ui.LandingActivity;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class OtpStateObserver implements Observer {
    /**
     * 0 selects the TaggedEvent handler; every other value selects the countdown handler.
     */
    public final int kind;
    public final OtpFragment fragment;

    public OtpStateObserver(OtpFragment otpFragment, int i) {
        this.kind = i;
        this.fragment = otpFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Holds the outcome of finishAffinity in the tag-500 branch: Unit on success, a Result
        // failure if it threw, and null when there was no activity.
        Object w = null;
        OtpFragment otpFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                TaggedEvent taggedEvent = (TaggedEvent) obj;
                Intrinsics.checkNotNullParameter(otpFragment, "this$0");
                ScreenViewBinding screenViewBinding = otpFragment.binding;
                if (screenViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppProgressButton) screenViewBinding.divider).handleState(taggedEvent);
                if (taggedEvent instanceof LoadingState) {
                    ScreenViewBinding screenViewBinding2 = otpFragment.binding;
                    if (screenViewBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Any loading state clears the title message.
                    screenViewBinding2.titleText.setText("");
                    // Tag 800 disables subtitleText and shows a long toast; the countdown handler
                    // enables it again once the count reaches zero.
                    if (Intrinsics.areEqual(taggedEvent.tag, 800)) {
                        ScreenViewBinding screenViewBinding3 = otpFragment.binding;
                        if (screenViewBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        screenViewBinding3.subtitleText.setEnabled(false);
                        Toast.makeText(otpFragment.getContext(), 2131886744, 1).show();
                    } else if (taggedEvent.tag instanceof MobileAuthResult) {
                        MobileAuthResult mobileAuthResult = (MobileAuthResult) taggedEvent.tag;
                        String str = mobileAuthResult.otp;
                        // A complete six-digit code is filled into the fields and locked
                        if (str != null && str.length() == 6) {
                            // For "482913", firstNameInput gets 4, phoneInput 8, addressInput 2,
                            // zipInput 9, stateInput 1 and genderInput 3. Each setText fires that
                            // field's OtpFieldWatcher, which mirrors the digit to its paired
                            // field, moves focus and plays errorAnimation. A null code, or one of
                            // any other length, leaves the fields untouched.
                            String stringOrDefault = UiHelpers.stringOrDefault(mobileAuthResult.otp, "");
                            ScreenViewBinding screenViewBinding4 = otpFragment.binding;
                            if (screenViewBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            screenViewBinding4.footerText.setText(2131886677);
                            ((AppEditText) screenViewBinding4.firstNameInput).setText(String.valueOf(stringOrDefault.charAt(0)));
                            ((AppEditText) screenViewBinding4.phoneInput).setText(String.valueOf(stringOrDefault.charAt(1)));
                            ((AppEditText) screenViewBinding4.addressInput).setText(String.valueOf(stringOrDefault.charAt(2)));
                            ((AppEditText) screenViewBinding4.zipInput).setText(String.valueOf(stringOrDefault.charAt(3)));
                            ((AppEditText) screenViewBinding4.stateInput).setText(String.valueOf(stringOrDefault.charAt(4)));
                            ((AppEditText) screenViewBinding4.genderInput).setText(String.valueOf(stringOrDefault.charAt(5)));
                            ((AppEditText) screenViewBinding4.firstNameInput).setEnabled(false);
                            ((AppEditText) screenViewBinding4.phoneInput).setEnabled(false);
                            ((AppEditText) screenViewBinding4.addressInput).setEnabled(false);
                            ((AppEditText) screenViewBinding4.zipInput).setEnabled(false);
                            ((AppEditText) screenViewBinding4.stateInput).setEnabled(false);
                            ((AppEditText) screenViewBinding4.genderInput).setEnabled(false);
                        }
                    }
                } else if (taggedEvent instanceof ErrorEvent) {
                    // Tag 400 opens ContainerActivity with the mobile number and country code as
                    // extras, then finishes the current activity if there is one.
                    Object tag = taggedEvent.tag;
                    if (Intrinsics.areEqual(tag, 400)) {
                        Integer num = (Integer) otpFragment.userType.getValue();
                        Intent intent;
                        // Only the frag_c extra depends on userType: 2 gives 16, while any other
                        // value or null gives 2.
                        if (num == null || num.intValue() != 2) {
                            intent = new Intent(otpFragment.getContext(), ContainerActivity.class);
                            intent.putExtra("frag_c", 2);
                            intent.putExtra("mob_n", otpFragment.getViewModel().mobile);
                            intent.putExtra("con_cod", otpFragment.getViewModel().countryCode);
                            intent.putExtra("add_b", false);
                        } else {
                            intent = new Intent(otpFragment.getContext(), ContainerActivity.class);
                            intent.putExtra("frag_c", 16);
                            intent.putExtra("mob_n", otpFragment.getViewModel().mobile);
                            intent.putExtra("con_cod", otpFragment.getViewModel().countryCode);
                            intent.putExtra("add_b", false);
                        }
                        otpFragment.startActivity(intent);
                        Activity activity = otpFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else if (Intrinsics.areEqual(tag, 500)) {
                        // Tag 500 opens a landing activity chosen by userType: 2 picks the
                        // uidoctor one, and any other value picks the other.
                        Integer num2 = (Integer) otpFragment.userType.getValue();
                        if (num2 == null || num2.intValue() != 2) {
                            CoreFragment.launchActivity(otpFragment, LandingActivity.class);
                        } else {
                            CoreFragment.launchActivity(otpFragment, com.solletor.tabibipatients.uidoctor.LandingActivity.class);
                        }
                        // finishAffinity is wrapped so that a throw is kept as a Result failure
                        // instead of escaping the observer.
                        try {
                            Activity activity2 = otpFragment.getActivity();
                            if (activity2 != null) {
                                activity2.finishAffinity();
                                w = Unit.INSTANCE;
                            }
                        } catch (Throwable th) {
                            w = ResultKt.createFailure(th);
                        }
                        Throwable failure = w instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) w).exception : null;
                        // On failure the exception goes to Crashlytics, and only the current
                        // activity is finished.
                        if (failure != null) {
                            FirebaseCrashlytics.getInstance().recordException(failure);
                            Activity activity3 = otpFragment.getActivity();
                            if (activity3 != null) {
                                activity3.finish();
                            }
                        }
                    } else if (Intrinsics.areEqual(tag, 4)) {
                        // Tag 4 restarts auth-state observation.
                        otpFragment.getViewModel().observeAuthState();
                    }
                } else if (taggedEvent instanceof MessageEvent) {
                    Object tag = taggedEvent.tag;
                    // Tag 24 shows a fixed title message and skips the rest of the handler.
                    if (Intrinsics.areEqual(tag, 24)) {
                        ScreenViewBinding screenViewBinding6 = otpFragment.binding;
                        if (screenViewBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        screenViewBinding6.titleText.setText(2131886678);
                        return;
                    }
                    if (Intrinsics.areEqual(tag, 600)) {
                        String string = otpFragment.getString(2131886870);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        if (UiHelpers.isEmptyOrNullString(string)) {
                            return;
                        }
                        // For tags 600 and 1600, the snackbar is shown for 3200 ms and the same
                        // 3200 goes to runDelayed with a RetryAction. A blank string shows nothing
                        // and schedules nothing.
                        Snackbar.make(otpFragment.requireView(), string, 3200).show();
                        otpFragment.runDelayed(3200, new RetryAction(otpFragment, 12));
                        return;
                    }
                    if (Intrinsics.areEqual(tag, 1600)) {
                        String string2 = otpFragment.getString(2131886873);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        if (UiHelpers.isEmptyOrNullString(string2)) {
                            return;
                        }
                        Snackbar.make(otpFragment.requireView(), string2, 3200).show();
                        otpFragment.runDelayed(3200, new RetryAction(otpFragment, 13));
                        return;
                    }
                    // 900 matches the number OtpFragment passes when the joined code is empty at
                    // verify time.
                    if (Intrinsics.areEqual(tag, 900)) {
                        ScreenViewBinding screenViewBinding7 = otpFragment.binding;
                        if (screenViewBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        screenViewBinding7.titleText.setText(2131886532);
                        return;
                    }
                    ScreenViewBinding screenViewBinding8 = otpFragment.binding;
                    if (screenViewBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Any other tag shows the event's own message, falling back to the empty
                    // default.
                    screenViewBinding8.titleText.setText(UiHelpers.stringOrDefault(taggedEvent.message_, ""));
                    ScreenViewBinding screenViewBinding9 = otpFragment.binding;
                    if (screenViewBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Re-enable resend once the countdown has run out
                    if (!screenViewBinding9.subtitleText.isEnabled()) {
                        Number number = (Integer) otpFragment.getViewModel().navigationEvent.getValue();
                        // A missing countdown value counts as 0, so subtitleText is enabled again
                        // when no countdown was ever posted.
                        if ((number == null ? Integer.valueOf(0) : number).intValue() <= 0) {
                            ScreenViewBinding screenViewBinding10 = otpFragment.binding;
                            if (screenViewBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            screenViewBinding10.subtitleText.setEnabled(true);
                        }
                    }
                } else {
                    // IdleEvent and any other event
                    if (!Intrinsics.areEqual(taggedEvent.tag, 4)) {
                        return;
                    }
                    // Tag 4 on an event that is neither loading, error nor message stops the
                    // button's loading state and restarts auth-state observation; any other tag is
                    // ignored.
                    ScreenViewBinding screenViewBinding5 = otpFragment.binding;
                    if (screenViewBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((AppProgressButton) screenViewBinding5.divider).stopLoading();
                    otpFragment.getViewModel().observeAuthState();
                }
                return;
            }
            default: {
                // The value is the countdown posted on navigationEvent.
                Integer num3 = (Integer) obj;
                Intrinsics.checkNotNullParameter(otpFragment, "this$0");
                ScreenViewBinding screenViewBinding11 = otpFragment.binding;
                if (screenViewBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // subtitleText stays disabled while counting, and a value of 30 shows the string
                // followed by " 30".
                screenViewBinding11.subtitleText.setEnabled(false);
                ScreenViewBinding screenViewBinding12 = otpFragment.binding;
                if (screenViewBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                screenViewBinding12.subtitleText.setText(otpFragment.getString(2131886744) + " " + num3);
                Intrinsics.checkNotNull(num3);
                // At 0 or below the view is enabled again and the number is dropped from its text.
                if (num3.intValue() <= 0) {
                    ScreenViewBinding screenViewBinding13 = otpFragment.binding;
                    if (screenViewBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    screenViewBinding13.subtitleText.setEnabled(true);
                    ScreenViewBinding screenViewBinding14 = otpFragment.binding;
                    if (screenViewBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    screenViewBinding14.subtitleText.setText(otpFragment.getString(2131886744));
                }
                return;
            }
        }
    }
}
