/*
 * Backs a RecyclerView with a plain list: setItems swaps in a new list and refreshes the whole
 * view, and each bind hands the item at that position to the holder's onBind. View types come from
 * the optional viewTypeResolver. Holders come from the optional createHolder lambda, or else from
 * inflating layoutRes. Every created holder is linked back to this adapter through
 * setAdapter$appadapter_release and prepareView before RecyclerView uses it. getItem and getConfig
 * expose the items and itemConfig through ItemProvider.
 */
package K3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public class ItemAdapter extends RecyclerView.Adapter implements ItemProvider {
    public final boolean notifyOnSet = true;
    /**
     * setItems stores the caller's list itself, not a copy, so later changes to that list reach
     * the adapter without any notification.
     */
    public List items = new ArrayList();

    @Override
    public final Object getItem(int i2) {
        return this.items.get(i2);
    }

    @Override
    public final Function4 getConfig() {
        return this.itemConfig;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i2) {
        Lambda resolver = this.viewTypeResolver;
        if (resolver != null) {
            Integer type = (Integer) ((Function1) resolver).invoke(Integer.valueOf(i2));
            if (type != null) return type;
        }
        // With no resolver, or when the resolver returns null, every position has view type 0.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.items.get(position);
        ((BaseViewHolder) holder).onBind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        Intrinsics.checkNotNullParameter(parent, "parent");

        // createHolder receives the parent and the view type, and it wins over layoutRes whenever
        // it returns a holder.
        if (this.createHolder != null) {
            holder = (BaseViewHolder) ((Function2) this.createHolder).invoke(parent, Integer.valueOf(viewType));

            // a null holder falls back to the layout-based holder below
            if (holder != null) {
                ((BaseViewHolder) holder).setAdapter$appadapter_release(this);
                ((BaseViewHolder) holder).prepareView();

                return holder;
            }
        }

        if (this.layoutRes == -1) {
            throw new IllegalArgumentException("you have to pass `layoutRes & customVH` or `layoutRes & block` or override `onCreateViewHolder` function.");
        }

        int layoutId = this.layoutRes;
        boolean attachToRoot = false;
        // attachToRoot is false because RecyclerView adds the holder's view itself; passing parent
        // still lets the layout's parameters resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);

        ((RecyclerAdapter) (holder = (RecyclerView.ViewHolder) new RecyclerAdapter(this, view))).setAdapter$appadapter_release(this);
        ((RecyclerAdapter) holder).prepareView();

        return holder;
    }

    public final void setItems(List value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.items = value;
        if (this.notifyOnSet) {
            notifyDataSetChanged();
        }
    }


    public Function4 itemConfig;

    public Lambda viewTypeResolver;

    public Lambda createHolder;

    public Function2 onBind;

    public int layoutRes;

    public ItemAdapter() {
        this.layoutRes = -1;
    }

    public ItemAdapter(int layoutRes, Function2 onBind) {
        this();
        Intrinsics.checkNotNullParameter(onBind, "onBind");
        this.layoutRes = layoutRes;
        this.onBind = onBind;
    }
}
