/*
 * Builds the single i0_2 lifecycle-owner local once, when the class loads. It first tries to reach
 * the Compose platform getter through reflection and reuses the value it returns. When that fails,
 * it creates an L0_2 backed by the throwing default. Every caller shares the one resulting field.
 */
package app.lifecycle.locals;

import P.L0_2;
import P.i0_2;

import androidx.lifecycle.G_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import m7.a_2;

import util.ResultUtils;

public abstract class LifecycleOwnerLocal {
    public static final i0_2 localLifecycleOwner;

    static {
        Object result;
        // Reuse the platform's local through reflection unless its getter carries the marker annotation.
        try {
            ClassLoader classLoader = G_2.class.getClassLoader();
            // A null class loader throws here; the catch below turns that into the fallback path.
            Intrinsics.checkNotNull(classLoader);
            boolean isMarked = false;
            // Throws ClassNotFoundException or NoSuchMethodException when the class or getter is
            // absent; both are caught below.
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", new Class[0]);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (annotations[i] instanceof a_2) {
                    isMarked = true;
                    break;
                } else {
                    i++;
                }
            }
            Object obj = null;
            if (!isMarked) {
                // The getter is static, so it is invoked with a null receiver and no arguments.
                Object invoke = method.invoke((Object) null, new Object[0]);
                // A result of any other type leaves obj null, which also leads to the fallback.
                if (invoke instanceof i0_2) {
                    obj = invoke;
                }
            }
            result = obj;
        } catch (Throwable th) {
            // Any throwable, including failures inside the reflected getter, is wrapped as a
            // Result failure rather than aborting class initialisation.
            result = ResultUtils.createFailure(th);
        }
        // A failure and a null result are both mapped to null here, so one null check covers every
        // failed path.
        i0_2 localReflected = (i0_2) (!(result instanceof Result.Failure) ? result : null);
        if (localReflected == null) {
            LifecycleOwnerDefault function0 = LifecycleOwnerDefault.DEFAULT;
            localReflected = new L0_2(function0);
        }
        localLifecycleOwner = localReflected;
    }
}
