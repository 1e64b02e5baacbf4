package app.image.pipeline;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Shared contract for encoders that write their output straight to a file; StrategyEncoder extends
 * it.
 */
public interface FileEncoder {
    /**
     * Encodes the given data into the given {@link File} using the given options.
     *
     * @param data The data we want to encode.
     * @param file The File to write the data to.
     * @param options The options to use to configure the encoding of the given data.
     */
    boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options);
}
