/*
 * Handles a button tap in a confirmation dialog about one chat. When the tapped view is the verify
 * button and the chat's id is not empty, it launches a coroutine on the detail view model's scope.
 * Kind 0 runs the consultation refresh job, and any other kind runs a send-consultation-request
 * task. Taps on other views do nothing, and both paths return Unit.
 */
package app.consultation2;

import android.view.View;

import app.dialog.BaseDialogFragment;
import app.tasks.ConsultationRefreshJobKt;
import app.tasks.SendConsultationRequestTask;
import app.ui.util.UiHelpers;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatIdActionLambda extends Lambda implements Function2 {
    public final int kind;
    public final ConsultFragment fragment;
    public final ChatUi chat;

    /**
     * kind picks the branch of invoke for the life of the instance; the fragment supplies the view
     * model and chat supplies the id.
     */
    public ChatIdActionLambda(ConsultFragment consultFragment, ChatUi chatUi, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = consultFragment;
        this.chat = chatUi;
    }

    @Override
    public final Object invoke(Object p0, Object arg0) {
        // Both branches read chat.id when the tap happens, not when this lambda is built, so the
        // id is whatever the ChatUi holds at that moment.
        switch (kind) {
            case  0 -> {
                View b = (View) p0;
                BaseDialogFragment dialog = (BaseDialogFragment) arg0;
                Intrinsics.checkNotNullParameter(b, "view");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                int viewId = b.getId();
                ConsultFragment f = fragment;
                ChatUi chatUi = chat;
                if (viewId == R.id.buttonVerify) {
                    DetailConsultationVM vm = f.detailViewModel();
                    String chatId = chatUi.id;
                    // A null id throws here, before the empty check runs.
                    Intrinsics.checkNotNullParameter(chatId, "chatId");
                    if (!UiHelpers.isEmptyOrNullString(chatId)) {
                        // The launch uses the default start and an empty extra context, so the job
                        // starts on the scope's own dispatcher as a child of that scope.
                        kotlinx.coroutines.BuildersKt.launch(vm.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> ConsultationRefreshJobKt.consultationRefreshJob(vm, chatId, (kotlin.coroutines.Continuation) cont));
                    }
                }
                return Unit.INSTANCE;
            }
            default -> {
                View b2 = (View) p0;
                BaseDialogFragment dialog = (BaseDialogFragment) arg0;
                Intrinsics.checkNotNullParameter(b2, "view");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                int viewId2 = b2.getId();
                ConsultFragment f2 = fragment;
                ChatUi chatUi2 = chat;
                if (viewId2 == R.id.buttonVerify) {
                    DetailConsultationVM vm2 = f2.detailViewModel();
                    String consultId = chatUi2.id;
                    Intrinsics.checkNotNullParameter(consultId, "chatId");
                    if (!UiHelpers.isEmptyOrNullString(consultId)) {
                        // This uses the same guard as kind 0. The id is passed to a new task
                        // object, and that object's invoke becomes the coroutine body.
                        kotlinx.coroutines.BuildersKt.launch(vm2.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new SendConsultationRequestTask(vm2, consultId).invoke((kotlin.coroutines.Continuation) cont));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
