package K3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.consultation.model.PaymentAccount;

import com.solletor.tabibipatients.R;

import kotlin.jvm.functions.Function2;

/** The default row of an ItemAdapter: binds the item with the adapter's onBind. */
public final class RecyclerAdapter extends BaseViewHolder {

    private final ItemAdapter owner;

    public RecyclerAdapter(ItemAdapter owner, View view) {
        super(view);
        this.owner = owner;
    }

    /** Kind 2: a payment account row of the pay sheet (name, number, copy button). */
    public RecyclerAdapter(ViewGroup parent, int kind) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_account, parent, false));
        this.owner = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBind(Object item) {
        if (owner == null) {
            PaymentAccount account = (PaymentAccount) item;
            ((TextView) get(R.id.payAccountName)).setText(account.label);
            ((TextView) get(R.id.payAccountNumber)).setText(account.accountNumber);
            return;
        }
        Function2 onBind = owner.onBind;
        if (onBind != null) {
            onBind.invoke(this, item);
        }
    }
}
