package app.injection;

import android.app.Application;
import android.content.Context;
import app.component.ComponentFactory;
import app.ui.base.AppContext;

public abstract class BaseApplication extends Application
	implements D6.b_2 {
	public boolean initialized = false;
	public final B6.g_2 componentManager =
		new B6.g_2(new ComponentFactory(this));

	@Override
	public final Object a() {
		return componentManager.a();
	}


	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	public final void initAppLibs() {
		// The framework onCreate runs before AppContext is attached.
		super.onCreate();
		AppContext.attach(this);
	}

	@Override
	public void onCreate() {
		// The component is fetched only on the first call. initAppLibs runs on every call.
		if (!initialized) {
			initialized = true;
			// Both casts throw ClassCastException unless the component is an AppComponent and this
			// is the named Application subclass.
			AppComponent component = (AppComponent) componentManager.a();
			com.solletor.tabibipatients.base.Application application =
				(com.solletor.tabibipatients.base.Application)this;
			component.getClass();
		}
		initAppLibs();
	}
}
