package app.lambdas;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A fragment's argument read lazily (missing; written from the edit screen, which reads its
 * article under "bun_u"): the string under key, turned into its object by the reader; null
 * without arguments or without that string.
 */
public final class SavedStateProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function1 reader;
    public final String key;

    public SavedStateProvider(Fragment fragment, Function1 reader, String key) {
        super(0);
        this.fragment = fragment;
        this.reader = reader;
        this.key = key;
    }

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        String value = arguments != null ? arguments.getString(this.key) : null;
        return value == null ? null : this.reader.invoke(value);
    }
}
