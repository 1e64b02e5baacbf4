/*
 * Finds Throwable's public addSuppressed method once, when the class loads, and keeps it in a
 * static field so callers can invoke it reflectively.
 */
package app.util.reflect;

import java.lang.reflect.Method;

import app.jvm.Intrinsics;

public abstract class ThrowableSuppression {
    public static final Method addSuppressedMethod;

    static {
        // Looks up Throwable.addSuppressed(Throwable); stays null where it is missing.
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        Method found = null;
        int index;
        for (index = 0; index < length; ++index) {
            Method method = methods[index];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // Only an overload with exactly one parameter of type Throwable matches. Any other
                // arity maps to null and is skipped.
                Object parameterType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                    found = method;
                    break;
                }
            }
        }

        // The field stays null when no match exists, so callers must check it before invoking.
        addSuppressedMethod = found;

        length = methods.length;
        for (index = 0; index < length; ++index) {
            if (Intrinsics.areEqual(methods[index].getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
