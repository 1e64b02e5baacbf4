/*
 * Closes the article creation screen on request: type 0 sets result -1 (RESULT_OK) on the host
 * activity and finishes it, but only when an activity is attached and not already finishing. Any
 * other type does nothing except return the owning fragment.
 */
package app.article2;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public final class FinishAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int target;
    public final ArticleCreateFragment owner;

    public FinishAction(ArticleCreateFragment fragment, int type) {
        super(0);
        this.target = type;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.target) {
            case 0:
                Fragment fragment = this.owner;
                Activity activity = fragment.getActivity();
                if (activity != null && !activity.isFinishing()) {
                    // The activity is fetched again before each call instead of reusing the
                    // checked one, with a null check each time.
                    Activity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        activity2.setResult(-1);
                    }
                    Activity activity3 = fragment.getActivity();
                    if (activity3 != null) {
                        activity3.finish();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                return this.owner;
        }
    }
}
