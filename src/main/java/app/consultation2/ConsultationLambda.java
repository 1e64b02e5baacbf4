/*
 * A zero-argument function whose invoke runs one of thirteen bodies against the captured
 * ConsultFragment, chosen by kind 0 to 12; any other kind returns the fragment itself. Kinds 0 to
 * 3 build message strings from resource text, 4 and 11 wrap a resolved color, 5 loads an
 * animation, 7 and 12 construct helper objects, and 8 returns the clinic sign-in check. Kind 6
 * parses the consultation JSON held by the fragment into its view model and loads details when
 * online, 9 launches a reload coroutine, and 10 calls reloadData; these three return Unit. The
 * return type therefore differs by kind, and callers must cast to match the kind they built.
 */
package app.consultation2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;
import com.google.firebase.database.FirebaseDatabase;

import app.auth.PresenceManager;
import app.auth.SignInManager;
import app.consultation.ConsultationTypeAdapter;
import app.consultation.ConsultationUi;
import app.consultation.model.UserModel;
import app.media.TutorialSequencer;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import java.lang.ref.WeakReference;
import java.util.List;

// Lambda bodies of the consultation detail screen, selected by kind.
public final class ConsultationLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction, so a given instance yields the same kind of value on every call.
     */
    public final int kind;
    public final ConsultFragment fragment;

    /**
     * super(0) records an arity of zero, matching Function0.
     */
    public ConsultationLambda(ConsultFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    // Two resource strings joined by a newline, followed by a fixed suffix; kind 1
                    // differs only in its second string and suffix.
                    return fragment.getString(2131886147) + "\n" + fragment.getString(2131886314) + " 0x088c5";
                }
            case 1:
                {
                    Fragment fragment = this.fragment;
                    return fragment.getString(2131886147) + "\n" + fragment.getString(2131886315) + " 0x087f5";
                }
            case 2:
                {
                    ConsultFragment fragment = this.fragment;
                    String message = fragment.getString(2131886147);
                    UserModel user = ViewUtils.getCurrentUser(fragment.getContext());
                    // The current user's id, or null when no user is found, goes through
                    // stringOrDefault with an empty default and is appended directly after the
                    // suffix.
                    return message + " 0x089c" + UiHelpers.stringOrDefault(user != null ? user.getId() : null, "");
                }
            case 3:
                return this.fragment.getString(2131886147) + " 0x020f5";
            case 4:
                // ColorStateList.valueOf gives a single-color state list, so the color is the same
                // in every view state.
                return ColorStateList.valueOf(this.fragment.resolveColor(2131099716));
            case 5:
                return AnimationUtils.loadAnimation(this.fragment.getContext(), 2130771992);
            case 6:
                {
                    ConsultFragment fragment = this.fragment;
                    DetailConsultationVM vm = fragment.getViewModel();
                    // A null consultation id is passed through stringOrDefault with an empty
                    // default before it reaches the view model.
                    String consultationId = UiHelpers.stringOrDefault(fragment.consultationId(), "");
                    String value = fragment.consultationJson();
                    ConsultationUi consultation;
                    if (value != null) {
                        ConsultationTypeAdapter typeAdapter = new ConsultationTypeAdapter();
                        Object parsed;
                        // A blank value skips Gson and yields a null consultation, the same result
                        // as a missing value.
                        if (ViewUtils.isBlankValue(value)) {
                            parsed = null;
                        } else {
                            com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                            builder.registerTypeAdapter(ConsultationUi.class, typeAdapter);
                            com.google.gson.Gson gson = builder.create();
                            // The type-token read runs only if ConsultationUi is a supertype of
                            // List; otherwise Gson reads ConsultationUi directly. Either way, the
                            // registered ConsultationTypeAdapter handles that type.
                            parsed = ConsultationUi.class.isAssignableFrom(List.class)
                                    ? gson.fromJson(value,
                                    new com.google.gson.reflect.TypeToken<ConsultationUi>() { }.getType())
                                    : gson.fromJson(value, ConsultationUi.class);
                        }
                        consultation = (ConsultationUi) parsed;
                    } else {
                        consultation = null;
                    }
                    // The parsed consultation, or null, is handed to the view model before any
                    // load is attempted.
                    vm.setConsultation(consultationId, consultation);
                    DetailConsultationVM vm1 = fragment.getViewModel();
                    String consultationId1 = UiHelpers.stringOrDefault(fragment.consultationId(), "");
                    // loadDetail runs only when isOnline reports true for the view model's
                    // application; otherwise no load is started here.
                    if (util.TaskExtKt.isOnline(vm1.getApplication())) {
                        vm1.loadDetail();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    ConsultFragment fragment = this.fragment;
                    Context context = fragment.getContext();
                    // SignInManager receives only a WeakReference to the context, which is null if
                    // the fragment is detached.
                    WeakReference reference = new WeakReference<>(context);
                    SignInManager signInManager = new SignInManager(reference);
                    FirebaseDatabase instance = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.example/");
                    // checkNotNullExpressionValue throws if getInstance returned null, so
                    // PresenceManager is never built with a null database.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                    UserModel user = ViewUtils.getCurrentUser(fragment.getContext());
                    return new PresenceManager(signInManager, instance, user);
                }
            case 8:
                {
                    ConsultFragment fragment = this.fragment;
                    SignInManager signInManager = fragment.getSignInManager();
                    ConsultationUi consultation = fragment.consultation;
                    // When no consultation is loaded or its clinicId is null, an empty string goes
                    // through stringOrDefault to isClinicLoggedIn.
                    return signInManager.isClinicLoggedIn(UiHelpers.stringOrDefault(consultation != null ? consultation.clinicId : null, ""));
                }
            case 9:
                {
                    ConsultFragment fragment = this.fragment;
                    // launch returns at once, and Unit is returned without waiting.
                    // ReloadConsultationBlock runs in the fragment's lifecycle scope, which
                    // cancels it when that lifecycle is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReloadConsultationBlock(fragment, null));
                    return kotlin.Unit.INSTANCE;
                }
            case 10:
                {
                    this.fragment.reloadData();
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                return ColorStateList.valueOf(this.fragment.resolveColor(2131099733));
            case 12:
                {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so kind 12 must only be invoked while it is.
                    FragmentActivity activity = this.fragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    WeakReference reference = new WeakReference<>(activity);
                    return new TutorialSequencer(reference);
                }
            default:
                return this.fragment;
        }
    }
}
