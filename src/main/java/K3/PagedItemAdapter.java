package K3;

import U1.j_2;
import U1.n_2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.M;
import androidx.recyclerview.widget.l0_2;

import java.lang.reflect.Constructor;
import java.util.concurrent.ExecutorService;

import z7.i;
import z7.k_2;
import z7.l_2;

public final class PagedItemAdapter extends M implements ItemProvider {
    public final int itemViewType = 3;

    public int customLayoutRes = -1;
    public Class customHolderClass;
    public final U1.c_2 differ;
    public final int placeholderViewType;

    @Override
    public Object getItem(int i2) {
        return this.getItemAt(i2);
    }

    @Override
    public final y7.g_2 getConfig() {
        return (y7.g_2) this.pagingSource;
    }

    @Override
    public final int c() {
        return (int)(this.differ.e != null ? this.differ.e.i.size() : (this.differ.f == null ? 0 : this.differ.f.i.size()));
    }

    @Override
    public final int e(int position) {
        j_2 pagedListCurrent = this.getCurrentList();
        int currentSize = pagedListCurrent != null ? pagedListCurrent.i.size() : 0;
        return position >= currentSize ? this.placeholderViewType : this.itemViewType;
    }

    @Override
    public final void j(l0_2 holder, int position) {
        if (this.e(position) == this.placeholderViewType) {
            View itemView = holder.itemView;
            k_2.b(itemView, "holder.itemView");
            itemView.setVisibility(8);
        } else {
            ((BaseViewHolder) holder).onBind(this.getItemAt(position));
        }
    }

    @Override
    public final l0_2 k(ViewGroup parent, int viewType) {
        try {
            BaseViewHolder holder;
            k_2.g(parent, "parent");
            if (viewType == this.placeholderViewType) {
                View view = new View(parent.getContext());

                holder = new ItemViewHolder(this, view, 0);

            } else {
                if (this.customLayoutRes == -1) {
                    throw new IllegalArgumentException("you have to pass `onCreateVH` or override `onCreateBasicVH` function. ");
                }

                Class customBVH = this.customHolderClass;
                if (customBVH != null) {
                    View customView = c8.d_2.h(parent, customLayoutRes, false);
                    Constructor constructor = customBVH.getConstructor(View.class);
                    Object bvh = constructor.newInstance(customView);
                    k_2.b(bvh, "customBVH.getConstructor\u2026s.java).newInstance(view)");
                    holder = (BaseViewHolder) bvh;

                } else {
                    View view = c8.d_2.h(parent, customLayoutRes, false);

                    holder = new ItemViewHolder(this, view, 1);

                }
            }

            (holder).setAdapter$appadapter_release(this);
            (holder).prepareView();
            return (l0_2) holder;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public final void submitList(j_2 pagedList) {
        U1.c_2 differ = this.differ;
        if (pagedList != null) {
            if (differ.e == null && differ.f == null) {
                differ.d = pagedList.i();
            } else if (pagedList.i() != differ.d) {
                throw new IllegalArgumentException("AsyncPagedListDiffer cannot handle both contiguous and non-contiguous lists.");
            }
        }

        int runGeneration = ++differ.g;
        j_2 previous = differ.e;
        if (pagedList == previous) {
            // nothing to do
            return;
        }

        j_2 previousSnapshot = differ.f;

        U1.a_2 callback = differ.h;
        androidx.recyclerview.widget.c_2 updateCallback = differ.a;

        if (pagedList == null) {
            int countRemoved = (previous != null) ? previous.i.size() :
                    (previousSnapshot == null) ? 0 : previousSnapshot.i.size();
            if (previous != null) {
                previous.q(callback);
                differ.e = null;
            } else if (differ.f != null) {
                differ.f = null;
            }
            // dispatch the removal after both lists are cleared
            updateCallback.b(0, countRemoved);
            differ.a();
            return;
        }

        if (previous == null && previousSnapshot == null) {
            differ.e = pagedList;
            pagedList.a(null, callback);
            updateCallback.d(0, pagedList.i.size());
            differ.a();
            return;
        }

        if (previous != null) {
            previous.q(callback);

            previousSnapshot = previous;
            if (!previous.l()) {
                previousSnapshot = new n_2(previous);
            }
            differ.f = previousSnapshot;
            differ.e = null;
        }

        if (previousSnapshot == null || differ.e != null) {
            throw new IllegalStateException("must be in snapshot state to diff");
        }

        j_2 newSnapshot = pagedList;
        if (!pagedList.l()) {
            newSnapshot = new n_2(pagedList);
        }

        ExecutorService backgroundExecutor = (ExecutorService) differ.b.g;
        backgroundExecutor.execute(new U1.b_2(differ, previousSnapshot, newSnapshot,
                runGeneration, pagedList));
    }

    public final j_2 getCurrentList() {
        j_2 snapshot = differ.f;

        return (snapshot == null)
                ? differ.e
                : snapshot;
    }

    public final Object getItemAt(int index) {
        j_2 currentList = differ.e;
        if (currentList == null) {
            j_2 previousSnapshot = differ.f;
            if (previousSnapshot == null) {
                throw new IndexOutOfBoundsException(
                        "Item count is zero, getItem() call is invalid");
            }
            return previousSnapshot.get(index);
        }

        currentList.m(index);
        return differ.e.get(index);
    }

    public l_2 onBindItem;
    public l_2 onBindPlaceholder;
    public i pagingSource;

    public PagedItemAdapter(androidx.recyclerview.widget.d_2 configuration) {
        U1.k_2 listener = new U1.k_2(this);
        differ = new U1.c_2(this, configuration);

        differ.c.add(listener);
        placeholderViewType = 2;
    }


    public PagedItemAdapter(
            androidx.recyclerview.widget.d_2 configuration, int res, y7.e_2 block, y7.c_2 onBindPlaceholder
    ) {
        this(configuration);
        customLayoutRes = res;
        onBindItem = (l_2) block;
        this.onBindPlaceholder = (l_2) onBindPlaceholder;
    }

    // rethrows checked reflection exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
