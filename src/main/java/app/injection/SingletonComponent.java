package app.injection;

import java.lang.ref.WeakReference;

public final class SingletonComponent implements ApplicationInjector, y6.a_2, B6.d_2, D6.a_2 {
    public final C6.a_2 applicationModule;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when the three providers below receive it.
     */
    public final SingletonComponent singletonComponent = this;

    public final l7.a_2 clientProvider;

    public final l7.a_2 apiProvider;

    public final l7.a_2 repositoryProvider;

    public SingletonComponent(C6.a_2 applicationModule) {
        this.applicationModule = applicationModule;
        this.clientProvider = E6.a_2.a(new ServiceProvider(singletonComponent, 0));
        this.apiProvider = E6.a_2.a(new ServiceProvider(singletonComponent, 1));
        this.repositoryProvider = E6.a_2.a(new ServiceProvider(singletonComponent, 2));
    }

    /**
     * Throws NullPointerException when applicationModule.a is null. The WeakReference does not
     * keep the BaseApplication from being collected.
     */
    public static WeakReference weakRef(SingletonComponent singletonComponent) {
        BaseApplication weakRef = singletonComponent.applicationModule.a;
        if (weakRef == null)
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return new WeakReference(weakRef);
    }
}
