/*
 * Sets RecyclerView item offsets from six pixel values, where -1 means leave that side untouched.
 * Left and right apply to every item. Top uses firstTop for adapter position 0 when firstTop is
 * set, and top for all items otherwise. Bottom likewise uses firstBottom for the last position,
 * and bottom for all items otherwise.
 */
package app.media;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

	public final int bottom;
	public final int firstBottom;
	public final int left;
	public final int right;
	public final int top;
	public final int firstTop;

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		boolean firstView;
		// When firstTop is set, top is ignored for the other items too. With firstTop 16 and top
		// 8, position 0 gets 16 and the rest get no top value from here.
		if (this.firstTop != -1) {

			final RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
			final int adapterPosition = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
			firstView = adapterPosition == 0;

			if (firstView) {
				outRect.top = this.firstTop;
			}

		} else if (this.top != -1) {
			outRect.top = this.top;
		}

		if (this.right != -1) {
			outRect.right = this.right;
		}

		if (this.left != -1) {
			outRect.left = this.left;
		}

		// When firstBottom is set, only the last adapter position gets a bottom offset and bottom
		// is never used.
		if (this.firstBottom != -1) {

			final RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
			boolean isLast = false;
			final int adapterPosition1 = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
			// A holder with no position yields -1, which matches only when the item count is 0.
			if (adapterPosition1 == state.getItemCount() - 1) {
				isLast = true;
			}

			if (isLast) {
				outRect.bottom = this.firstBottom;
			}

		} else {

			if (this.bottom != -1) {
				outRect.bottom = this.bottom;
			}
		}
	}

	public SpacingDecoration(final int firstTop, final int top, final int right, final int left, final int firstBottom, final int bottom) {

		super();
		this.firstTop = firstTop;
		this.top = top;
		this.right = right;
		this.left = left;
		this.firstBottom = firstBottom;
		this.bottom = bottom;
	}

}
