package app.callbacks;

import androidx.lifecycle.Observer;

import z7.g_2;
import z7.l_2;

/**
 * Wraps a function as a LiveData Observer. Every kind, including 4 through default, stores the
 * same function the same way, so kind only tags the instance.
 */
public final class ObserverFunctionAdapter implements Observer, g_2 {
    public final int kind;
    public final l_2 function;

    /**
     * The function must be an l_2 instance, or the cast throws ClassCastException.
     */
    public ObserverFunctionAdapter(int kind, y7.c_2 function) {
        super();
        this.kind = kind;
        switch (kind) {
            case 0:
                this.function = (l_2) function;
                break;
            case 1:
                this.function = (l_2) function;
                break;
            case 2:
                this.function = (l_2) function;
                break;
            case 3:
                this.function = (l_2) function;
                break;
            case 5:
                this.function = (l_2) function;
                break;
            case 6:
                this.function = (l_2) function;
                break;
            case 7:
                this.function = (l_2) function;
                break;
            case 8:
                this.function = (l_2) function;
                break;
            case 9:
                this.function = (l_2) function;
                break;
            case 10:
                this.function = (l_2) function;
                break;
            case 11:
                this.function = (l_2) function;
                break;
            case 12:
                this.function = (l_2) function;
                break;
            case 13:
                this.function = (l_2) function;
                break;
            case 14:
                this.function = (l_2) function;
                break;
            case 15:
                this.function = (l_2) function;
                break;
            case 16:
                this.function = (l_2) function;
                break;
            case 17:
                this.function = (l_2) function;
                break;
            case 18:
                this.function = (l_2) function;
                break;
            default:
                this.function = (l_2) function;
                break;
        }
    }

    @Override
    public final void onChanged(Object value) {
        ((y7.c_2) this.function).d(value);
    }

    @Override
    public final m7.c_2 b() {
        return this.function;
    }

    // Two adapters are equal when they wrap the same function.
    @Override
    public boolean equals(Object other) {
        // Only another Observer that is also a g_2 can be equal. A new adapter around the same
        // function then matches one already registered.
        if (!(other instanceof Observer)) {
            return false;
        } else if (!(other instanceof g_2)) {
            return false;
        } else {
            return this.function.equals(((g_2) other).b());
        }
    }

    @Override
    public int hashCode() {
        // Hashes only the function, matching equals.
        return this.function.hashCode();
    }
}
