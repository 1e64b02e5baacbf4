/*
 * Reacts to authentication outcomes for AuthVM, with classId choosing the reaction. Cases 0, 1, 3
 * and the default are identical. They take an ErrorModel and pass a MessageEvent built from its
 * message and code to a_2.H, together with the view model's inputError. Case 2 takes a network
 * Result and, only on Success, calls LiveDataHelper.postLoading on phoneValidation.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import com.solletor.tabibipatients.ui.vm.AuthVM;

import app.injection.LiveDataHelper;
import app.injection.MessageEvent;
import app.network.Result;
import app.network.Success;
import app.query.ErrorModel;
import app.ui.util.UiHelpers;

public final class AuthErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Branch selector; any value other than 0 to 3 behaves like the ErrorModel cases.
     */
    public final int classId;
    public final AuthVM viewModel;

    /**
     * Arity is fixed at 1 because invoke always takes a single argument.
     */
    public AuthErrorHandler(AuthVM authVM, int classId) {
        super(1);
        this.classId = classId;
        this.viewModel = authVM;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ErrorModel errorModel = (ErrorModel) obj;
                // A null argument throws from Kotlin's parameter check before inputError is
                // touched.
                Intrinsics.checkNotNullParameter(errorModel, "it");
                androidx.lifecycle.MutableLiveData inputError = this.viewModel.inputError;
                // A null message becomes the empty string, while the code is passed through as it
                // is, possibly null.
                String stringOrDefault = UiHelpers.stringOrDefault(errorModel.getMessage(), "");
                Integer num = errorModel.code;
                android.support.v4.media.session.a_2.H(inputError, new MessageEvent(stringOrDefault, num));
                return kotlin.Unit.INSTANCE;
            case 1:
                ErrorModel errorModel2 = (ErrorModel) obj;
                Intrinsics.checkNotNullParameter(errorModel2, "it");
                androidx.lifecycle.MutableLiveData inputError2 = this.viewModel.inputError;
                String stringOrDefault2 = UiHelpers.stringOrDefault(errorModel2.getMessage(), "");
                Integer num2 = errorModel2.code;
                android.support.v4.media.session.a_2.H(inputError2, new MessageEvent(stringOrDefault2, num2));
                return kotlin.Unit.INSTANCE;
            case 2:
                Result result = (Result) obj;
                Intrinsics.checkNotNullParameter(result, "it");
                // Any non-Success result is dropped without touching view model state.
                if (result instanceof Success) {
                    AuthVM authVM = this.viewModel;
                    LiveDataHelper.postLoading(authVM, authVM.phoneValidation);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                ErrorModel errorModel3 = (ErrorModel) obj;
                Intrinsics.checkNotNullParameter(errorModel3, "it");
                androidx.lifecycle.MutableLiveData inputError3 = this.viewModel.inputError;
                String stringOrDefault3 = UiHelpers.stringOrDefault(errorModel3.getMessage(), "");
                Integer num3 = errorModel3.code;
                android.support.v4.media.session.a_2.H(inputError3, new MessageEvent(stringOrDefault3, num3));
                return kotlin.Unit.INSTANCE;
            // Reached by classId 4 and above, with the same behaviour as case 0.
            default:
                ErrorModel errorModel4 = (ErrorModel) obj;
                Intrinsics.checkNotNullParameter(errorModel4, "it");
                androidx.lifecycle.MutableLiveData inputError4 = this.viewModel.inputError;
                String stringOrDefault4 = UiHelpers.stringOrDefault(errorModel4.getMessage(), "");
                Integer num4 = errorModel4.code;
                android.support.v4.media.session.a_2.H(inputError4, new MessageEvent(stringOrDefault4, num4));
                return kotlin.Unit.INSTANCE;
        }
    }
}
