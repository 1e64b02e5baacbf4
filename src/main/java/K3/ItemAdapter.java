package K3;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.M;
import androidx.recyclerview.widget.l0_2;

import java.util.ArrayList;
import java.util.List;

import z7.k_2;
import z7.l_2;

public class ItemAdapter extends M implements ItemProvider {
    public final boolean notifyOnSet = true;
    public List items = new ArrayList();

    @Override
    public final Object getItem(int i2) {
        return this.items.get(i2);
    }

    @Override
    public final y7.g_2 getConfig() {
        return this.itemConfig;
    }

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final int e(int i2) {
        l_2 resolver = this.viewTypeResolver;
        if (resolver != null) {
            Integer type = (Integer) ((y7.c_2) resolver).d(Integer.valueOf(i2));
            if (type != null) return type;
        }
        return 0;
    }

    @Override
    public final void j(l0_2 holder, int position) {
        Object item = this.items.get(position);
        ((BaseViewHolder) holder).onBind(item);
    }

    @Override
    public final l0_2 k(ViewGroup parent, int viewType) {
        l0_2 holder;

        k_2.g(parent, "parent");

        if (this.createHolder != null) {
            holder = (BaseViewHolder) ((y7.e_2) this.createHolder).invoke(parent, Integer.valueOf(viewType));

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
        View view = c8.d_2.h(parent, layoutId, attachToRoot);

        ((RecyclerAdapter) (holder = (l0_2) new RecyclerAdapter(this, view))).setAdapter$appadapter_release(this);
        ((RecyclerAdapter) holder).prepareView();

        return holder;
    }

    public final void setItems(List value) {
        k_2.g(value, "value");
        this.items = value;
        if (this.notifyOnSet) {
            f();
        }
    }


    public y7.g_2 itemConfig;

    public l_2 viewTypeResolver;

    public l_2 createHolder;

    public y7.e_2 onBind;

    public int layoutRes;

    public ItemAdapter() {
        this.layoutRes = -1;
    }

    public ItemAdapter(int layoutRes, y7.e_2 onBind) {
        this();
        k_2.g(onBind, "onBind");
        this.layoutRes = layoutRes;
        this.onBind = onBind;
    }
}
