package listeners;

import android.view.View;
import android.widget.TextView;

import com.solletor.tabibipatients.R;

import app.dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/** Fills a dialog's views when they are created; the kind tells which dialog. */
public final class DialogResultListener extends Lambda implements Function3 {

    public final int kind;
    public final Object first;
    public final Object second;

    public DialogResultListener(int kind, Object first, Object second) {
        super(3);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object fragment, Object view, Object dialog) {
        // 3: the update prompt, with its message; a forced update can't be put off or dismissed.
        BaseDialogFragment updateDialog = (BaseDialogFragment) dialog;
        View root = (View) view;
        boolean cancelable = ((Ref.BooleanRef) second).element;
        ((TextView) root.findViewById(R.id.update_message)).setText((String) ((Ref.ObjectRef) first).element);
        root.findViewById(R.id.update_now).setOnClickListener(updateDialog);
        View later = root.findViewById(R.id.update_later);
        later.setOnClickListener(updateDialog);
        later.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        updateDialog.setCancelable(cancelable);
        return Unit.INSTANCE;
    }
}
