/*
 * Two zero-argument callbacks for the notification history fragment: kind 0 reloads the history
 * and any other kind returns the fragment, which the fragment's constructor uses as the owner for
 * its lazy view model.
 */
package app.ui.notifhistory;

import com.solletor.tabibipatients.uidoctor.vm.NotificationHistoryVM;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import tasks.LoadHistoryTask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HistoryStateLauncher extends Lambda implements Function0 {

    public final int kind;

    public final NotificationHistoryFragment fragment;

    public HistoryStateLauncher(NotificationHistoryFragment notificationHistoryFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = notificationHistoryFragment;
    }

    @Override
    public final Object invoke() {
        NotificationHistoryFragment notificationHistoryFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Reading viewModelLazy here creates the view model on first use.
                NotificationHistoryVM viewModel = (NotificationHistoryVM) notificationHistoryFragment.viewModelLazy.getValue();
                Job loadJob = viewModel.loadJob;
                // a running load is cancelled before a new one is started
                if (loadJob != null) {
                    loadJob.cancel((CancellationException) null);
                }
                // Launches LoadHistoryTask in the view model's scope and stores the job, so the
                // next call of kind 0 can cancel it.
                viewModel.loadJob = BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new LoadHistoryTask(viewModel).run((Continuation) cont));
                return Unit.INSTANCE;
            default:
                // Kind 1, passed in the fragment constructor, yields the fragment itself.
                return notificationHistoryFragment;
        }
    }
}
