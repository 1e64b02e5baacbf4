/*
 * Base type holding one untyped value, set once at construction, shared by Success and Failure.
 */
package app.network;

public abstract class Result {

    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
