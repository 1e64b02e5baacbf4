/*
 * Bridges Firebase phone-verification callbacks to a coroutine channel and the shared
 * SignInManager. A sent code stores the verification id and resend token on the manager and emits
 * a MobileAuthResult with code 4. Automatic completion emits the credential with code 27 and
 * closes the channel. A failure clears the verification id, emits an ErrorModel from
 * SignInManager's exception mapping and closes the channel.
 */
package app.auth;

import app.injection.FailureResult;
import app.injection.Result;
import app.query.ErrorModel;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneAuthCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final ProducerScope resultHandler;
    public final SignInManager auth;

    public PhoneAuthCallbacks(ProducerScope resultHandler, SignInManager auth) {
        this.resultHandler = resultHandler;
        this.auth = auth;
    }

    @Override
    public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        Intrinsics.checkNotNullParameter(token, "token");

        System.out.println((Object) "----------------------- onCodeSent");
        auth.verificationId = (String) verificationId;
        auth.resendToken = token;

        // The channel stays open after a sent code, so a later completion or failure can still be
        // delivered.
        ProducerScope handler = this.resultHandler;
        // The result is sent only when CoroutineScopeKt.isActive(handler) holds; the fields on auth are updated
        // either way.
        if (CoroutineScopeKt.isActive(handler)) {
            MobileAuthResult result = new MobileAuthResult(null, verificationId, null, 4);
            // offer does not suspend; if the channel cannot take the value at once, the value is
            // dropped.
            handler.getChannel().offer(new Result(result));
        }
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        Intrinsics.checkNotNullParameter(credential, "p0");

        String code = credential.getSmsCode();
        System.out.println((Object) ("----------------------- onVerificationCompleted ---," + code));

        ProducerScope handler = this.resultHandler;
        if (CoroutineScopeKt.isActive(handler)) {
            MobileAuthResult result = new MobileAuthResult(credential.getSmsCode(), null, credential, 27);
            handler.getChannel().offer(new Result(result));
        }
        // Closing whether or not a value was sent ends the collector's flow after this terminal
        // event.
        handler.getChannel().close(null);
    }

    @Override
    public final void onVerificationFailed(FirebaseException error) {
        Intrinsics.checkNotNullParameter(error, "p0");

        // The manager stops holding the id of the attempt that failed.
        auth.verificationId = null;
        // mapException supplies the code and message as a pair, which become a FailureResult in
        // the same form AuthTaskContinuation uses.
        Pair mapped = SignInManager.Companion.mapException(auth, error);
        int code = ((Number) mapped.getFirst()).intValue();
        String message = (String) mapped.getSecond();

        ProducerScope handler = this.resultHandler;
        if (CoroutineScopeKt.isActive(handler)) {
            Intrinsics.checkNotNullParameter(message, "mes");
            Result result = new Result(new FailureResult(new ErrorModel(code, message, null)));
            handler.getChannel().offer(result);
        }
        handler.getChannel().close(null);
    }
}
