package app.listeners;

import android.widget.TextView;

import K3.BaseViewHolder;
import app.messages.ConsultationDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Row binders of this package's lists (missing; written from its caller). */
public final class ChatController {

    /**
     * A reserved form's row (rv_reserved_forms): its text; the row, edit and delete views report
     * their taps to the adapter's item click (ViewClickHandler 6).
     */
    public static final Function2 RESERVED_FORM_ITEMS = (holderArg, item) -> {
        BaseViewHolder holder = (BaseViewHolder) holderArg;
        ((TextView) holder.get(com.solletor.tabibipatients.R.id.reserved_form_text)).setText(((ConsultationDraft) item).text);
        return Unit.INSTANCE;
    };

    private ChatController() {
    }
}
