/*
 * Lazy suppliers for a view model lookup. Each instance resolves a ViewModelStoreOwner from its
 * Lazy and returns either that owner's view model store or its default creation extras. The id
 * given at construction picks which one; the same two bodies repeat across ids 0 to 15, and every
 * other id falls to default. The owner is fetched from the Lazy on every invoke, so the Lazy must
 * yield a ViewModelStoreOwner by then.
 */
package app.consultation.assign;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Even ids return the owner's default creation extras, odd ids up to 15 its view model store.
public final class ViewModelOwnerLambda extends Lambda implements Function0 {
  /**
   * Fixed at construction; only values 0 to 15 reach a named case.
   */
  public final int classId;
  /**
   * Held as Object and cast to kotlin.Lazy on every call, so passing anything but a Lazy fails
   * with ClassCastException at invoke.
   */
  public final Object ownerLazy;

  @Override
  public Object invoke() {
    switch (this.classId) {
      case 0:
        {
          ViewModelStoreOwner owner =
              (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
          // An owner that does not implement HasDefaultViewModelProviderFactory yields Empty
          // extras rather than null.
          HasDefaultViewModelProviderFactory hasDefault =
              owner instanceof HasDefaultViewModelProviderFactory
                  ? (HasDefaultViewModelProviderFactory) owner
                  : null;
          CreationExtras defaultExtras =
              hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : null;
          // Two fallbacks meet here: an owner without the interface and one that returns null
          // extras both give CreationExtras.Empty, so this branch never returns null.
          return defaultExtras != null ? defaultExtras : CreationExtras.Empty.INSTANCE;
        }
      case 1:
        {
          // Store lookups cast the owner directly without an instanceof test; an owner of another
          // type throws ClassCastException.
          ViewModelStore store =
              ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
          // A null store raises a NullPointerException naming owner.viewModelStore instead of
          // handing null to the caller.
          Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
          return store;
        }
      case 2:
        {
          ViewModelStoreOwner owner =
              (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
          HasDefaultViewModelProviderFactory hasDefault =
              owner instanceof HasDefaultViewModelProviderFactory
                  ? (HasDefaultViewModelProviderFactory) owner
                  : null;
          CreationExtras defaultExtras =
              hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : null;
          return defaultExtras != null ? defaultExtras : CreationExtras.Empty.INSTANCE;
        }
      case 3:
        {
          ViewModelStore store =
              ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
          return store;
        }
      // This body repeats in every even case and in default; changing how extras are chosen means
      // editing all of them, or ids would disagree.
      case 4:
        {
          ViewModelStoreOwner owner =
              (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
          HasDefaultViewModelProviderFactory hasDefault =
              owner instanceof HasDefaultViewModelProviderFactory
                  ? (HasDefaultViewModelProviderFactory) owner
                  : null;
          CreationExtras defaultExtras =
              hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : null;
          return defaultExtras != null ? defaultExtras : CreationExtras.Empty.INSTANCE;
        }
      // Same store lookup as case 1; ids 1 and 5 give identical results for the same Lazy.
      case 5:
        {
          ViewModelStore store =
              ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
          return store;
        }
      case 6:
        {
          ViewModelStoreOwner owner =
              (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
          HasDefaultViewModelProviderFactory hasDefault =
              owner instanceof HasDefaultViewModelProviderFactory
                  ? (HasDefaultViewModelProviderFactory) owner
                  : null;
          CreationExtras defaultExtras =
              hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : null;
          return defaultExtras != null ? defaultExtras : CreationExtras.Empty.INSTANCE;
        }
      case 7:
        {
          ViewModelStore store =
              ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
          return store;
        }
      // Nothing is cached here; each invoke asks the owner again, so a replaced store or new
      // extras on the owner show up on the next call.
      case 8:
        {
          ViewModelStoreOwner owner =
              (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
          HasDefaultViewModelProviderFactory hasDefault =
              owner instanceof HasDefaultViewModelProviderFactory
                  ? (HasDefaultViewModelProviderFactory) owner
                  : null;
          CreationExtras defaultExtras =
              hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : null;
          return defaultExtras != null ? defaultExtras : CreationExtras.Empty.INSTANCE;
        }
      // Example: an instance built with id 9 returns the store, and one built with id 8 returns
      // the extras, both from the same owner.
      case 9:
        {
          ViewModelStore store =
              ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
          return store;
        }
      case 10:
        {
          ViewModelStoreOwner owner =
              (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
          HasDefaultViewModelProviderFactory hasDefault =
              owner instanceof HasDefaultViewModelProviderFactory
                  ? (HasDefaultViewModelProviderFactory) owner
                  : null;
          CreationExtras defaultExtras =
              hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : null;
          return defaultExtras != null ? defaultExtras : CreationExtras.Empty.INSTANCE;
        }
      // The odd bodies repeat in the same way; a change to store retrieval must be copied to every
      // odd case up to 15.
      case 11:
        {
          ViewModelStore store =
              ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
          return store;
        }
      case 12:
        {
          ViewModelStoreOwner owner =
              (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
          HasDefaultViewModelProviderFactory hasDefault =
              owner instanceof HasDefaultViewModelProviderFactory
                  ? (HasDefaultViewModelProviderFactory) owner
                  : null;
          CreationExtras defaultExtras =
              hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : null;
          return defaultExtras != null ? defaultExtras : CreationExtras.Empty.INSTANCE;
        }
      case 13:
        {
          ViewModelStore store =
              ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
          return store;
        }
      case 14:
        {
          ViewModelStoreOwner owner =
              (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
          HasDefaultViewModelProviderFactory hasDefault =
              owner instanceof HasDefaultViewModelProviderFactory
                  ? (HasDefaultViewModelProviderFactory) owner
                  : null;
          CreationExtras defaultExtras =
              hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : null;
          return defaultExtras != null ? defaultExtras : CreationExtras.Empty.INSTANCE;
        }
      // 15 is the last odd id with a store branch; id 17 lands in default and returns creation
      // extras instead.
      case 15:
        {
          ViewModelStore store =
              ((ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue()).getViewModelStore();
          Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
          return store;
        }
      // Negative ids and ids above 15, for example -1 or 16, all end here and return creation
      // extras.
      default:
        {
          ViewModelStoreOwner owner =
              (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
          HasDefaultViewModelProviderFactory hasDefault =
              owner instanceof HasDefaultViewModelProviderFactory
                  ? (HasDefaultViewModelProviderFactory) owner
                  : null;
          CreationExtras defaultExtras =
              hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : null;
          return defaultExtras != null ? defaultExtras : CreationExtras.Empty.INSTANCE;
        }
    }
  }

  /**
   * super(0) marks the function as taking no arguments; the Lazy is stored unevaluated until
   * invoke.
   */
  public ViewModelOwnerLambda(Lazy lazyInitializer, int classId) {
    super(0);
    this.classId = classId;
    this.ownerLazy = lazyInitializer;
  }
}
