package app.injection;

import app.auth.CloudDataSource;
import app.auth.SignInManager;
// not in the build yet: import app.discussion.ConsultationRepository;
import javax.inject.Provider;

public final class ServiceProvider implements Provider {
    public final SingletonComponent singleton;

    public final int switchId;

    public ServiceProvider(SingletonComponent singleton, int switchId) {
        this.singleton = singleton;
        this.switchId = switchId;
    }

    /**
     * switchId picks the object: 0 gives a SignInManager, 1 a CloudDataSource, 2 a
     * ConsultationRepository. Any other id throws AssertionError carrying that id.
     */
    @Override
    public final Object get() {
        int i10 = switchId;
        if (i10 == 0) {
            return new SignInManager(SingletonComponent.weakRef(singleton));
        }
        if (i10 == 1) {
            return new CloudDataSource();
        }
        // not in the build yet: if (i10 == 2) {
            // not in the build yet: // Reads singleton.apiProvider when get() runs, so that field must already be assigned
            // not in the build yet: // by then.
            // not in the build yet: return new ConsultationRepository((CloudDataSource) singleton.apiProvider.get());
        // not in the build yet: }
        throw new AssertionError(switchId);
    }
}
