package app.injection;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import javax.inject.Provider;

public final class ObjectProvider implements Provider {

    @Override
    public final Object get() {
        // Returns a new retained lifecycle on every call. Any reuse comes from the wrapper in
        // ComponentImpl.
        return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
}
