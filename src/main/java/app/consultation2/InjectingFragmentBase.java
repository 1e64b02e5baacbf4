package app.consultation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.SignInManager;
import components.GeneratedComponentManager;
import core.AppComponent;
import core.BaseFragment;
import app.injection.MainComponent;
import app.read.options.ViewUtils;
import injection.FragmentComponentManager;
import injection.HiltFragmentContextWrapper;
import app.media.AudioPlayerController;
import app.ui.util.CoroutineUtils;
import util.ContextUtils;

/**
 * Hilt base for ConsultFragment. The casts in injectFragmentMembers assume this
 * instance is that fragment and that the generated component is also a MainComponent.
 */
public abstract class InjectingFragmentBase extends BaseFragment implements GeneratedComponentManager {
   public HiltFragmentContextWrapper hiltContext;
   public boolean hasParentContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected;

   public InjectingFragmentBase() {
      this.injected = false;
   }

   public final void initHiltContext() {
      // Created once; hasParentContext reflects the context seen on the first call only.
      if (this.hiltContext == null) {
         this.hiltContext = new HiltFragmentContextWrapper(super.getContext(), this);
         this.hasParentContext = ContextUtils.hasParent(super.getContext());
      }
   }

   /**
    * Runs once per instance: signInManager comes from the app component's provider, and a new
    * AudioPlayerController is built on the context that component provides. A later reattach keeps
    * both objects.
    */
   public final void injectFragmentMembers() {
      if (!this.injected) {
         this.injected = true;
         ConsultationDetailFragment_GeneratedInjector injector = (ConsultationDetailFragment_GeneratedInjector) this.generatedComponent();
         ConsultFragment fragment = (ConsultFragment) this;
         MainComponent component = (MainComponent) injector;
         fragment.signInManager = (SignInManager) component.appComponent.signInManagerProvider.get();
         fragment.audioPlayerController = new AudioPlayerController(AppComponent.provideContext(component.appComponent));
      }

   }

   @Override
   public final Object generatedComponent() {
      // The volatile field plus the lock makes only one manager per fragment; createComponent is
      // still called each time.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.createComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null while detached, unless a parent context was recorded when the wrapper was
      // first created.
      if (super.getContext() == null && !this.hasParentContext) {
         return null;
      } else {
         this.initHiltContext();
         return this.hiltContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return CoroutineUtils.withHiltFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initHiltContext();
      this.injectFragmentMembers();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new HiltFragmentContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // Rejects reattaching to another activity while still holding a wrapper for the old one.
      if (this.hiltContext == null || FragmentComponentManager.activityOf(this.hiltContext) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      ViewUtils.checkArgument(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initHiltContext();
      this.injectFragmentMembers();
   }
}
