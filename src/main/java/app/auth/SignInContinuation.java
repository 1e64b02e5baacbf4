/*
 * Holds the state of SignInManager.handleSignInResult across a suspension, with repository and
 * account kept in fields. On resume it stores the value, sets the top bit of stateBits and calls
 * handleSignInResult again with 0, null and itself.
 */
package app.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import s7.ContinuationImpl;

public final class SignInContinuation extends ContinuationImpl {
    public final SignInManager owner;
    public SignInManager repository;
    public GoogleSignInAccount account;
    public Object result;
    public int stateBits;

    public SignInContinuation(SignInManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.handleSignInResult(0, null, this);
    }
}
