package app.consultation2;

import android.view.View;

import app.dialog.BaseDialogFragment;
import app.tasks.ConsultationRefreshJob;
import app.tasks.SendConsultationRequestTask;
import app.ui.util.UiHelpers;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog button handler bound to one chat. Kind 0 refreshes the consultation for the chat id; any
 * other kind sends a consultation request for it. Both act only on the positive button.
 */
public final class ChatIdActionLambda extends Lambda implements Function2 {
    public final int kind;
    public final ConsultFragment fragment;
    public final ChatUi chat;

    public ChatIdActionLambda(ConsultFragment consultFragment, ChatUi chatUi, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = consultFragment;
        this.chat = chatUi;
    }

    /**
     * Both arguments must be non-null, and the casts throw if a caller passes other types.
     */
    @Override
    public final Object invoke(Object p0, Object arg0) {
        switch (kind) {
            case  0 -> {
                View b = (View) p0;
                BaseDialogFragment dialog = (BaseDialogFragment) arg0;
                Intrinsics.checkNotNullParameter(b, "view");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                int viewId = b.getId();
                ConsultFragment f = fragment;
                ChatUi chatUi = chat;
                if (viewId == R.id.positiveButton) {
                    DetailConsultationVM vm = f.detailViewModel();
                    String chatId = chatUi.id;
                    // A null id throws here, so the emptiness check below only guards against an
                    // empty string.
                    Intrinsics.checkNotNullParameter(chatId, "chatId");
                    if (!UiHelpers.isEmptyOrNullString(chatId)) {
                        L7.A_2.v(vm.getScope(), null, null, new ConsultationRefreshJob(vm, chatId, null), 3);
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
                if (viewId2 == R.id.positiveButton) {
                    DetailConsultationVM vm2 = f2.detailViewModel();
                    String consultId = chatUi2.id;
                    Intrinsics.checkNotNullParameter(consultId, "chatId");
                    // An empty id starts nothing and shows nothing.
                    if (!UiHelpers.isEmptyOrNullString(consultId)) {
                        L7.A_2.v(vm2.getScope(), null, null, new SendConsultationRequestTask(vm2, consultId, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
