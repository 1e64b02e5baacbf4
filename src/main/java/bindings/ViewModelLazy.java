package bindings;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The lazy holder of a screen's view model (the patient landing's LandingVM): androidx's
 * ViewModelLazy from the view-model class and the store, factory and creation-extras producers.
 */
public final class ViewModelLazy implements Lazy<ViewModel> {

    private final Lazy<ViewModel> viewModel;

    @SuppressWarnings("unchecked")
    public ViewModelLazy(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer,
            Function0 extrasProducer) {
        this.viewModel = new androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer, factoryProducer,
                extrasProducer);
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
