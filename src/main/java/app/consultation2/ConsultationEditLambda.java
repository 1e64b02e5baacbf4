package app.consultation2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.consultation.ConsultationUi;
/* not in the build yet: the load by mod_str (ApplyConsultationJob) and its helpers
import app.coroutines.CoroutineLauncher;
import app.jobs.ApplyConsultationJob;
import app.json.JsonConverter;
import app.parsing.JsonUtils;
import app.ui.util.StringUtils;

import com.solletor.tabibipatients.ui.consultation.ConsultationEditFragment$configUi$1$1$invoke$$inlined$deserialize$1;
import com.solletor.tabibipatients.ui.vm.ConsultationEditVM;
*/ // not in the build yet (end)

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One lambda class for several callbacks. caseIndex is fixed at construction and picks the branch.
 */
public final class ConsultationEditLambda extends Lambda implements Function0 {
    public final int caseIndex;
    public final ConsultationEditFragment owner;

    public ConsultationEditLambda(ConsultationEditFragment fragment, int i) {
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
                    // A null or empty serialized consultation means no config, and no job is
                    // launched.
                    /* not in the build yet: the load by mod_str (ApplyConsultationJob); the lazy is modifiersJson
                    String configJson = (String) fragment.jsonModifiers.getValue();
                    ConsultationUi config;
                    if (configJson != null) {
                        // List types are read through the inlined type token, other types by class
                        config = (ConsultationUi) (StringUtils.isEmptyOrNullString(configJson) ? null
                                : ConsultationUi.class.isAssignableFrom(List.class)
                                ? new JsonConverter()
                                .fromJson(configJson, new ConsultationEditFragment$configUi$1$1$invoke$$inlined$deserialize$1().type)
                                : JsonUtils.deserializeWith(ConsultationUi.class, new JsonConverter(), configJson));
                    } else {
                        config = null;
                    }
                    if (config != null) {
                        ConsultationEditVM viewModel = fragment.getViewModel2();
                        // The job runs in the view model's coroutine scope rather than the
                        // fragment's.
                        CoroutineLauncher.launch(viewModel.getCoroutineScope(), null, null, new ApplyConsultationJob(viewModel, config, null), 3);
                    }
                    */ // not in the build yet (end)
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Fragment fragment = this.owner;
                    Activity activity = fragment.getActivity();
                    // Skips an activity that is already finishing. -1 is Activity.RESULT_OK.
                    if (activity == null || !activity.isFinishing()) {
                        // getActivity is read again before each use, and every use is null-checked
                        // in case the fragment has been detached.
                        Activity activity2 = fragment.getActivity();
                        if (activity2 != null) {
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
                // Any other index returns the fragment itself.
                return this.owner;
        }
    }
}
