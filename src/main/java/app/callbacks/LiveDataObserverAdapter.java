/*
 * Wraps one Kotlin lambda as a LiveData Observer and forwards each emitted value to it. The
 * variant fixed at construction decides only which concrete callback type the stored lambda is
 * cast to. onChanged, getFunctionDelegate, equals and hashCode all switch on the variant in the
 * same way. Equality and hashing are delegated to the wrapped lambda, so two adapters built around
 * the same lambda match each other. This lets a fresh adapter stand in for one registered earlier
 * in equality-based lookups.
 */
package app.callbacks;

import androidx.lifecycle.Observer;
import app.lambdas.ValueObserverLambda;
import app.ui.gallery.LandingBadgeAction;
import app.doctor.MedalsUiLambda;
import app.profile.ProfileDataBinder;
import app.article2.ArticleObserverLambda;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

/**
 * Implements FunctionAdapter so that another adapter's equals can reach the wrapped lambda through
 * getFunctionDelegate.
 */
public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    /**
     * Must match the runtime type of callback. Variants 0 and 1 expect ValueObserverLambda; 2, 5,
     * 6 and 8 expect DispatchLambda; 12 and every value above 12 or below 0 expect
     * BindingStateHandler; each other value expects its own listed type. A mismatch throws
     * ClassCastException on first use.
     */
    public final int variant;

    /**
     * Every method delegates to this lambda, and it is final, so the hash code stays stable for as
     * long as the adapter is registered anywhere.
     */
    public final Lambda callback;

    /**
     * Nothing is checked here, so a wrong variant or callback type surfaces only when one of the
     * four methods runs.
     */
    public LiveDataObserverAdapter(Lambda callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each branch invokes the same stored lambda and passes the value through unchanged, null
        // included. The lambda's return value is dropped because Observer.onChanged returns void.
        switch (this.variant) {
            case 0:
                ((ValueObserverLambda) this.callback).invoke(obj);
                return;
            case 1:
                ((ValueObserverLambda) this.callback).invoke(obj);
                return;
            case 2:
                ((app.callbacks2.DispatchLambda) this.callback).invoke(obj);
                return;
            case 3:
                ((Z0.ScreenCallbackFunction) this.callback).invoke(obj);
                return;
            case 4:
                ((LandingBadgeAction) this.callback).invoke(obj);
                return;
            case 5:
                ((app.callbacks2.DispatchLambda) this.callback).invoke(obj);
                return;
            case 6:
                ((app.callbacks2.DispatchLambda) this.callback).invoke(obj);
                return;
            case 7:
                ((MedalsUiLambda) this.callback).invoke(obj);
                return;
            case 8:
                ((app.callbacks2.DispatchLambda) this.callback).invoke(obj);
                return;
            case 9:
                ((ProfileDataBinder) this.callback).invoke(obj);
                return;
            case 10:
                ((app.ui.adapter2.BottomSheetCallback) this.callback).invoke(obj);
                return;
            case 11:
                ((ArticleObserverLambda) this.callback).invoke(obj);
                return;
            case 12:
                ((app.ui.adapter2.BindingStateHandler) this.callback).invoke(obj);
                return;
            // Variant 13, and any value outside 0 to 12, shares the BindingStateHandler cast with
            // variant 12.
            default:
                ((app.ui.adapter2.BindingStateHandler) this.callback).invoke(obj);
                return;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        // Returns the wrapped lambda itself. The cast only narrows the static type, so for a given
        // adapter every branch yields the same object.
        switch (this.variant) {
            case 0:
                return (ValueObserverLambda) this.callback;
            case 1:
                return (ValueObserverLambda) this.callback;
            case 2:
                return (app.callbacks2.DispatchLambda) this.callback;
            case 3:
                return (Z0.ScreenCallbackFunction) this.callback;
            case 4:
                return (LandingBadgeAction) this.callback;
            case 5:
                return (app.callbacks2.DispatchLambda) this.callback;
            case 6:
                return (app.callbacks2.DispatchLambda) this.callback;
            case 7:
                return (MedalsUiLambda) this.callback;
            case 8:
                return (app.callbacks2.DispatchLambda) this.callback;
            case 9:
                return (ProfileDataBinder) this.callback;
            case 10:
                return (app.ui.adapter2.BottomSheetCallback) this.callback;
            case 11:
                return (ArticleObserverLambda) this.callback;
            case 12:
                return (app.ui.adapter2.BindingStateHandler) this.callback;
            default:
                return (app.ui.adapter2.BindingStateHandler) this.callback;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must be both an Observer and a FunctionAdapter. A plain Observer, null
        // or any other type gives false without touching this adapter's callback.
        switch (this.variant) {
            case 0:
                boolean result = false;
                // This side's cast runs only after both instanceof checks pass, so a mismatched
                // variant throws here only when comparing against another adapter.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    // Compares the wrapped lambda with the other side's delegate, so the other
                    // side's variant and class do not matter. For example, an adapter with variant
                    // 2 and one with variant 5 around the same DispatchLambda compare equal in
                    // both directions.
                    return ((ValueObserverLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result;
            case 1:
                boolean result2 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((ValueObserverLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result2;
            case 2:
                boolean result3 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((app.callbacks2.DispatchLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result3;
            case 3:
                boolean result4 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((Z0.ScreenCallbackFunction) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result4;
            case 4:
                boolean result5 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((LandingBadgeAction) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result5;
            case 5:
                boolean result6 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((app.callbacks2.DispatchLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result6;
            case 6:
                boolean result7 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((app.callbacks2.DispatchLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result7;
            case 7:
                boolean result8 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((MedalsUiLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result8;
            case 8:
                boolean result9 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((app.callbacks2.DispatchLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result9;
            case 9:
                boolean result10 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((ProfileDataBinder) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result10;
            case 10:
                boolean result11 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((app.ui.adapter2.BottomSheetCallback) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result11;
            case 11:
                boolean result12 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((ArticleObserverLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result12;
            case 12:
                boolean result13 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((app.ui.adapter2.BindingStateHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result13;
            // Same comparison as variant 12, used for 13 and any unlisted value.
            default:
                boolean result14 = false;
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return ((app.ui.adapter2.BindingStateHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result14;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped lambda alone, matching equals: adapters that compare equal through a
        // shared callback also share a hash code.
        switch (this.variant) {
            case 0:
                return ((ValueObserverLambda) this.callback).hashCode();
            case 1:
                return ((ValueObserverLambda) this.callback).hashCode();
            case 2:
                return ((app.callbacks2.DispatchLambda) this.callback).hashCode();
            case 3:
                return ((Z0.ScreenCallbackFunction) this.callback).hashCode();
            case 4:
                return ((LandingBadgeAction) this.callback).hashCode();
            case 5:
                return ((app.callbacks2.DispatchLambda) this.callback).hashCode();
            case 6:
                return ((app.callbacks2.DispatchLambda) this.callback).hashCode();
            case 7:
                return ((MedalsUiLambda) this.callback).hashCode();
            case 8:
                return ((app.callbacks2.DispatchLambda) this.callback).hashCode();
            case 9:
                return ((ProfileDataBinder) this.callback).hashCode();
            case 10:
                return ((app.ui.adapter2.BottomSheetCallback) this.callback).hashCode();
            case 11:
                return ((ArticleObserverLambda) this.callback).hashCode();
            case 12:
                return ((app.ui.adapter2.BindingStateHandler) this.callback).hashCode();
            default:
                return ((app.ui.adapter2.BindingStateHandler) this.callback).hashCode();
        }
    }
}
