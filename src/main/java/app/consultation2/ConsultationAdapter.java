/*
 * Sets up the consultation list adapter by wiring three callbacks into its base adapter. They are
 * a view-type resolver, a holder factory (the kind-0 ConsultationActionLambda) and a click handler
 * bound to this adapter's onItemClick. All three share the same ConsultFragment.
 */
package app.consultation2;

import androidx.recyclerview.widget.RecyclerView;

import K3.BaseViewHolder;
import K3.ItemAdapter;
import app.callbacks.ViewClickHandler;

public final class ConsultationAdapter extends ItemAdapter {
    public final ConsultFragment fragment;

    public ConsultationAdapter(ConsultFragment fragment) {
        this.fragment = fragment;
        DetailConsultationHandler viewTypeFn = new DetailConsultationHandler(fragment, 0);
        ConsultationActionLambda holderFn = new ConsultationActionLambda(fragment, 0);
        this.createHolder = holderFn;
        this.viewTypeResolver = viewTypeFn;
        this.itemConfig = new ViewClickHandler(4, this, ConsultationAdapter.class, "onItemClick", "onItemClick(Landroid/view/View;ILcom/solletor/tabibipatients/ui/consultation/ChatUi;Ljava/lang/String;)V", 0, 14);
    }

    /**
     * Clearing the item view's animation on detach keeps a running animation from still playing
     * when the recycled holder is bound to another row.
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.itemView.clearAnimation();
    }
}
