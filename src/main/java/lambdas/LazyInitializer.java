package lambdas;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Computes a lazy value of a screen; the kind tells which. */
public final class LazyInitializer extends Lambda implements Function0 {

    public final int kind;
    public final Object owner;
    public final Object key;

    public LazyInitializer(int kind, Object owner, Object key) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Object invoke() {
        if (kind == 25) {
            // 25: the fragment's argument named key, or null when it has none (app.lambdas'
            // SwitchLambda 25 in the screens).
            Bundle arguments = ((Fragment) owner).getArguments();
            return arguments != null ? arguments.get((String) key) : null;
        }
        // 24: the launch extra named key, or null when the activity has none.
        Bundle extras = ((Activity) owner).getIntent().getExtras();
        return extras != null ? extras.get((String) key) : null;
    }
}
