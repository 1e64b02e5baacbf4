/*
 * Holds the pay sheet's seven views in final fields that the constructor sets once and nothing
 * changes afterwards; root is of the layout type and the other six are the sheet's parts.
 */
package bindings;

import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.tabibipatients.ui.widget.AppProgressButton;

/** Views of the pay sheet (layout 2131558613), in PayViewModelHost.onCreateView's order. */
public final class PayDialogBinding {
    public final LinearLayoutCompat root;
    public final ImageView receipt;
    public final ImageView camera;
    public final ImageView close;
    public final AppProgressButton payButton;
    public final ImageView gallery;
    public final RecyclerView accounts;

    /**
     * Each argument is stored as given, with no null check, so callers must pass views in the
     * declared order; swapping two ImageViews compiles but wires the wrong view.
     */
    public PayDialogBinding(LinearLayoutCompat root, ImageView receipt, ImageView camera, ImageView close,
            AppProgressButton payButton, ImageView gallery, RecyclerView accounts) {
        this.root = root;
        this.receipt = receipt;
        this.camera = camera;
        this.close = close;
        this.payButton = payButton;
        this.gallery = gallery;
        this.accounts = accounts;
    }
}
