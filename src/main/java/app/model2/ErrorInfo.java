/*
 * Error details with a message from the JSON "message" key, plus a throwable and status code that
 * callers set through the ErrorResponse setters.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import app.network.ErrorResponse;

public final class ErrorInfo implements ErrorResponse {

    @SerializedName("message")
    private String message = "";

    public Throwable throwable = null;

    public int code = -1;

    @Override
    public final void setThrowable(Throwable throwable) { this.throwable = throwable; }

    @Override
    public final void setCode(int i) { this.code = i; }

    @Override
    public final void setMessage(String message) { this.message = message; }

    @Override
    public final Throwable getThrowable() { return throwable; }

    @Override
    public final int getCode() { return code; }

    @Override
    public final String getMessage() { return message; }
}
