/*
 * Acts as the Hilt-style base for ConsultationAssignToDoctorFragment: it lazily creates a
 * FragmentComponentManager, wraps the fragment's context and layout inflater in component-aware
 * wrappers, and fetches the generated component once on attach. Every route to a context, whether
 * getContext or either onAttach overload, goes through initHiltContext, so one wrapper serves the
 * instance's whole life. The injected flag stops the second onAttach overload from repeating the
 * lookup.
 */
package app.consultation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseFragment;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.ContextWrapper;

public abstract class InjectableFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Set once from the first host context and kept, which is what the activity check in
    * onAttach(Activity) compares against.
    */
   public ContextWrapper hiltContext;
   public boolean hasParentContext;
   /**
    * Volatile so threads that skip the lock in generatedComponent still see a fully published
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;

   public InjectableFragmentBase() {
      this.injected = false;
   }

   public final void initHiltContext() {
      if (this.hiltContext == null) {
         // Must run after the fragment has a host; before that super.getContext() is null.
         this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
         this.hasParentContext = false;
      }
   }

   @Override
   public final Object generatedComponent() {
      // Checked again under componentLock so that concurrent first calls share a single manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null while detached rather than wrapping a null context.
      if (super.getContext() == null && !this.hasParentContext) {
         return null;
      } else {
         this.initHiltContext();
         return this.hiltContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initHiltContext();
      // The flag is shared by both onAttach overloads, so the cast and lookup happen on the first
      // attach only.
      if (!this.injected) {
         this.injected = true;
         // The cast throws ClassCastException unless the generated component implements
         // ConsultationAssignToDoctorFragmentInjector.
         ConsultationAssignToDoctorFragmentInjector injector = (ConsultationAssignToDoctorFragmentInjector) this.generatedComponent();
         ConsultationAssignToDoctorFragment fragment = (ConsultationAssignToDoctorFragment) this;
         // the injector has no members to set
         injector.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflation through this fragment uses the component-aware wrapper rather than the plain
      // inflater context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // A null hiltContext means this is the first attach; otherwise the activity found through
      // the wrapper must be identical to the new one, or checkState fails.
      if (this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      ViewUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initHiltContext();
      if (!this.injected) {
         this.injected = true;
         ConsultationAssignToDoctorFragmentInjector injector = (ConsultationAssignToDoctorFragmentInjector) this.generatedComponent();
         ConsultationAssignToDoctorFragment fragment = (ConsultationAssignToDoctorFragment) this;
         // the injector has no members to set
         injector.getClass();
      }

   }
}
