package app.image.pipeline;

import androidx.annotation.NonNull;

public interface StrategyEncoder extends FileEncoder {
    /**
     * Returns the encode strategy to use for the data to be encoded.
     */
    int getEncodeStrategy(@NonNull Options options);
}
