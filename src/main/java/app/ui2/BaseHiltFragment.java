/*
 * Base fragment that lazily creates a component manager, wraps its context and layout inflater in
 * B6.i instances, and passes its default view model factory through Q5.b_2.H. Both onAttach
 * overloads first make sure the context wrapper exists, then run a step that happens once, guarded
 * by injected. Once attached, getContext returns the wrapper instead of the framework context.
 */
package app.ui2;

import app.base.BaseFragment;
import app.read.options.ViewUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment extends BaseFragment implements D6.b_2 {
    public boolean contextInjected;
    public volatile B6.g_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public B6.i componentContext;

    @Override
    public final Object a() {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // check under the lock keeps concurrent first callers from creating two managers.
      if (componentManager == null) {
        synchronized (lock) {
          if (componentManager == null) {
            componentManager = new B6.g_2(this);
          }
        }
      }
      return componentManager.a();
    }


    @Override
    public final void onAttach(Activity activity) {
      super.onAttach(activity);
      B6.i wrapper = componentContext;
      // Attaching again passes only when B6.g_2.c of the existing wrapper returns this same
      // activity; a different activity fails the check.
      ViewUtils.checkState(wrapper == null || B6.g_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContext();
      if (!injected) {
        injected = true;
        // Nothing is injected; the component is only null-checked.
        PayViewModelHost_GeneratedInjector injector = (PayViewModelHost_GeneratedInjector) a();
        PayViewModelHost host = (PayViewModelHost) this;
        injector.getClass();
      }
    }

    @Override
    public final void onAttach(Context context) {
      super.onAttach(context);
      initContext();
      if (!injected) {
        injected = true;
        // Nothing is injected; the component is only null-checked.
        PayViewModelHost_GeneratedInjector injector = (PayViewModelHost_GeneratedInjector) a();
        PayViewModelHost host = (PayViewModelHost) this;
        injector.getClass();
      }
    }
    public final void initContext() {
      // Created once, so later attaches keep the first wrapper and the flag computed with it.
      if (componentContext == null) {
        Context context = super.getContext();
        componentContext = new B6.i(context, this);
        contextInjected = w7.a_2.d(super.getContext());
      }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call builds a fresh B6.i around the inflater, unlike the single cached context
      // wrapper.
      return inflater.cloneInContext(new B6.i(inflater, this));
    }
  @Override
  public final Context getContext() {
    // Before attach, with no framework context and contextInjected false, this returns null
    // instead of creating a wrapper around a null context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    return Q5.b_2.H(this, superFactory);
  }

}
