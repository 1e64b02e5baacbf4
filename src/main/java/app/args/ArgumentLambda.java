package app.args;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads one fragment argument when invoked (the lazy argument of a screen); null when the
 * fragment has no arguments or none under key. kind only tags the instance.
 */
public final class ArgumentLambda extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;
    public final String key;

    public ArgumentLambda(int kind, Fragment fragment, String key) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        return arguments != null ? arguments.get(this.key) : null;
    }
}
