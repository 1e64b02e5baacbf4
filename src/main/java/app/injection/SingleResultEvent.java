package app.injection;

/** A state carrying one result; the rate dialog's observer (DispatchLambda 12) tells it apart and does nothing with it. */
public final class SingleResultEvent extends TaggedEvent {
    public SingleResultEvent(String message, Object tag) {
        super(message, tag);
    }
}
