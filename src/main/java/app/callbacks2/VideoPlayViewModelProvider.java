/*
 * Returns one of the activity's view-model objects, chosen by the kind fixed at construction: the
 * default provider factory for 0, the view model store for 1, and the default creation extras for
 * any other kind.
 */
package app.callbacks2;

import androidx.lifecycle.ViewModelStore;

import com.solletor.tabibipatients.VideoPlayActivity;

import viewmodel.CreationExtras;

import functions.Function0;
import runtime.Base;
import runtime.Intrinsics;

/**
 * Supplies the view model factory, store or creation extras of a {@link VideoPlayActivity}, selected by {@link #kind}.
 */
public final class VideoPlayViewModelProvider extends Base implements Function0 {

    public final int kind;

    public final VideoPlayActivity activity;

    public VideoPlayViewModelProvider(VideoPlayActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Unlike the other two branches, this one returns the factory without a null
                // check.
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                // A null store fails here with an exception instead of being returned.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            // Any kind other than 0 or 1 lands here, so 2 and 7 both yield the extras.
            default:
                CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
