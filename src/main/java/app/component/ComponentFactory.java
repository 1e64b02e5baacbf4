package app.component;

import android.content.Context;

import app.injection.SingletonComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Makes the app's singleton component the first time the Application asks for it. */
public final class ComponentFactory implements ComponentSupplier {

    private final Context application;

    public ComponentFactory(Context application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new SingletonComponent(new ApplicationContextModule(application));
    }
}
