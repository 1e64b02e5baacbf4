package K3;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function4;

/** A list row: binds its item, finds its views, and reports clicks on it and its clickable views. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private ItemProvider adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(Object item);

    public final <T extends View> T get(int id) {
        return itemView.findViewById(id);
    }

    /** The item at this row's position, or null when the row has none. */
    public final Object getItem() {
        int position = getAdapterPosition();
        return adapter == null || position == RecyclerView.NO_POSITION ? null : adapter.getItem(position);
    }

    public final void setAdapter$appadapter_release(ItemProvider adapter) {
        this.adapter = adapter;
    }

    /** Sends a tap on the row, or on a clickable view in it, to the adapter's item click; a view its widget already handles (AudioView's buttons) keeps its handler. */
    public void prepareView() {
        listen(itemView);
    }

    /** Sends a tap on this view to the adapter's item click. */
    public final void setOnItemClick(View view) {
        view.setOnClickListener(this::onClick);
    }

    /** Takes this view out of the row's clicks (RowBinder: a view the row hides, so that only its shown target takes the tap). */
    public final void showIfNonNull(View view) {
        if (view != null) {
            view.setOnClickListener(null);
        }
    }

    private void listen(View view) {
        if (view == itemView || (view.isClickable() && !view.hasOnClickListeners())) {
            view.setOnClickListener(this::onClick);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                listen(group.getChildAt(i));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void onClick(View view) {
        Function4 click = adapter == null ? null : adapter.getConfig();
        int position = getAdapterPosition();
        if (click != null && position != RecyclerView.NO_POSITION) {
            Object tag = view.getTag();
            click.invoke(view, position, adapter.getItem(position), tag instanceof String ? tag : null);
        }
    }
}
