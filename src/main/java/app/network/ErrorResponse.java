/*
 * Adds a settable throwable and message to a ResponseModel. ErrorInfo implements it.
 */
package app.network;

import com.solletor.app.ResponseModel;

public interface ErrorResponse extends ResponseModel {

    void setThrowable(Throwable value);

    Throwable getThrowable();

    void setMessage(String message);

    String getMessage();
}
