package app.image.pipeline;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.functions.ResultFactory;

/**
 * A key in an {@link Options} object. Options are told apart by their key string alone, see
 * {@link #equals(Object)} and {@link #hashCode()}.
 *
 * @param <T> The type of the data the option key wraps.
 * @see Options
 */
 public final class Option<T> {

    public static final ResultFactory EMPTY_UPDATER = new ResultFactory(9);

    /**
     * Default value. Options.getOptionValue returns it when no value is stored for this key.
     */
    public final Object value;
    public final String key;
    public final KeyUpdater updater;

    /**
     * Lazily filled cache of the key's bytes in the digest charset. It is volatile so a value
     * written in Options.updateDigest is visible to other threads.
     */
    public volatile byte[] keyBytes;

    @NonNull
    public static <T> Option<T> of(T value, @NonNull String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    public Option(
            @NonNull String key,
            T value,
            @NonNull KeyUpdater updater) {
        // Rejects null or empty keys, because equality and hashing rest on the key alone.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public boolean equals(@Nullable Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    public int hashCode() {
        return key.hashCode();
    }

    @NonNull
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
