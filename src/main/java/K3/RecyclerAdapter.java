package K3;

import android.view.View;

import kotlin.jvm.functions.Function2;

/** The default row of an ItemAdapter: binds the item with the adapter's onBind. */
public final class RecyclerAdapter extends BaseViewHolder {

    private final ItemAdapter owner;

    public RecyclerAdapter(ItemAdapter owner, View view) {
        super(view);
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBind(Object item) {
        Function2 onBind = owner.onBind;
        if (onBind != null) {
            onBind.invoke(this, item);
        }
    }
}
