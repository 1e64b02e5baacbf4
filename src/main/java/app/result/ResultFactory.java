package app.result;

import app.injection.LoadingState;

/** Makes a screen's state; the kind tells which. */
public final class ResultFactory {

    private ResultFactory() {
    }

    /** Loading; kind is LoadingState's mask: 1 keeps the tag, 3 puts "" for it. */
    public static Object create(int kind, Object tag) {
        return new LoadingState(tag, kind);
    }
}
