/*
 * Gives ConsultationEditFragment one no-argument callback whose action is picked by an integer
 * fixed at construction. Index 0 parses the fragment's stored JSON into a ConsultationUi and, when
 * that yields a value, launches a ConsultationLoadTask in the edit view model's coroutine scope.
 * Index 1 returns RESULT_OK to the host activity and finishes it. Any other index just returns the
 * owning fragment.
 */
package app.consultation2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.consultation.ConsultationUi;
import kotlinx.coroutines.BuildersKt;
import app.tasks.ConsultationLoadTask;
import com.google.gson.Gson;
import kotlinx.coroutines.CoroutineStart;
import app.ui.util.UiHelpers;

import com.google.gson.reflect.TypeToken;
import com.solletor.tabibipatients.ui.vm.ConsultationEditVM;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsultationEditLambda extends Lambda implements Function0 {
    /**
     * Selects the branch that invoke runs; any value other than 0 or 1 falls to the default
     * branch.
     */
    public final int caseIndex;
    public final ConsultationEditFragment owner;

    public ConsultationEditLambda(ConsultationEditFragment fragment, int i) {
        // Arity 0 matches Function0, so Kotlin callers see this object as a () -> Any lambda.
        super(0);
        this.caseIndex = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                {
                    ConsultationEditFragment fragment = this.owner;
                    String configJson = (String) fragment.modifiersJson.getValue();
                    ConsultationUi config;
                    // A null LiveData value, or a string that UiHelpers reports as empty or null,
                    // leaves config null so that no load is started.
                    if (configJson != null) {
                        // List types are read through the inlined type token, other types by class
                        config = (ConsultationUi) (UiHelpers.isEmptyOrNullString(configJson) ? null
                                : ConsultationUi.class.isAssignableFrom(List.class)
                                ? new Gson()
                                .fromJson(configJson, TypeToken.get(ConsultationUi.class).getType())
                                : new Gson().fromJson(configJson, ConsultationUi.class));
                    } else {
                        config = null;
                    }
                    if (config != null) {
                        ConsultationEditVM viewModel = fragment.getViewModel2();
                        // The effectively final copy is what the coroutine lambda captures.
                        ConsultationUi loadKey = config;
                        // Runs in the view model's own scope with the default context and start
                        // mode, so the load lives as long as that scope; the continuation from the
                        // builder is passed straight to run.
                        BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ConsultationLoadTask(viewModel, loadKey).run((Continuation) cont));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Fragment fragment = this.owner;
                    Activity activity = fragment.getActivity();
                    // Skips both calls when the activity is already finishing; with no activity
                    // attached the check passes, and each later call is then guarded by its own
                    // null check.
                    if (activity == null || !activity.isFinishing()) {
                        Activity activity2 = fragment.getActivity();
                        if (activity2 != null) {
                            // -1 is Activity.RESULT_OK, so the launching activity receives an OK
                            // result.
                            activity2.setResult(-1);
                        }
                        Activity activity3 = fragment.getActivity();
                        if (activity3 != null) {
                            activity3.finish();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Returns the owning fragment itself rather than Unit.
                return this.owner;
        }
    }
}
