/*
 * Builds one of three application-wide services, chosen by a fixed switch number.
 * SingletonComponent wraps each ServiceProvider in DoubleCheck, so the chosen service is built
 * once and then reused.
 */
package app.injection;

import app.auth.CloudDataSource;
import app.auth.SignInManager;
import app.discussion.ConsultationRepository;
import javax.inject.Provider;

public final class ServiceProvider implements Provider {
    public final SingletonComponent singleton;

    public final int switchId;

    public ServiceProvider(SingletonComponent singleton, int switchId) {
        this.singleton = singleton;
        this.switchId = switchId;
    }

    @Override
    public final Object get() {
        int i10 = switchId;
        if (i10 == 0) {
            return new SignInManager(SingletonComponent.weakRef(singleton));
        }
        if (i10 == 1) {
            return new CloudDataSource();
        }
        if (i10 == 2) {
            // Takes the memoized CloudDataSource from apiProvider, so this repository and every
            // other repository built on apiProvider share one data source.
            return new ConsultationRepository((CloudDataSource) singleton.apiProvider.get());
        }
        // Any number other than 0, 1 or 2 ends here, and the AssertionError carries that number.
        throw new AssertionError(switchId);
    }
}
