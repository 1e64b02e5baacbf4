/*
 * Mutable holder for an error's message, code and throwable, exposed through ErrorResponse's
 * getters and setters.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo implements ErrorResponse {

    public String message;
    public int code;
    public Throwable throwable;

    @Override
    public final void setThrowable(Throwable value) {
        this.throwable = value;
    }

    @Override
    public final Throwable getThrowable() {
        return this.throwable;
    }

    @Override
    public final void setMessage(String value) {
        // Unlike the other setters, this one rejects a null message by throwing. The message field
        // itself stays null until it is first set.
        Intrinsics.checkNotNullParameter(value, "value");
        this.message = value;
    }

    @Override
    public final int getCode() {
        return this.code;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final void setCode(int code) {
        this.code = code;
    }
}
