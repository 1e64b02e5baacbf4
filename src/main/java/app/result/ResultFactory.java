package app.result;

import app.injection.LoadingState;

/** Makes a screen's state; the kind tells which. */
public final class ResultFactory {

    private ResultFactory() {
    }

    /** 1: loading, with the tag. */
    public static Object create(int kind, Object tag) {
        return new LoadingState(tag, 0);
    }
}
