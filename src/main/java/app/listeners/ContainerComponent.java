package app.listeners;

import app.auth.SignInManager;
import app.injection.MainComponent;

/**
 * Hilt base of the doctor's More tab (the same shape as messages.ContainerComponent): it injects
 * MoreFragment's tokenStore (the app's SignInManager).
 */
public abstract class ContainerComponent extends messages.ContainerFragment {

    @Override
    public void inject(Object component) {
        ((MoreFragment) this).tokenStore = (SignInManager) ((MainComponent) component).singletonComponent.clientProvider.get();
    }
}
