/*
 * A Result whose value stands for a successful outcome. It adds nothing to Result.
 */
package app.network;

public final class Success extends Result {

    public Success(Object value) {
        super(value);
    }
}
