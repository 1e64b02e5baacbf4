package bindings;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The lazy holder of a screen's view model (the patient landing's LandingVM): androidx's
 * ViewModelLazy from the view-model class and the store, factory and creation-extras producers.
 * It is also the image viewer's binding (ImageZoomActivity): root, the single image, the strip of
 * items (mbImageForward), the play icon (mbImageBack) and the full-screen pager.
 */
public final class ViewModelLazy implements Lazy<ViewModel> {

    private final Lazy<ViewModel> viewModel;
    public final android.view.View root;
    public final android.view.View zoomImageView;
    public final android.view.View mbImageForward;
    public final android.view.View mbImageBack;
    public final android.view.View imageThumbnailRecyclerView;

    public ViewModelLazy(android.view.View root, android.view.View zoomImageView, android.view.View container,
            android.view.View mbImageForward, android.view.View mbImageBack, android.view.View imageThumbnailRecyclerView) {
        this.viewModel = null;
        this.root = root;
        this.zoomImageView = zoomImageView;
        this.mbImageForward = mbImageForward;
        this.mbImageBack = mbImageBack;
        this.imageThumbnailRecyclerView = imageThumbnailRecyclerView;
    }

    @SuppressWarnings("unchecked")
    public ViewModelLazy(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer,
            Function0 extrasProducer) {
        this.viewModel = new androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer, factoryProducer,
                extrasProducer);
        this.root = null;
        this.zoomImageView = null;
        this.mbImageForward = null;
        this.mbImageBack = null;
        this.imageThumbnailRecyclerView = null;
    }

    @Override
    public ViewModel getValue() {
        return viewModel.getValue();
    }

    @Override
    public boolean isInitialized() {
        return viewModel.isInitialized();
    }
}
