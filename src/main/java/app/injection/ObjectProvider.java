package app.injection;

public final class ObjectProvider implements l7.a_2 {

    @Override
    public final Object get() {
        // Returns a new A6.g_2 on every call. Any reuse comes from the wrapper in ComponentImpl.
        return new A6.g_2();
    }
}
