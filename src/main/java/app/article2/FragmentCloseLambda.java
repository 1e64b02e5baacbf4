/*
 * Gives ArticleEditFragment a no-argument callback with two uses: its constructor uses classId 1
 * to hand out the fragment for the view-model owner state, and showSavedAndExit runs classId 0
 * after its delay.
 */
package app.article2;

import android.app.Activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Class 0 closes the hosting activity with an OK result; otherwise returns the fragment.
public final class FragmentCloseLambda extends Lambda implements Function0 {
    public final int classId;
    public final ArticleEditFragment fragment;

    public FragmentCloseLambda(ArticleEditFragment fragment, int classId) {
        super(0);
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                ArticleEditFragment articleEditFragment = this.fragment;
                Activity activity = articleEditFragment.getActivity();
                // The activity is read again before each call. Nothing happens when there is none
                // or when it is already finishing, and -1 is Activity.RESULT_OK.
                if (activity != null && !activity.isFinishing()) {
                    Activity activity2 = articleEditFragment.getActivity();
                    if (activity2 != null) {
                        activity2.setResult(-1);
                    }
                    Activity activity3 = articleEditFragment.getActivity();
                    if (activity3 != null) {
                        activity3.finish();
                    }
                }
                break;
            default:
                return this.fragment;
        }
        return unit;
    }
}
