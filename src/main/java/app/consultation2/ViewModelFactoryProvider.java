/*
 * SymptomFormFragment passes one of these as part of building its ConsultationSymptomVM delegate,
 * giving it the same owner lazy its store lambdas use. Invoking it forces that lazy, so the owner
 * is resolved by the first call if it has not been already.
 */
package app.consultation2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the store owner's default factory, falling back to the fragment's own.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
   public final int type;
   public final Fragment owner;
   /**
    * Held as Object and cast back to Lazy in invoke. The value it yields must be a
    * ViewModelStoreOwner, or the cast throws.
    */
   public final Object viewModelStoreLazy;

   public ViewModelFactoryProvider(Fragment owner, Lazy viewModelStoreLazy, int type) {
      super(0);
      this.type = type;
      this.owner = owner;
      this.viewModelStoreLazy = viewModelStoreLazy;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         case 0: {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) this.viewModelStoreLazy).getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            // A store owner without a default factory, or one that returns null, falls through to
            // the fragment. A plain ViewModelStoreOwner, for example, gets
            // owner.getDefaultViewModelProviderFactory(), which in SymptomFormFragment is the
            // CoroutineUtils-wrapped factory.
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
               factoryOwner = null;
            }

            ViewModelProvider.Factory factory;
            if (factoryOwner != null) {
               factory = factoryOwner.getDefaultViewModelProviderFactory();
               if (factory != null) {
                  return factory;
               }
            }

            factory = this.owner.getDefaultViewModelProviderFactory();
            return factory;
         }
         default: {
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((Lazy) this.viewModelStoreLazy).getValue();
            HasDefaultViewModelProviderFactory factoryOwner;
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
               factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
               factoryOwner = null;
            }

            ViewModelProvider.Factory factory;
            if (factoryOwner != null) {
               factory = factoryOwner.getDefaultViewModelProviderFactory();
               if (factory != null) {
                  return factory;
               }
            }

            factory = this.owner.getDefaultViewModelProviderFactory();
            return factory;
         }
      }
   }
}
