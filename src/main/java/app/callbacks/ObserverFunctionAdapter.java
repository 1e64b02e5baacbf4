/*
 * Adapts a Kotlin one-argument function to a lifecycle Observer, so a lambda can observe values.
 * Each onChanged passes the value straight to the wrapped function. The adapter also reports that
 * function through getFunctionDelegate and bases equals and hashCode on it. Two adapters built
 * around the same function are therefore treated as the same observer, for example when one
 * registered earlier is being removed.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class ObserverFunctionAdapter implements Observer, FunctionAdapter {
    /**
     * Kept as given; every kind below stores the function in the same way.
     */
    public final int kind;
    public final Lambda function;

    /**
     * The function must be a Lambda, or the cast throws ClassCastException.
     */
    public ObserverFunctionAdapter(int kind, kotlin.jvm.functions.Function1 function) {
        super();
        this.kind = kind;
        // Every case does the same cast, including the default, which also takes the unlisted
        // value 4, so kind does not change what is stored.
        switch (kind) {
            case 0:
                this.function = (Lambda) function;
                break;
            case 1:
                this.function = (Lambda) function;
                break;
            case 2:
                this.function = (Lambda) function;
                break;
            case 3:
                this.function = (Lambda) function;
                break;
            case 5:
                this.function = (Lambda) function;
                break;
            case 6:
                this.function = (Lambda) function;
                break;
            case 7:
                this.function = (Lambda) function;
                break;
            case 8:
                this.function = (Lambda) function;
                break;
            case 9:
                this.function = (Lambda) function;
                break;
            case 10:
                this.function = (Lambda) function;
                break;
            case 11:
                this.function = (Lambda) function;
                break;
            case 12:
                this.function = (Lambda) function;
                break;
            case 13:
                this.function = (Lambda) function;
                break;
            case 14:
                this.function = (Lambda) function;
                break;
            case 15:
                this.function = (Lambda) function;
                break;
            case 16:
                this.function = (Lambda) function;
                break;
            case 17:
                this.function = (Lambda) function;
                break;
            case 18:
                this.function = (Lambda) function;
                break;
            default:
                this.function = (Lambda) function;
                break;
        }
    }

    /**
     * Passes the value unchanged, null included, to the wrapped function and discards its result.
     */
    @Override
    public final void onChanged(Object value) {
        ((kotlin.jvm.functions.Function1) this.function).invoke(value);
    }

    /**
     * Exposes the wrapped function so that equals, called on another adapter, can compare against
     * it.
     */
    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }

    // Two adapters are equal when they wrap the same function.
    @Override
    public boolean equals(Object other) {
        // Only another Observer that is also a FunctionAdapter can be equal. A new adapter around the same
        // function then matches one already registered.
        if (!(other instanceof Observer)) {
            return false;
        } else if (!(other instanceof FunctionAdapter)) {
            return false;
        } else {
            return this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
    }

    @Override
    public int hashCode() {
        // Hashes the wrapped function to match equals, so equal adapters produce the same hash
        // code.
        return this.function.hashCode();
    }
}
