package app.consultation2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// not in the build yet: import com.solletor.tabibipatients.ui.consultation.ConsultFragment$configUi$1$1$invoke$$inlined$deserialize$1;
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;
import com.google.firebase.database.FirebaseDatabase;

import app.auth.PresenceManager;
import app.auth.SignInManager;
// not in the build yet: import app.consultation.ConsultationTypeAdapter;
import app.consultation.ConsultationUi;
import app.consultation.model.UserModel;
// not in the build yet: import app.media.TutorialSequencer;
import app.read.options.ViewUtils;
// not in the build yet: import app.tasks.ConsultationFlowJob;
import app.ui.util.UiHelpers;
// not in the build yet: import app.json.JsonNumbers;

import java.lang.ref.WeakReference;
import java.util.List;

// Lambda bodies of the consultation detail screen, selected by kind.
public final class ConsultationLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * kind picks the branch in invoke. Any value outside 0 to 12 returns the fragment itself.
     */
    public final int kind;
    public final ConsultFragment fragment;

    public ConsultationLambda(ConsultFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Every branch reads the fragment at call time. getString and requireActivity throw when
        // the fragment is not attached.
        switch (kind) {
            /* not in the build yet: the screen's other lazies (resource texts, JsonNumbers)
            // Kinds 0 to 3 share the same leading resource string and differ only in the second
            // resource and the fixed suffix.
            case 0:
                {
                    Fragment fragment = this.fragment;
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
                    // With no signed-in user, the suffix is followed by an empty string rather
                    // than "null".
                    return JsonNumbers.concatWith(message, " 0x089c", UiHelpers.orDefault(user != null ? user.getUserId() : null, ""));
                }
            case 3:
                return JsonNumbers.concat(this.fragment.getString(2131886147), " 0x020f5");
            */ // not in the build yet (end)
            case 4:
                return ColorStateList.valueOf(this.fragment.resolveColor(2131099716));
            /* not in the build yet: the screen's other lazies (the enter animation, the consultation's flow: ConsultationTypeAdapter, JsonNumbers, ConsultationFlowJob, deserialize)
            case 5:
                return AnimationUtils.loadAnimation(this.fragment.getContext(), 2130771992);
            case 6:
                {
                    ConsultFragment fragment = this.fragment;
                    DetailConsultationVM vm = fragment.getViewModel();
                    String consultationId = UiHelpers.orDefault(fragment.getConsultationId(), "");
                    // A null value skips parsing and a blank one parses to null. Either way
                    // setConsultation receives a null consultation, with the id falling back to
                    // "".
                    String value = (String) fragment.consultationJson.getValue();
                    ConsultationUi consultation;
                    if (value != null) {
                        ConsultationTypeAdapter typeAdapter = new ConsultationTypeAdapter();
                        Object parsed;
                        if (UiHelpers.isBlank(value)) {
                            parsed = null;
                        } else {
                            // ConsultationTypeAdapter must be handed to the builder before a()
                            // builds the parser, or the parser is built without it.
                            Y5.o_2 builder = new Y5.o_2();
                            builder.b(ConsultationUi.class, typeAdapter);
                            Y5.n_2 gson = builder.a();
                            // The type-token branch runs only if ConsultationUi is assignable from
                            // List. Otherwise JsonNumbers.fromJson parses the value.
                            parsed = ConsultationUi.class.isAssignableFrom(List.class)
                                    ? gson.e(value,
                                    new ConsultFragment$configUi$1$1$invoke$$inlined$deserialize$1().b)
                                    : JsonNumbers.fromJson(ConsultationUi.class, gson, value);
                        }
                        consultation = (ConsultationUi) parsed;
                    } else {
                        consultation = null;
                    }
                    vm.setConsultation(consultationId, consultation);
                    DetailConsultationVM vm1 = fragment.getViewModel();
                    String consultationId1 = UiHelpers.orDefault(fragment.getConsultationId(), "");
                    // The flow job starts only when vm1 reports online. Offline, only the
                    // consultation parsed from the stored JSON is set.
                    if (vm1.connectivity.isOnline()) {
                        android.support.v4.media.session.a_2.x(vm1, new ConsultationFlowJob(vm1, consultationId1, null));
                    }
                    return m7.n_2.a;
                }
            */ // not in the build yet (end)
            case 7:
                {
                    ConsultFragment fragment = this.fragment;
                    Context context = fragment.getContext();
                    // getContext returns null when the fragment is detached, and the SignInManager
                    // then holds a weak reference to null.
                    WeakReference reference = new WeakReference<>(context);
                    SignInManager signInManager = new SignInManager(reference);
                    FirebaseDatabase instance = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.example/");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                    // user may be null and is passed to PresenceManager as is.
                    UserModel user = ViewUtils.getCurrentUser(fragment.getContext());
                    return new PresenceManager(signInManager, instance, user);
                }
            /* not in the build yet: the screen's other lazies (observe on SignInManager, ReloadConsultationBlock, reloadData)
            case 8:
                {
                    ConsultFragment fragment = this.fragment;
                    SignInManager signInManager = fragment.getSignInManager();
                    ConsultationUi consultation = fragment.consultation;
                    // Before a consultation is loaded, this observes the empty key "".
                    return signInManager.observe(UiHelpers.orDefault(consultation != null ? consultation.key : null, ""));
                }
            case 9:
                {
                    ConsultFragment fragment = this.fragment;
                    L7.A_2.v(androidx.lifecycle.j0_2.g(fragment), null, null, new ReloadConsultationBlock(fragment, null), 3);
                    return m7.n_2.a;
                }
            case 10:
                {
                    this.fragment.reloadData();
                    return m7.n_2.a;
                }
            */ // not in the build yet (end)
            case 11:
                return ColorStateList.valueOf(this.fragment.resolveColor(2131099733));
            /* not in the build yet: the screen's other lazies (TutorialSequencer)
            case 12:
                {
                    FragmentActivity activity = this.fragment.requireActivity();
                    z7.k_2.e(activity, "requireActivity(...)");
                    // The weak reference means the TutorialSequencer alone does not keep the
                    // activity reachable.
                    WeakReference reference = new WeakReference<>(activity);
                    return new TutorialSequencer(reference);
                }
            */ // not in the build yet (end)
            default:
                return this.fragment;
        }
    }
}
