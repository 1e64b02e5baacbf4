/*
 * Function0 that resolves a lazily produced ViewModelStoreOwner on invoke and returns either its
 * default CreationExtras or its ViewModelStore, depending on the case index fixed at construction.
 * ConsultationEditFragment passes index 0 with its view model lazy, so there it supplies the
 * creation extras. Cases 0 to 28 alternate between the two results, and every index outside that
 * range returns the store whatever its parity. Each call reads the Lazy again, and nothing is
 * cached in this object.
 */
package app.consultation2;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Even cases yield the owner's default creation extras, odd cases its view model store.
 */
public final class OwnerStoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Index 30 is even but falls to default and yields the store, as do 29, any larger value and
     * every negative value such as -2; only 0 to 28 follow the even/odd rule in the class comment.
     */
    public final int caseIndex;
    /**
     * This is always the Lazy given to the constructor, because it is final and set only there.
     * The casts in invoke rely on that.
     */
    public final Object owner;

    public OwnerStoreLambda(kotlin.Lazy lazyInitializer, int index) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.caseIndex = index;
        this.owner = lazyInitializer;
    }

    @Override
    public final Object invoke() {
        // Declared once outside the switch and assigned inside each extras case's condition, so
        // the getter runs once per call and its result is tested for null before it is returned.
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras;
        switch (this.caseIndex) {
            case 0:
                // If the Lazy yields null, the cast passes and instanceof is false, so this case
                // returns CreationExtras.Empty; a value that is not a ViewModelStoreOwner throws
                // ClassCastException here.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                // An owner that does not implement HasDefaultViewModelProviderFactory gets the
                // fallback CreationExtras.Empty instead of an exception.
                HasDefaultViewModelProviderFactory factory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // The getter is called only when factory is non-null. A null result from it is
                // also replaced by CreationExtras.Empty.
                return (factory == null || (defaultViewModelCreationExtras = factory.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            // Unlike the extras cases, a null owner throws NullPointerException at
            // getViewModelStore, because nothing guards that call.
            case 1:
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                // Throws NullPointerException with the text owner.viewModelStore if the owner
                // reports a null store, so this case never returns null.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                return viewModelStore;
            // Same as case 0: an owner without HasDefaultViewModelProviderFactory, or one whose
            // getter returns null, gives CreationExtras.Empty.
            case 2:
                ViewModelStoreOwner storeOwner2 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory2 = storeOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner2 : null;
                return (factory2 == null || (defaultViewModelCreationExtras = factory2.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            // Odd index, so it returns the store; the check message is the same
            // owner.viewModelStore text in every store case, so it does not show which index
            // failed.
            case 3:
                ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore2, "owner.viewModelStore");
                return viewModelStore2;
            // Each case ends in return, so control never falls through; editing this case changes
            // the result for index 4 alone.
            case 4:
                ViewModelStoreOwner storeOwner3 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory3 = storeOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner3 : null;
                return (factory3 == null || (defaultViewModelCreationExtras = factory3.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            // Returns whatever getViewModelStore gives at the moment of the call, read through the
            // same Lazy as every other case.
            case 5:
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore3, "owner.viewModelStore");
                return viewModelStore3;
            // Worked example: with index 6 and an owner whose getDefaultViewModelCreationExtras
            // returns extras X, the result is X; with a plain ViewModelStoreOwner it is
            // CreationExtras.Empty.
            case 6:
                ViewModelStoreOwner storeOwner4 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory4 = storeOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner4 : null;
                return (factory4 == null || (defaultViewModelCreationExtras = factory4.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 7:
                ViewModelStore viewModelStore4 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore4, "owner.viewModelStore");
                return viewModelStore4;
            case 8:
                ViewModelStoreOwner storeOwner5 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory5 = storeOwner5 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner5 : null;
                return (factory5 == null || (defaultViewModelCreationExtras = factory5.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 9:
                ViewModelStore viewModelStore5 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore5, "owner.viewModelStore");
                return viewModelStore5;
            // Cases 10 to 28 repeat the same even/odd pattern, and each case holds its own copy of
            // the logic, so a new behaviour for one index means changing that index's case.
            case 10:
                ViewModelStoreOwner storeOwner6 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory6 = storeOwner6 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner6 : null;
                return (factory6 == null || (defaultViewModelCreationExtras = factory6.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 11:
                ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore6, "owner.viewModelStore");
                return viewModelStore6;
            case 12:
                ViewModelStoreOwner storeOwner7 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory7 = storeOwner7 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner7 : null;
                return (factory7 == null || (defaultViewModelCreationExtras = factory7.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 13:
                ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore7, "owner.viewModelStore");
                return viewModelStore7;
            case 14:
                ViewModelStoreOwner storeOwner8 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory8 = storeOwner8 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner8 : null;
                return (factory8 == null || (defaultViewModelCreationExtras = factory8.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 15:
                ViewModelStore viewModelStore8 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore8, "owner.viewModelStore");
                return viewModelStore8;
            // Index 16 takes the same null-safe path as case 0: an owner that is null or lacks the
            // factory interface yields CreationExtras.Empty rather than an exception.
            case 16:
                ViewModelStoreOwner storeOwner9 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory9 = storeOwner9 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner9 : null;
                return (factory9 == null || (defaultViewModelCreationExtras = factory9.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 17:
                ViewModelStore viewModelStore9 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore9, "owner.viewModelStore");
                return viewModelStore9;
            case 18:
                ViewModelStoreOwner storeOwner10 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory10 = storeOwner10 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner10 : null;
                return (factory10 == null || (defaultViewModelCreationExtras = factory10.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 19:
                ViewModelStore viewModelStore10 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore10, "owner.viewModelStore");
                return viewModelStore10;
            case 20:
                ViewModelStoreOwner storeOwner11 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory11 = storeOwner11 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner11 : null;
                return (factory11 == null || (defaultViewModelCreationExtras = factory11.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 21:
                ViewModelStore viewModelStore11 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore11, "owner.viewModelStore");
                return viewModelStore11;
            // Index 22 returns extras; its result type differs from the odd cases, so the caller
            // must know which index it built to use the Object it gets back.
            case 22:
                ViewModelStoreOwner storeOwner12 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory12 = storeOwner12 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner12 : null;
                return (factory12 == null || (defaultViewModelCreationExtras = factory12.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 23:
                ViewModelStore viewModelStore12 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore12, "owner.viewModelStore");
                return viewModelStore12;
            case 24:
                ViewModelStoreOwner storeOwner13 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory13 = storeOwner13 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner13 : null;
                return (factory13 == null || (defaultViewModelCreationExtras = factory13.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 25:
                ViewModelStore viewModelStore13 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore13, "owner.viewModelStore");
                return viewModelStore13;
            case 26:
                ViewModelStoreOwner storeOwner14 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory14 = storeOwner14 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner14 : null;
                return (factory14 == null || (defaultViewModelCreationExtras = factory14.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            case 27:
                ViewModelStore viewModelStore14 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore14, "owner.viewModelStore");
                return viewModelStore14;
            // 28 is the last even index with its own case; 30 and above never reach an extras
            // branch.
            case 28:
                ViewModelStoreOwner storeOwner15 = (ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue();
                HasDefaultViewModelProviderFactory factory15 = storeOwner15 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner15 : null;
                return (factory15 == null || (defaultViewModelCreationExtras = factory15.getDefaultViewModelCreationExtras()) == null) ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
            // Handles 29 and every index outside 0 to 28, returning the store, with the same null
            // check as the numbered store cases.
            default:
                ViewModelStore viewModelStore15 = ((ViewModelStoreOwner) ((kotlin.Lazy) this.owner).getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore15, "owner.viewModelStore");
                return viewModelStore15;
        }
    }
}
