/*
 * Common base for the tagged events, holding a message and a tag fixed at construction.
 */
package app.injection;

public abstract class TaggedEvent {


    public final String message_;


    public final Object tag;

    public TaggedEvent(final String message_, final Object tag) {
        this.message_ = message_;
        this.tag = tag;
    }
}
