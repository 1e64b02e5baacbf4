/*
 * Serves two separate uses. The six-view constructor fills the splash screen's view fields, while
 * the four-producer constructor fills only the view-model delegate and leaves the views null.
 */
package binding;

import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The splash screen's view binding, and the lazy holder of its view model (R8 merged both roles
 * into one name).
 */
public final class SplashBinding implements Lazy<ViewModel> {

    public View firstButton;
    public View secondButton;
    public View root;
    public View versionText;
    public View lottieView;
    public View videoView;

    private Lazy<ViewModel> viewModel;

    public SplashBinding(View firstButton, View secondButton, View root, View versionText, View lottieView,
            View videoView) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.root = root;
        this.versionText = versionText;
        this.lottieView = lottieView;
        this.videoView = videoView;
    }

    @SuppressWarnings("unchecked")
    public SplashBinding(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer,
            Function0 extrasProducer) {
        // androidx's ViewModelLazy resolves the view model on the first getValue, calling the
        // store, factory and extras producers at that point rather than here.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public ViewModel getValue() {
        // Only instances built by the producer constructor have a delegate to forward to.
        return viewModel.getValue();
    }

    @Override
    public boolean isInitialized() {
        return viewModel.isInitialized();
    }
}
