/*
 * Coroutine body that shows a short toast with a fixed string resource on a ChatFragment.
 */
package app.consultation.assign;

import android.widget.Toast;

import app.ui.util.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShowToastLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ChatFragment fragment;

  @Override
  public Object invoke(Object p, Object p1) {
    // Each call builds a fresh instance through create and runs it with Unit as the resumed
    // result.
    return ((ShowToastLambda) this.create(p, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
    // requireContext throws IllegalStateException if the fragment is not attached when the body
    // runs.
    Toast.makeText(this.fragment.requireContext(), 2131886496, Toast.LENGTH_SHORT).show();
    return Unit.INSTANCE;
  }

  public ShowToastLambda(ChatFragment fragment, Continuation completion) {
    super(2, completion);
    this.fragment = fragment;
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    return new ShowToastLambda(fragment, completion);
  }
}
