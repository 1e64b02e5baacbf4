package messages;

import app.auth.SignInManager;
import app.injection.MainComponent;

/**
 * Hilt base of the chat screen: as ContainerFragment, and it injects MessageChatFragment's
 * authManager (the app's SignInManager).
 */
public abstract class ContainerComponent extends ContainerFragment {

    @Override
    public void inject(Object component) {
        ((MessageChatFragment) this).authManager = (SignInManager) ((MainComponent) component).singletonComponent.clientProvider.get();
    }
}
