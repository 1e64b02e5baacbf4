/*
 * Hilt application base that builds its component once and then runs the app-wide setup. The
 * component comes from componentManager, which is built over a ComponentFactory for this
 * application. On the first call only, onCreate casts that component to ApplicationInjector, and
 * initAppLibs then runs Application.onCreate and attaches this application to AppContext.
 */
package app.injection;

import android.app.Application;
import android.content.Context;
import app.component.ComponentFactory;
import app.ui.base.AppContext;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application
	implements GeneratedComponentManager {
	/**
	 * Set on the first onCreate, so the component block never runs twice for this instance.
	 */
	public boolean initialized = false;
	public final ApplicationComponentManager componentManager =
		new ApplicationComponentManager(new ComponentFactory(this));

	@Override
	public final Object generatedComponent() {
		return componentManager.generatedComponent();
	}


	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	public final void initAppLibs() {
		// Application.onCreate runs here, after the one-time component block, not at the top of
		// onCreate.
		super.onCreate();
		AppContext.attach(this);
	}

	@Override
	public void onCreate() {
		if (!initialized) {
			initialized = true;
			// Both casts throw ClassCastException unless the component is an ApplicationInjector and
			// this is the named Application subclass.
			ApplicationInjector component = (ApplicationInjector) componentManager.generatedComponent();
			com.solletor.tabibipatients.base.Application application =
				(com.solletor.tabibipatients.base.Application)this;
			component.getClass();
		}
		// Runs on every onCreate call, whether or not the guarded block ran.
		initAppLibs();
	}
}
