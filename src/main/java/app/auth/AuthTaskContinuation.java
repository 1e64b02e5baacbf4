/*
 * Turns a finished Play-services Task into a value for a Kotlin coroutine Continuation, so a
 * suspending caller can await an auth operation. On success both variants resume with Unit wrapped
 * in Result. TASK_CALLBACK reports any failure as an ErrorModel with code 25 and the exception's
 * message. VERIFY_CALLBACK first separates invalid-credential failures, which get code 24 and a
 * fixed message.
 */
package app.auth;

import app.injection.FailureResult;
import app.injection.Result;
import app.query.ErrorModel;
import app.ui.util.UiHelpers;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthTaskContinuation extends Lambda implements Function2 {
    /**
     * Arity 2 matches invoke(task, continuation); variant 0 selects the generic failure mapping
     * and variant 1 the verification mapping.
     */
    public static final AuthTaskContinuation TASK_CALLBACK = new AuthTaskContinuation(2, 0);
    public static final AuthTaskContinuation VERIFY_CALLBACK = new AuthTaskContinuation(2, 1);
    public final int variant;

    public AuthTaskContinuation(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only variant 0 takes case 0; every other value, including 1, takes the default branch
        // with the invalid-credential check.
        switch (this.variant) {
            case 0: {
                Task task = (Task) obj;
                Continuation cor = (Continuation) obj2;
                Intrinsics.checkNotNullParameter(task, "task");
                Intrinsics.checkNotNullParameter(cor, "cor");
                if (task.isSuccessful()) {
                    cor.resumeWith(new Result(Unit.INSTANCE));
                } else {
                    // A failed task may carry no exception; then null goes to
                    // UiHelpers.stringOrDefault with "" as the default.
                    Throwable te = task.getException();
                    cor.resumeWith(new Result(new FailureResult(new ErrorModel(
                            25,
                            UiHelpers.stringOrDefault(te != null ? te.getMessage() : null, ""),
                            null))));
                }
                // The lambda returns Unit; the outcome reaches the caller only through cor.
                return Unit.INSTANCE;
            }
            default: {
                Task task = (Task) obj;
                Continuation cor = (Continuation) obj2;
                Intrinsics.checkNotNullParameter(task, "task");
                Intrinsics.checkNotNullParameter(cor, "cor");
                if (task.isSuccessful()) {
                    cor.resumeWith(new Result(Unit.INSTANCE));
                } else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                    cor.resumeWith(new Result(new FailureResult(new ErrorModel(
                            24,
                            "The verification code entered was invalid",
                            null))));
                } else {
                    Throwable te = task.getException();
                    cor.resumeWith(new Result(new FailureResult(new ErrorModel(
                            25,
                            UiHelpers.stringOrDefault(te != null ? te.getMessage() : null, ""),
                            null))));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
