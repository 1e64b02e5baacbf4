package app.image.pipeline;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.engine.DialogResultListener;

/**
 * Decodes resources of a particular type.
 *
 * @param <T> The type of the data that will be decoded.
 * @param <Z> The type of the resource that will be returned for the given data type.
 */
 public interface ResourceDecoder<T, Z> {

    /** Returns true if the given source can be decoded, and false otherwise. */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /** Returns a decoded resource. */
    DialogResultListener<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
