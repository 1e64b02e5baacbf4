package K3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
/* Left out: imports that only the wrapped lines below use
import java.util.concurrent.ExecutorService;
*/

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PagedItemAdapter extends RecyclerView.Adapter implements ItemProvider {
    public final int itemViewType = 3;

    public int customLayoutRes = -1;
    public Class customHolderClass;
    public final AsyncPagedListDiffer differ;
    public final int placeholderViewType;

    @Override
    public Object getItem(int i2) {
        return this.getItemAt(i2);
    }

    @Override
    public final Function4 getConfig() {
        return (Function4) this.pagingSource;
    }

    @Override
    public final int getItemCount() {
        return this.differ.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        PagedList pagedListCurrent = this.getCurrentList();
        int currentSize = pagedListCurrent != null ? pagedListCurrent.size() : 0;
        return position >= currentSize ? this.placeholderViewType : this.itemViewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.getItemViewType(position) == this.placeholderViewType) {
            View itemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            itemView.setVisibility(8);
        } else {
            ((BaseViewHolder) holder).onBind(this.getItemAt(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            BaseViewHolder holder;
            Intrinsics.checkNotNullParameter(parent, "parent");
            if (viewType == this.placeholderViewType) {
                View view = new View(parent.getContext());

                holder = new ItemViewHolder(this, view, 0);

            } else {
                if (this.customLayoutRes == -1) {
                    throw new IllegalArgumentException("you have to pass `onCreateVH` or override `onCreateBasicVH` function. ");
                }

                Class customBVH = this.customHolderClass;
                if (customBVH != null) {
                    View customView = LayoutInflater.from(parent.getContext()).inflate(customLayoutRes, parent, false);
                    Constructor constructor = customBVH.getConstructor(View.class);
                    Object bvh = constructor.newInstance(customView);
                    Intrinsics.checkExpressionValueIsNotNull(bvh, "customBVH.getConstructor\u2026s.java).newInstance(view)");
                    holder = (BaseViewHolder) bvh;

                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(customLayoutRes, parent, false);

                    holder = new ItemViewHolder(this, view, 1);

                }
            }

            (holder).setAdapter$appadapter_release(this);
            (holder).prepareView();
            return (RecyclerView.ViewHolder) holder;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    public final void submitList(PagedList pagedList) {
/* Left out: androidx.paging AsyncPagedListDiffer internals; the served paging library's differ serves them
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
*/
        differ.submitList(pagedList);
/* Left out: androidx.paging AsyncPagedListDiffer internals; the served paging library's differ serves them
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
*/
    }

    public final PagedList getCurrentList() {
        return differ.getCurrentList();
/* Left out: androidx.paging AsyncPagedListDiffer internals; the served paging library's differ serves them
        j_2 snapshot = differ.f;

        return (snapshot == null)
                ? differ.e
                : snapshot;
*/
    }

    public final Object getItemAt(int index) {
/* Left out: androidx.paging AsyncPagedListDiffer internals; the served paging library's differ serves them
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
*/
        return differ.getItem(index);
    }

    public Function2 onBindItem;
    public Lambda onBindPlaceholder;
    public FunctionReferenceImpl pagingSource;

    public PagedItemAdapter(DiffUtil.ItemCallback configuration) {
        differ = new AsyncPagedListDiffer(this, configuration);

/* Left out: androidx.paging AsyncPagedListDiffer internals; the served paging library's differ serves them
        differ.c.add(listener);
*/
        placeholderViewType = 2;
    }


    public PagedItemAdapter(
            DiffUtil.ItemCallback configuration, int res, Function2 block, Function1 onBindPlaceholder
    ) {
        this(configuration);
        customLayoutRes = res;
        onBindItem = block;
        this.onBindPlaceholder = (Lambda) onBindPlaceholder;
    }

    // rethrows checked reflection exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
