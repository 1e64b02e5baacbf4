/*
 * Supplies, on demand, the objects a ViewModel lookup needs from a lazily resolved owner: its
 * ViewModelStore or its default CreationExtras. Each instance is a no-argument Kotlin function,
 * and its variant, fixed at construction, picks what invoke returns. For every variant except 18,
 * the source must be a Lazy whose value is a ViewModelStoreOwner, and that Lazy is resolved at
 * invoke time, not at construction. Even variants 0 to 16, odd variants 19 to 27 and any value
 * above 28 or below 0 return the store. Odd variants 1 to 17 and even variants 20 to 28 return the
 * extras, and 18 returns the source untouched.
 */
package app.callbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A lambda of arity 0 that keeps no cache of its own. Every call recomputes its result from
 * source, so repeated calls see whatever the Lazy and its owner currently yield.
 */
public final class OwnerStoreProvider extends Lambda implements Function0 {
    /**
     * The even/odd pattern flips after 18, so, for example, 17 returns extras while 19 returns a
     * store.
     */
    public final int variant;

    /**
     * Held as Object so that variant 18 can carry any value. Every other variant casts it to Lazy
     * and throws ClassCastException if it is not one, or if the resolved value is not a
     * ViewModelStoreOwner.
     */
    public final Object source;

