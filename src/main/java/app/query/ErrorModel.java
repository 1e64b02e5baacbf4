/*
 * Carries a numeric code, a required message and an optional cause as an unchecked Error that can
 * be thrown, and compares instances by those three values.
 */
package app.query;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorModel extends Error {
    public final String message;
    public final int code;
    public final Throwable exception;

    /**
     * The message reaches the Error superclass before its not-null check runs, so a null message
     * throws only after super has run.
     */
    public ErrorModel(int code, String mes, Throwable exception) {
        super(mes, exception);
        Intrinsics.checkNotNullParameter(mes, "mes");
        this.message = mes;
        this.code = code;
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorModel)) {
            return false;
        }
        ErrorModel that = (ErrorModel)other;
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (this.code != that.code) {
            return false;
        }
        return Intrinsics.areEqual(this.exception, that.exception);
    }

    /**
     * Computes (messageHash * 31 + code) * 31 + causeHash, with a null cause counting as 0; for
     * code 5 and no cause this is messageHash * 961 + 155.
     */
    @Override
    public int hashCode() {
        return ((this.message.hashCode() * 31 + this.code) * 31) + (this.exception != null ? this.exception.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ErrorModel(mes=" + this.message + ", code=" + this.code + ", exception=" + this.exception + ")";
    }
}
