/*
 * Root of the injection graph. It holds the application module and three memoized services, builds
 * a new retained component on each request, and hands out weak references to the application.
 */
package app.injection;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import java.lang.ref.WeakReference;
import javax.inject.Provider;

public final class SingletonComponent implements ApplicationInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final ApplicationContextModule applicationModule;

    /**
     * Field initializers run before the constructor body, so the ServiceProviders built below
     * already receive a non-null reference to this component.
     */
    public final SingletonComponent singletonComponent = this;

    public final Provider clientProvider;

    public final Provider apiProvider;

    public final Provider repositoryProvider;

    public SingletonComponent(ApplicationContextModule applicationModule) {
        this.applicationModule = applicationModule;
        // DoubleCheck memoizes each provider: the first get() builds the service, and every later
        // get() returns that same instance. Provider 2 calls apiProvider.get() only inside its own
        // get(), so the order of these three assignments does not matter once construction has
        // finished.
        this.clientProvider = DoubleCheck.provider(new ServiceProvider(singletonComponent, 0));
        this.apiProvider = DoubleCheck.provider(new ServiceProvider(singletonComponent, 1));
        this.repositoryProvider = DoubleCheck.provider(new ServiceProvider(singletonComponent, 2));
    }

    public static WeakReference weakRef(SingletonComponent singletonComponent) {
        // Throws ClassCastException if the module's application is not a BaseApplication. Each
        // call returns a new WeakReference to the same application object.
        BaseApplication weakRef = (BaseApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule);
        if (weakRef == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return new WeakReference(weakRef);
    }

    /** Each activity's retained component, made when the activity first asks for one. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build() call makes a new ComponentImpl over this same singleton graph.
        return () -> new ComponentImpl(singletonComponent);
    }
}
