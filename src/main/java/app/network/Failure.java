/*
 * A Result whose value stands for a failed outcome. It adds no state of its own.
 */
package app.network;

public final class Failure extends Result {

    public Failure(Object value) {
        super(value);
    }
}
