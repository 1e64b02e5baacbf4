/*
 * Holder for PagedItemAdapter that binds according to the kind fixed at construction. Kind 0 calls
 * the owner's onBindPlaceholder with just the holder, and any other kind calls onBindItem with the
 * holder and the item. If the matching callback is null, binding does nothing.
 */
package K3;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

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
        Object onBind;

        switch (viewKind) {
            default: {
                if (this.owner.onBindItem != null) {
                    onBind = this.owner.onBindItem;
                    ((Function2) onBind).invoke(this, item);
                }
                break;
            }
            case 0: {
                if (this.owner.onBindPlaceholder != null) {
                    onBind = this.owner.onBindPlaceholder;
                    ((Function1) onBind).invoke(this);
                }
            }
        }
    }
}
