package lambdas;

import android.app.Activity;
import android.os.Bundle;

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
        // 24: the launch extra named key, or null when the activity has none.
        Bundle extras = ((Activity) owner).getIntent().getExtras();
        return extras != null ? extras.get((String) key) : null;
    }
}
