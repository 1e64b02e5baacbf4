/*
 * Serves as the Hilt-style base for ConsultFragment, building the fragment's component lazily and
 * filling its fields the first time it attaches. Either onAttach overload first sets up the shared
 * context wrapper, then calls injectFragmentMembers, which reads the singleton component to set
 * auth and to create audioPlayerController. Inflation and getContext use the same component-aware
 * wrapper, and the injected flag limits field injection to one run per instance.
 */
package app.consultation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.SignInManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.injection.BaseFragment;
import app.injection.MainComponent;
import app.read.options.ViewUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.ui.util.CoroutineUtils;

/**
 * Hilt base for ConsultFragment. The casts in injectFragmentMembers assume this
 * instance is that fragment and that the generated component is also a MainComponent.
 */
public abstract class InjectingFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
   /**
    * Created on first need from the host context and never replaced, so the activity check in
    * onAttach(Activity) compares against the first host.
    */
   public ContextWrapper hiltContext;
   public boolean hasParentContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;

   public InjectingFragmentBase() {
      this.injected = false;
   }

   public final void initHiltContext() {
      if (this.hiltContext == null) {
         this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Always false here, so getContext returns null whenever the framework context is null.
         this.hasParentContext = false;
      }
   }

   public final void injectFragmentMembers() {
      // Set before the casts, so a failing cast does not cause a retry on the next onAttach.
      if (!this.injected) {
         this.injected = true;
         ConsultationDetailFragmentInjector injector = (ConsultationDetailFragmentInjector) this.generatedComponent();
         ConsultFragment fragment = (ConsultFragment) this;
         MainComponent component = (MainComponent) injector;
         // auth is taken from the singleton component's clientProvider and cast to SignInManager.
         fragment.auth = (SignInManager) component.singletonComponent.clientProvider.get();
         // A new RealtimeDbSource is built on each injection, holding only a weakRef of the
         // singleton component.
         fragment.audioPlayerController = new app.media.RealtimeDbSource(app.injection.SingletonComponent.weakRef(component.singletonComponent));
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking over the volatile field keeps concurrent first callers to one
      // FragmentComponentManager.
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
      // While detached the framework context is null and no wrapper is built.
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
      // Runs after initHiltContext so the component lookup happens with the wrapper already in
      // place.
      this.injectFragmentMembers();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // First attach passes because hiltContext is null; on any later attach the wrapper's
      // activity must be the same instance, or checkState fails.
      if (this.hiltContext == null || FragmentComponentManager.findActivity(this.hiltContext) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      ViewUtils.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initHiltContext();
      // Shares the injected flag with onAttach(Context), so fields are set only once.
      this.injectFragmentMembers();
   }
}
