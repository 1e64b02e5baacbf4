package app.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.button.MaterialButton;

import app.consultation2.ConsultationTabFragment;
import app.ui.binding.ListScreenViewBinding;
import app.ui.util.CoroutineUtils;
import com.google.android.material.badge.BadgeDrawable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
// Left out (only the left-out case 1 uses it): import runnables.PairRunnable;

/**
 * listenerId picks the behaviour, and the meaning of first, second and third depends on that case.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int listenerId;
    public final Object first;
    public final Object second;
    public final Object third;

    public LayoutListener(Object obj, Object obj2, Object obj3, int i) {
        this.listenerId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.listenerId) {
            case 0:
                ConsultationListFragment articleDetailFragment = (ConsultationListFragment) this.third;
                ListScreenViewBinding listScreenViewBinding = (ListScreenViewBinding) this.second;
                // Badge errors are logged instead of thrown so a failure cannot break the layout
                // pass.
                try {
                    BadgeDrawable badge = articleDetailFragment.loaderHelper;
                    Intrinsics.checkNotNull(badge);
                    View anchor = (MaterialButton) listScreenViewBinding.searchView;
                    CoroutineUtils.attachBadge(badge, anchor, listScreenViewBinding.cardView);
                    anchor.getOverlay().add(badge);
                } catch (Throwable th) {
                    CoroutineUtils.logError(th);
                }
                Ref.IntRef intRef = (Ref.IntRef) this.first;
                int i = intRef.element;
                intRef.element = i + 1;
                // The counter is read before its increment, so passes see 0, 1 and 2, and the
                // listener is removed on the third pass.
                if (i > 1) {
                    ((MaterialButton) listScreenViewBinding.searchView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            /* Left out: library internals (a one-shot layout listener that runs a runnables.PairRunnable, the merged runnable whose known cases are androidx core's ActivityRecreator internals, see TaskRunnable); no app code adds kind 1
            case 1:
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) this.first;
                // A ViewTreeObserver that is no longer alive throws on removal, so the view's
                // current observer is used instead.
                if (!viewTreeObserver.isAlive()) {
                    viewTreeObserver = ((View) this.second).getViewTreeObserver();
                }
                // Removed before running so the runnable fires only once.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                ((PairRunnable) this.third).run();
                return;
            */
            default:
                // The counter rises twice per pass. First pass: it reads 0 and 1, so nothing is
                // attached or removed. Second pass: it reads 2 and 3, so the badge is attached and
                // the listener removed.
                Ref.IntRef intRef2 = (Ref.IntRef) this.first;
                int i2 = intRef2.element;
                intRef2.element = i2 + 1;
                ListScreenViewBinding listScreenViewBinding2 = (ListScreenViewBinding) this.second;
                if (i2 >= 1) {
                    ConsultationTabFragment consultationTabFragment = (ConsultationTabFragment) this.third;
                    try {
                        BadgeDrawable badge2 = consultationTabFragment.progressDrawable;
                        Intrinsics.checkNotNull(badge2);
                        View anchor2 = (MaterialButton) listScreenViewBinding2.searchView;
                        CoroutineUtils.attachBadge(badge2, anchor2, listScreenViewBinding2.cardView);
                        anchor2.getOverlay().add(badge2);
                    } catch (Throwable th2) {
                        CoroutineUtils.logError(th2);
                    }
                }
                int i3 = intRef2.element;
                intRef2.element = i3 + 1;
                if (i3 > 1) {
                    ((MaterialButton) listScreenViewBinding2.searchView).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
        }
    }
}
