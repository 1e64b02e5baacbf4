package app.ui.base;

import kotlin.jvm.functions.Function0;

/** Runs a delayed action posted to a Handler. */
public final class DelayedCallback implements Runnable {

    private final Function0 action;
    private final int kind;

    public DelayedCallback(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
