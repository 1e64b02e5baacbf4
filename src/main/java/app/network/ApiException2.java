/*
 * A throwable that carries a non-null error payload next to its message. A null error throws at
 * construction.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException2 extends Throwable {


    public final Object error;

    public ApiException2(Object error, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

}
