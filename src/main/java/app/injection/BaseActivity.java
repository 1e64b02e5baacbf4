package app.injection;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.base.ActivityEventListener;
import app.ui.base.AppContext;
import app.ui.base.DelayedCallback;
import app.ui.base.EventBus;
import app.ui.util.UiHelpers;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public abstract class BaseActivity extends AppCompatActivity {
	public static final int defaultFlag;
	public BaseFragment drawerHandler;

/* Left out: AppCompat's delegate internals; the served AppCompatActivity does this work
	@NonNull
	@Override
	public final h.k_2 f() {
		// Once created, the delegate is cached and returned on later calls.
		if(delegate != null) return delegate;
		if (this.f == null) {
			// reads the delegate's static default before the delegate is created
			h.H_2 nightModeDefault = h.k_2.f;
			this.f = new h.z_2(this, null, this, this);
		}
		// Wraps the shared f in h.J_2 and caches the wrapper in delegate.
		h.J_2 delegate = new h.J_2(this.f);
		this.delegate = delegate;
		return this.delegate;
	}

	public h.J_2 delegate;

*/
	public BaseActivity() {
		super();
/* Left out: AppCompat's delegate internals; the served AppCompatActivity does this work

		this.getSavedStateRegistry().c(
			"androidx:appcompat",
			new DelegateStateProvider(this));

		addOnContextAvailableListener(new ActivityBackCallback(
			this,
			5));
*/
	}

	public final void setLightStatusBar() {
		Window w = getWindow();
		View v = w.getDecorView();
		// Replaces every system UI flag on the decor view with this single flag, so flags set
		// earlier are cleared.
		v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}

	public void beforeContentSet() {
	}

	public void afterContentSet() {
	}

	public final void runDelayed(final long delay, final Function0 action) {
		// new Handler() binds to the calling thread's Looper. Call this from a thread with a
		// Looper; the action runs there after delay milliseconds.
		final Handler handler = new Handler();
		handler.postDelayed( new DelayedCallback(action,0), delay);
	}

	@NonNull
	public final Bundle getLaunchExtras() {
		Intent intent = this.getIntent();
		Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
		Bundle extras = intent.getExtras();
		// Never null: an activity launched without extras gets an empty Bundle.
		return extras != null ? extras : new Bundle();
	}

	public void onViewReady() {}

	public final void startConsultation(final Pair... data) {
		Bundle bundle = new Bundle();
		// Each first must be a String. The typed checks come before Serializable because Integer,
		// String and Double are themselves Serializable.
		for(Pair like: data) {
			Object t = like != null ? like.getSecond() : null;
			if( t instanceof Integer ) {
				bundle.putInt((String) like.getFirst(), ((Integer)t).intValue());
			}
			else if( t instanceof String ) {
				bundle.putString((String) like.getFirst(), (String)t);
			}
			else if( t instanceof Float) {
				bundle.putFloat((String) like.getFirst(), ((Float)t).floatValue());
			}
			else if( t instanceof Double) {
				bundle.putDouble((String) like.getFirst(), ((Double)t).doubleValue());
			}
			else if( t instanceof Serializable) {
				bundle.putSerializable((String) like.getFirst(), (Serializable)t);
			}
			else {
				// A null entry, a null second, or an unlisted type ends up here and throws.
				throw new IllegalArgumentException(
					"---- error ----- " + (t != null ? t.getClass() : null) + " is not handled type." +
						"instead use basic startActivity with Intent.");
			}
		}

		Intent intent = new Intent(
			this,
			ConsultationActivity.class);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	static {
		defaultFlag = 0;
	}

	@Override
	public void onBackPressed() {
		BaseFragment baseFragment = drawerHandler;
		// Back goes to the superclass only when there is no drawerHandler or it did not handle the
		// press.
		if( baseFragment == null ||
			!baseFragment.isBackHandled() ) {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WeakReference appContextRef = AppContext.contextRef;
		// Attaches the Application, not this activity, so the stored context outlives the
		// activity.
		AppContext.attach(this.getApplication());

		// Only "ar", in any case, sets right-to-left. Every other language is left-to-right.
		if( UiHelpers.getCurrentLanguage( this ).equalsIgnoreCase("ar") ) {
			Window window = getWindow();
			Intrinsics.checkExpressionValueIsNotNull(window, "window");
			View decorView = window.getDecorView();
			Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
			decorView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
		else {
			Window window = getWindow();
			Intrinsics.checkExpressionValueIsNotNull(window, "window");
			View decorView = window.getDecorView();
			Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
			decorView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}

		EventBus.languageEvent.observe(
			this,
			new ActivityEventListener(this));
		// The hooks run after super.onCreate, in this order: afterContentSet runs before
		// beforeContentSet.
		onViewReady();
		afterContentSet();
		beforeContentSet();
	}
}
