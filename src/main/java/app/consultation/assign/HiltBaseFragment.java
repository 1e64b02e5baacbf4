/*
 * Base fragment that builds its dependency component lazily, wraps its context and injects fields
 * once. Either onAttach overload runs initContextWrapper and then injectFragment, which pulls the
 * component from generatedComponent. getContext and onGetLayoutInflater hand out the wrapped
 * context.
 */
package app.consultation.assign;

import app.injection.BaseFragment;
import app.injection.MainComponent;
import app.injection.SingletonComponent;
import app.auth.SignInManager;
import app.media.RealtimeDbSource;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;
import app.ui.chat.ChatFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager only after it is
   * fully built.
   */
  public volatile FragmentComponentManager componentManager;
  public ContextWrapper componentContext;
  public final Object componentManagerLock = new Object();
  public boolean hasBaseContext;
  public boolean injected = false;

  @Override
  public Object generatedComponent() {
    // Double-checked locking: the first caller creates the manager under componentManagerLock, and
    // later callers skip the lock.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // With a base context present, the wrapper is built on demand if onAttach has not yet done so,
    // then returned in place of the plain context.
    if (super.getContext() == null && !this.hasBaseContext) {
      return null;
    } else {
      this.initContextWrapper();
      return this.componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void injectFragment() {
    // The flag limits injection to one run, since both onAttach overloads call this method.
    if (!this.injected) {
      this.injected = true;
      // Works only when this is a ChatFragment and the component is a MainComponent.
      // Anything else throws ClassCastException here.
      app.ui.chat.ChatFragmentInjector mainComponent = (app.ui.chat.ChatFragmentInjector) this.generatedComponent();
      ChatFragment fragment = (ChatFragment) this;
      app.injection.MainComponent component = (app.injection.MainComponent) mainComponent;
      fragment.auth = (SignInManager) component.singletonComponent.clientProvider.get();
      // A new RealtimeDbSource is built on each injection from SingletonComponent.weakRef of the
      // singleton component.
      fragment.audio = new app.media.RealtimeDbSource(app.injection.SingletonComponent.weakRef(component.singletonComponent));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initContextWrapper();
    this.injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a context wrapped for this fragment, so inflated views get that
    // wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    if (this.componentContext == null) {
      // The wrapper is built only once, from the first host context; later attaches reuse it,
      // which is why onAttach(Activity) compares activities.
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded once, together with the wrapper. The served Hilt has no get-context fix flag, so
      // it stays false and getContext returns null once super.getContext is null.
      this.hasBaseContext = false;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    boolean sameActivity = true;
    if (contextWrapper != null) {
      // sameActivity turns false only when a wrapper already exists and its activity differs from
      // the one now attaching; on a first attach no wrapper exists yet.
      if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
        sameActivity = false;
      }
    }

    ViewUtils.checkState(
      sameActivity,
      "onAttach called multiple times with different Context! "
         + "Hilt Fragments should not be retained.");
    this.initContextWrapper();
    this.injectFragment();
  }
}
