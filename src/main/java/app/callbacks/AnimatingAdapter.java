/*
 * Extends ItemAdapter so recycled rows can have their running view animations cleared, as chosen
 * by animationMode. The no-argument constructor turns clearing on; the DoctorHomeFragment
 * constructors bind rows to list_item_fav through a FlaggedItemBinder and turn it off.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import K3.BaseViewHolder;
import K3.ItemAdapter;

import com.solletor.tabibipatients.R;

public final class AnimatingAdapter extends ItemAdapter {
    // 1 clears item animations on recycle, 0 leaves them alone.
    public int animationMode;

    public AnimatingAdapter() {
        super();
        animationMode = 1;
    }

    public AnimatingAdapter(DoctorHomeFragment doctorHomeFragment, boolean z9, boolean z10, boolean z11, int i) {
        // Each set bit of i forces a flag to false: 1 for z9, 2 for z10, 8 for z11, so i = 3 keeps
        // only z11 as passed. That z11 reaches the binder in its fourth position, because the next
        // constructor swaps its last two flags.
        this(doctorHomeFragment, (i & 1) != 0 ? false : z9, (i & 2) != 0 ? false : z10, false, (i & 8) != 0 ? false : z11);
        animationMode = 0;
    }

    public AnimatingAdapter(DoctorHomeFragment callback, boolean z9, boolean z10, boolean z11, boolean z12) {
        super(
                R.layout.list_item_fav,
                new FlaggedItemBinder(callback, z9, z10, z12, z11)
        );
        animationMode = 0;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder gVar) {
        switch (animationMode) {
            case 1:
                ((BaseViewHolder) gVar).itemView.clearAnimation();
                return;
            default:
                return;
        }
    }
}
