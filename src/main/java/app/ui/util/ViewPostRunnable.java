package app.ui.util;

import android.view.ViewGroup;

import app.ui.gallery.PreviewViewHolder;

/**
 * Written from its caller (PreviewViewHolder's medal constructor, kind 1): once the holder's view is
 * placed, it is made a square of the size given (ItemBinder passes 48 dp).
 */
public final class ViewPostRunnable implements Runnable {
    public final PreviewViewHolder holder;
    public final int size;
    public final int kind;

    public ViewPostRunnable(PreviewViewHolder holder, int size, int kind) {
        this.holder = holder;
        this.size = size;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        }
        params.width = size;
        params.height = size;
        holder.itemView.setLayoutParams(params);
    }
}
