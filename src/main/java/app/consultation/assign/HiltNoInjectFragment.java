/*
 * Base fragment that lazily builds a FragmentComponentManager, serves a wrapped context, and on
 * first attach resolves its component as an AssignToDoctorFragmentEntryPoint. Both onAttach
 * overloads build the wrapper, then run the one-time step inline. That step casts but assigns
 * nothing, so a failing cast shows up as ClassCastException on attach.
 */
package app.consultation.assign;

import app.injection.BaseFragment;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltNoInjectFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Read without the lock in generatedComponent; volatile makes a published manager visible fully
   * built.
   */
  public volatile FragmentComponentManager componentManager;
  public ContextWrapper componentContext;
  public final Object componentManagerLock = new Object();
  public boolean hasBaseContext;
  public boolean injected = false;

  @Override
  public Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        // This second null check inside the lock stops two threads that both saw null from
        // creating two managers.
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached and the flag is unset, null is returned rather than the wrapper kept from an
    // earlier host.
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

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initContextWrapper();
    // The injected flag shares the one-time step between both onAttach overloads, so whichever
    // runs first does it.
    if (!this.injected) {
      this.injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      AssignToDoctorFragmentEntryPoint entryPoint =
          (AssignToDoctorFragmentEntryPoint) this.generatedComponent();
      AssignToDoctorFragment fragment = (AssignToDoctorFragment) this;
      entryPoint.getClass();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Layout inflation gets a clone bound to this fragment's wrapped context, not the host's plain
    // inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // componentContext is never reset to null here, so a reattach reuses the first wrapper.
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Set only when the wrapper is first built. It later decides whether getContext may still
      // return the wrapper.
      // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
      this.hasBaseContext = false;
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    boolean sameActivity = true;
    if (contextWrapper != null) {
      // A second attach to another activity makes sameActivity false before checkState sees it.
      if (FragmentComponentManager.findActivity(contextWrapper) != activity) {
        sameActivity = false;
      }
    }

    ViewUtils.checkState(
      sameActivity,
      "onAttach called multiple times with different Context! "
         + "Hilt Fragments should not be retained.");
    // The wrapper is built only after the activity check.
    this.initContextWrapper();
    if (!this.injected) {
      this.injected = true;
      // Nothing is injected; only the component and fragment types are checked.
      AssignToDoctorFragmentEntryPoint entryPoint =
          (AssignToDoctorFragmentEntryPoint) this.generatedComponent();
      AssignToDoctorFragment fragment = (AssignToDoctorFragment) this;
      entryPoint.getClass();
    }
  }
}
