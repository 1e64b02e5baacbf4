package app.media;

import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * kind selects both the target type and the behaviour: 0 runs a callback, 1 queues updates on a
 * RecyclerView, 2 forwards to the target's b(true). target must match kind or the casts fail.
 */
public final class DispatchObserver extends AdapterDataObserver {

	public final int kind;

	public final Object target;

	public DispatchObserver(Object target,
	int kind) {

		super();
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Shorthand for kind 0.
	 */
	public DispatchObserver(kotlin.jvm.functions.Function0 onResume) {

		this(onResume, 0);
	}

	@Override
	public final void onChanged() {switch (this.kind) { case 0:
		{
			((kotlin.jvm.functions.Function0) this.target).invoke();
			return;
		} case 1:
		{

/* Left out: RecyclerView's internals (its RecyclerViewDataObserver) merged here, which can't compile against the served recyclerview
			final RecyclerView recyclerView = (RecyclerView) this.target;
			recyclerView.i(null);
			recyclerView.m0.f = true;
			recyclerView.W(true);
			if (!recyclerView.j.k()) {
				recyclerView.requestLayout();
			}

*/
			return;
		}
		default:
		{
/* Left out: ViewPager2's internals (FragmentStateAdapter's data-set observer) merged here, which can't compile against the served viewpager2
			((n2.b_2) this.target).b(true);
*/
			return;
		}
	}
	}

	@Override
	public void onItemRangeChanged(int positionStart, int itemCount) {switch (this.kind) { case 2:
		{
			this.onChanged();
			return;
		}
		default:
		{
			return;
		}
	}
	}

	/**
	 * Kind 0 falls through to the superclass here instead of running its callback.
	 */
	@Override
	public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {switch (this.kind) { case 1:
		{

/* Left out: RecyclerView's internals (its RecyclerViewDataObserver) merged here, which can't compile against the served recyclerview
			final RecyclerView recyclerView = (RecyclerView) this.target;
			recyclerView.i(null);
			final androidx.recyclerview.widget.b_2 adapterHelper = recyclerView.j;
			// A count below 1 records no operation.
			if (itemCount >= 1) {

				// queue the pending operation; the first one schedules processing
				final ArrayList ops = (ArrayList) adapterHelper.c;
				ops.add(adapterHelper.m(payload, 4, positionStart, itemCount));
				// The op's type code is also OR-ed into a, so a holds one bit per pending op type.
				adapterHelper.a |= 4;
				if (ops.size() == 1) {
					this.scheduleUpdate();
				}
			}
*/
			return;
		} case 2:
		{
			this.onChanged();
			return;
		}
		default:
		{
			super.onItemRangeChanged(positionStart, itemCount, payload);
			return;
		}
	}
	}

	/**
	 * Kind 0 runs the callback; kind 2 and any other kind take the full a() path.
	 */
	@Override
	public final void onItemRangeInserted(int positionStart, int itemCount) {switch (this.kind) { case 0:
		{
			((kotlin.jvm.functions.Function0) this.target).invoke();
			return;
		} case 1:
		{

/* Left out: RecyclerView's internals (its RecyclerViewDataObserver) merged here, which can't compile against the served recyclerview
			final RecyclerView recyclerView = (RecyclerView) this.target;
			recyclerView.i(null);
			final androidx.recyclerview.widget.b_2 adapterHelper = recyclerView.j;
			if (itemCount >= 1) {

				final ArrayList ops = (ArrayList) adapterHelper.c;
				ops.add(adapterHelper.m(null, 1, positionStart, itemCount));
				adapterHelper.a |= 1;
				if (ops.size() == 1) {
					this.scheduleUpdate();
				}
			}
*/
			return;
		}
		default:
		{
			this.onChanged();
			return;
		}
	}
	}

	@Override
	public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {switch (this.kind) { case 1:
		{

/* Left out: RecyclerView's internals (its RecyclerViewDataObserver) merged here, which can't compile against the served recyclerview
			final RecyclerView recyclerView = (RecyclerView) this.target;
			recyclerView.i(null);
			final androidx.recyclerview.widget.b_2 adapterHelper = recyclerView.j;
			// A move onto the same position records nothing.
			if (fromPosition != toPosition) {

				final ArrayList ops = (ArrayList) adapterHelper.c;
				// For this op the last two arguments are the from and to positions, not a start
				// and a count.
				ops.add(adapterHelper.m(null, 8, fromPosition, toPosition));
				adapterHelper.a |= 8;
				if (ops.size() == 1) {
					this.scheduleUpdate();
				}
			}
*/
			return;
		} case 2:
		{
			this.onChanged();
			return;
		}
		default:
		{
			return;
		}
	}
	}

	@Override
	public final void onItemRangeRemoved(int positionStart, int itemCount) {switch (this.kind) { case 0:
		{
			((kotlin.jvm.functions.Function0) this.target).invoke();
			return;
		} case 1:
		{

/* Left out: RecyclerView's internals (its RecyclerViewDataObserver) merged here, which can't compile against the served recyclerview
			final RecyclerView recyclerView = (RecyclerView) this.target;
			recyclerView.i(null);
			final androidx.recyclerview.widget.b_2 adapterHelper = recyclerView.j;
			if (itemCount >= 1) {

				final ArrayList ops = (ArrayList) adapterHelper.c;
				ops.add(adapterHelper.m(null, 2, positionStart, itemCount));
				adapterHelper.a |= 2;
				if (ops.size() == 1) {
					this.scheduleUpdate();
				}
			}
*/
			return;
		}
		default:
		{
			this.onChanged();
			return;
		}
	}
	}

	/**
	 * Posts the update runnable on the next animation frame only when I0, y and x all hold.
	 * Otherwise it sets F and requests a full layout.
	 */
/* Left out: RecyclerView's internals (its RecyclerViewDataObserver) merged here, which can't compile against the served recyclerview
	public void scheduleUpdate() {

		final RecyclerView recyclerView = (RecyclerView) this.target;

		if ((RecyclerView.I0 && recyclerView.y && recyclerView.x)) {
			recyclerView.postOnAnimation(recyclerView.n);
			return;
		}

		recyclerView.F = true;
		recyclerView.requestLayout();
	}

*/
}
