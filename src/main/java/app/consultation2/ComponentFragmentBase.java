/*
 * Gives a fragment a Hilt-style base: it wraps the framework context in a component-aware wrapper,
 * builds a FragmentComponentManager lazily and, on attach, looks up the generated component once
 * and casts it to ConsultationTabFragmentInjector. getContext, both onAttach overloads and
 * initHiltContext share the single hiltContext, which is created on first need and never replaced.
 * The injected flag keeps the lookup to one run even when both onAttach overloads fire.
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

public abstract class ComponentFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Built from the fragment's first host context and never reset afterwards, so later attaches
    * are checked against it rather than rebuilding it.
    */
   public ContextWrapper hiltContext;
   public boolean hasParentContext;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a manager published by another
    * thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;

   public ComponentFragmentBase() {
      this.injected = false;
   }

   public final void initHiltContext() {
      if (this.hiltContext == null) {
         this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
         this.hasParentContext = false;
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the second null test inside the lock stops two threads from each
      // creating a manager.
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
      // Before attach super.getContext() is null and hasParentContext is false, so callers get
      // null instead of a wrapper built over no context.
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
      // Both onAttach overloads can run for one attach; the flag lets only the first do the
      // component lookup.
      if (!this.injected) {
         this.injected = true;
         // Throws ClassCastException if the generated component does not implement
         // ConsultationTabFragmentInjector.
         ConsultationTabFragmentInjector injector = (ConsultationTabFragmentInjector) this.generatedComponent();
         ConsultationTabFragment fragment = (ConsultationTabFragment) this;
         // the injector has no members to set
         injector.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the cloned inflater receive the component-aware wrapper as their
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // On a first attach hiltContext is null and the test passes; on a later attach the wrapper's
      // activity must be the very same instance, or checkState fails with the message below.
      if (this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      ViewUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initHiltContext();
      if (!this.injected) {
         this.injected = true;
         ConsultationTabFragmentInjector injector = (ConsultationTabFragmentInjector) this.generatedComponent();
         ConsultationTabFragment fragment = (ConsultationTabFragment) this;
         // the injector has no members to set
         injector.getClass();
      }

   }
}