    public OwnerStoreProvider(Object obj, int variant) {
        // Declares arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
        this.variant = variant;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        // No branch writes any state; apart from 18, each one only reads the Lazy and the owner it
        // yields.
        switch (this.variant) {
            case 0:
                // getValue forces the Lazy on its first call, so creating the owner is deferred
                // until something first asks for the store. Later calls, from this or any other
                // instance sharing the same Lazy, reuse the resolved owner.
                ViewModelStore viewModelStore = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                // getViewModelStore is declared in a Java interface, so Kotlin checks its result
                // here, and a null store throws instead of being returned.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            case 1:
                androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                // Default extras are optional for the owner. One that does not implement
                // HasDefaultViewModelProviderFactory leaves factory null instead of failing.
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
                // The extras are requested again on each invoke rather than stored, so a later
                // call reflects whatever the owner returns at that moment.
                CreationExtras defaultViewModelCreationExtras = factory != null ? factory.getDefaultViewModelCreationExtras() : null;
                // A missing interface and a null result both fall back to
                // CreationExtras.Empty.INSTANCE, so this branch never returns null. An owner that
                // returns real extras gets them back as they are.
                return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 2:
                ViewModelStore viewModelStore2 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "owner.viewModelStore");
                return viewModelStore2;
            case 3:
                androidx.lifecycle.ViewModelStoreOwner owner2 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory2 = owner2 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner2 : null;
                CreationExtras defaultViewModelCreationExtras2 = factory2 != null ? factory2.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras2 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras2;
            case 4:
                ViewModelStore viewModelStore3 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "owner.viewModelStore");
                return viewModelStore3;
            case 5:
                androidx.lifecycle.ViewModelStoreOwner owner3 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory3 = owner3 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner3 : null;
                CreationExtras defaultViewModelCreationExtras3 = factory3 != null ? factory3.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras3 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras3;
            case 6:
                ViewModelStore viewModelStore4 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore4, "owner.viewModelStore");
                return viewModelStore4;
            case 7:
                androidx.lifecycle.ViewModelStoreOwner owner4 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                // Traced for variant 7: an owner that implements the interface but returns null
                // from getDefaultViewModelCreationExtras reaches the Empty instance on the next
                // line, exactly as an owner lacking the interface does.
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory4 = owner4 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner4 : null;
                CreationExtras defaultViewModelCreationExtras4 = factory4 != null ? factory4.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras4 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras4;
            case 8:
                ViewModelStore viewModelStore5 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore5, "owner.viewModelStore");
                return viewModelStore5;
            case 9:
                androidx.lifecycle.ViewModelStoreOwner owner5 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory5 = owner5 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner5 : null;
                CreationExtras defaultViewModelCreationExtras5 = factory5 != null ? factory5.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras5 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras5;
            case 10:
                ViewModelStore viewModelStore6 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore6, "owner.viewModelStore");
                return viewModelStore6;
            case 11:
                androidx.lifecycle.ViewModelStoreOwner owner6 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory6 = owner6 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner6 : null;
                CreationExtras defaultViewModelCreationExtras6 = factory6 != null ? factory6.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras6 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras6;
            case 12:
                // Variant 12 is a store case in the even run before 18. If the resolved value is
                // not a ViewModelStoreOwner the cast throws ClassCastException, yet the Lazy stays
                // resolved for later calls.
                ViewModelStore viewModelStore7 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore7, "owner.viewModelStore");
                return viewModelStore7;
            case 13:
                androidx.lifecycle.ViewModelStoreOwner owner7 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory7 = owner7 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner7 : null;
                CreationExtras defaultViewModelCreationExtras7 = factory7 != null ? factory7.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras7 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras7;
            case 14:
                ViewModelStore viewModelStore8 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore8, "owner.viewModelStore");
                return viewModelStore8;
            case 15:
                androidx.lifecycle.ViewModelStoreOwner owner8 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory8 = owner8 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner8 : null;
                CreationExtras defaultViewModelCreationExtras8 = factory8 != null ? factory8.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras8 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras8;
            case 16:
                ViewModelStore viewModelStore9 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore9, "owner.viewModelStore");
                return viewModelStore9;
            case 17:
                androidx.lifecycle.ViewModelStoreOwner owner9 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory9 = owner9 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner9 : null;
                CreationExtras defaultViewModelCreationExtras9 = factory9 != null ? factory9.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras9 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras9;
            // Unlike every other branch, this one neither casts nor resolves anything. The source
            // object itself is the result, and it is null if null was passed to the constructor.
            case 18:
                return this.source;
            // From here the parity is reversed: odd variants 19 to 27 return a store, and even
            // variants 20 to 28 return extras.
            case 19:
                // Example: new OwnerStoreProvider(lazyOwner, 19).invoke() resolves lazyOwner and
                // returns its ViewModelStore, whereas variant 17 on the same source returns its
                // extras.
                ViewModelStore viewModelStore10 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore10, "owner.viewModelStore");
                return viewModelStore10;
            case 20:
                androidx.lifecycle.ViewModelStoreOwner owner10 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory10 = owner10 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner10 : null;
                CreationExtras defaultViewModelCreationExtras10 = factory10 != null ? factory10.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras10 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras10;
            case 21:
                ViewModelStore viewModelStore11 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore11, "owner.viewModelStore");
                return viewModelStore11;
            case 22:
                androidx.lifecycle.ViewModelStoreOwner owner11 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory11 = owner11 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner11 : null;
                CreationExtras defaultViewModelCreationExtras11 = factory11 != null ? factory11.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras11 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras11;
            case 23:
                ViewModelStore viewModelStore12 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore12, "owner.viewModelStore");
                return viewModelStore12;
            case 24:
                androidx.lifecycle.ViewModelStoreOwner owner12 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory12 = owner12 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner12 : null;
                CreationExtras defaultViewModelCreationExtras12 = factory12 != null ? factory12.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras12 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras12;
            case 25:
                ViewModelStore viewModelStore13 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore13, "owner.viewModelStore");
                return viewModelStore13;
            case 26:
                // invoke is typed to return Object, so nothing here stops a caller from using a
                // store variant where extras are wanted; the mismatch only appears when the result
                // is cast.
                androidx.lifecycle.ViewModelStoreOwner owner13 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory13 = owner13 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner13 : null;
                CreationExtras defaultViewModelCreationExtras13 = factory13 != null ? factory13.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras13 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras13;
            case 27:
                ViewModelStore viewModelStore14 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore14, "owner.viewModelStore");
                return viewModelStore14;
            case 28:
                androidx.lifecycle.ViewModelStoreOwner owner14 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factory14 = owner14 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner14 : null;
                CreationExtras defaultViewModelCreationExtras14 = factory14 != null ? factory14.getDefaultViewModelCreationExtras() : null;
                return defaultViewModelCreationExtras14 == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras14;
            // Any variant above 28, or any negative one, ends here and returns a store, so an
            // out-of-range number still needs a Lazy owner as its source.
            default:
                ViewModelStore viewModelStore15 = ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore15, "owner.viewModelStore");
                return viewModelStore15;
        }
    }
}
