/*
 * Runs an action once, just before a view's next draw, then unregisters itself. If the view
 * detaches first, it unregisters without running the action. It tracks the ViewTreeObserver it was
 * added to.
 */
package app.view.tree;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
	public final View view ;
	public final Runnable action;
	public ViewTreeObserver observer;


	public OneShotPreDrawListener(View view, Runnable action) {
		this.view = view;
		this.observer = view.getViewTreeObserver();
		this.action= action;
	}
	public static void install(View view, Runnable runnable) {
		if (view == null) {
			throw new NullPointerException("view == null");
		} else {
			OneShotPreDrawListener listener = new OneShotPreDrawListener(view ,runnable);
			view.getViewTreeObserver().addOnPreDrawListener(listener);
			view.addOnAttachStateChangeListener(listener);
		}
	}

	/**
	 * A stored observer that is no longer alive has been replaced, so removal goes to the view's
	 * current one; returning true lets the draw proceed.
	 */
	public final boolean onPreDraw() {
		if (this.observer.isAlive()) {
			this.observer.removeOnPreDrawListener(this);
		} else {
			this.view.getViewTreeObserver().removeOnPreDrawListener(this);
		}

		this.view.removeOnAttachStateChangeListener(this);
		action.run();
		return true;
	}

	public final void onViewAttachedToWindow(View v) {
		// Attaching can give the view a new observer, which is kept so later removal reaches it.
		this.observer = v.getViewTreeObserver();
	}

	public final void onViewDetachedFromWindow(View v) {
		if (this.observer.isAlive()) {
			this.observer.removeOnPreDrawListener(this);
		} else {
			this.view.getViewTreeObserver().removeOnPreDrawListener(this);
		}

		this.view.removeOnAttachStateChangeListener(this);
	}
}
