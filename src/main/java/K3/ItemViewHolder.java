package K3;

import android.view.View;

import m7.n_2;

import z7.l_2;

public final class ItemViewHolder extends BaseViewHolder {
    public final PagedItemAdapter owner;
    public final int viewKind;

    public ItemViewHolder(PagedItemAdapter owner, View view, int viewKind) {
        super(view);
        this.viewKind = viewKind;

        this.owner = owner;
    }

    @Override
    public final void onBind(Object item) {
        l_2 onBind;

        switch (viewKind) {
            default: {
                if (this.owner.onBindItem != null) {
                    onBind = this.owner.onBindItem;
                    n_2 unit = (n_2)((y7.e_2)onBind).invoke(this, item);
                }
                break;
            }
            case 0: {
                if (this.owner.onBindPlaceholder != null) {
                    onBind = this.owner.onBindPlaceholder;
                    n_2 unit = (n_2)((y7.c_2)onBind).d(this);
                }
            }
        }
    }
}
