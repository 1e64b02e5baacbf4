package app.injection;

public final class ComponentImpl implements B6.a_2, B6.f_2, D6.a_2 {


    public final ComponentImpl self = this;

    public final SingletonComponent singletonComponent;

    public final l7.a_2 objectProvider;

    public ComponentImpl(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The provider is wrapped once by E6.a_2.a at construction, and all later lookups go
        // through that wrapper.
        this.objectProvider = E6.a_2.a(new ObjectProvider());
    }

}
