/*
 * Keeps option values in a map keyed by Option, so two Options with equal maps compare and hash
 * alike. A lookup falls back to the option's own value when the map holds no entry for it.
 */
package app.image.pipeline;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import app.util.CapacityMap;

/**
 * A mapping of {@link Option}s to values.
 *
 * @see Option
 */
 public final class Options implements DownsampleStrategy {
    public final CapacityMap values = new CapacityMap(0);

    /** Returns the value stored for the option, or the option's own value if none is stored. */
    @Nullable
    public <T> T getOptionValue(Option<T> option) {
        return this.values.containsKey(option) ? (T) values.get(option) : (T) option.value;
    }

    public void updateDigest(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> current = (Option<?>) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option<?> key = current;
            KeyUpdater updater = key.updater;

            // The key string is encoded once with the shared charset and cached on the Option
            // itself, so later digests reuse those bytes. Entries reach the digest in the map's
            // index order, each through its option's updater.
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(DownsampleStrategy.CHARSET);
            }
            updater.update(key.keyBytes, value, messageDigest);
        }
    }

    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    public int hashCode() {
        return values.hashCode();
    }

    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
