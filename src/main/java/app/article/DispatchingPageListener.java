package app.article;

import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;

import app.ui.binding.ScreenViewBinding;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;
/* Left out: viewpager2's internals (FragmentStateAdapter's FragmentMaxLifecycleEnforcer, package-private in the served library), the import of kind 1's target
import pageradapter.PageStateUpdater;
*/

public final class DispatchingPageListener extends OnPageChangeCallback {
    // 0: updates the page indicator, 1: refreshes the page state, 2: forwards to a list of callbacks.
    public final int kind;

    /**
     * Holds a ScreenViewBinding, a PageStateUpdater or the callback list, matching kind. A
     * mismatched pair fails with ClassCastException on dispatch.
     */
    public final Object target;

    public DispatchingPageListener(Object screenViewBinding, int i) {
        super();
        this.kind = i;
        this.target = screenViewBinding;
    }

    /**
     * Kind 2, starting with an empty list with room for three callbacks.
     */
    public DispatchingPageListener() {
        super();
        this.kind = 2;
        this.target = new ArrayList(3);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (kind) {
            /* Left out: viewpager2's internals: kind 1 is FragmentStateAdapter's FragmentMaxLifecycleEnforcer callback (updateFragmentMaxLifecycle(false)), package-private in the served library; nothing builds kind 1
            case 1:
                ((PageStateUpdater) target).update(false);
                return;
            */
            case 2:
                // The list must not change during dispatch, including from inside a callback. Such
                // a change surfaces as IllegalStateException with the original exception kept as
                // cause.
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((OnPageChangeCallback) it.next()).onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e2) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e2);
                }
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        switch (kind) {
            case 0:
                ((PageIndicatorView) ((ScreenViewBinding) target).divider).setSelected(i);
                return;
            case 2:
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((OnPageChangeCallback) it.next()).onPageScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e2) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e2);
                }
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (kind) {
            // Same refresh with false as in a.
            /* Left out: viewpager2's internals (kind 1, as in onPageScrollStateChanged)
            case 1:
                ((PageStateUpdater) target).update(false);
                return;
            */
            case 2:
                try {
                    Iterator it = ((ArrayList) this.target).iterator();
                    while (it.hasNext()) {
                        ((OnPageChangeCallback) it.next()).onPageSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e2) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e2);
                }
        }
    }
}
