package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The lazy holder of an activity's view model (androidx ViewModelLazy): made on the first
 * getValue() from the store, factory and creation extras its producers give.
 */
public final class LazyViewModel implements Lazy<ViewModel> {

    private final Lazy<ViewModel> viewModel;

    @SuppressWarnings("unchecked")
    public LazyViewModel(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer,
            Function0 extrasProducer) {
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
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
