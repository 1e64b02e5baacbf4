package app.image.pipeline;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import app.pool.BufferPool;

/**
 * Reads the type and orientation of images from their headers.
 */
 public interface HeaderParser {

    /** Returns type of image format. */
    @NonNull
    ImageHeaderParser.ImageType getTypeFromBuffer(@NonNull ByteBuffer byteBuffer) throws IOException;

    /** Returns the orientation of the image read from the stream. */
    int getOrientation(@NonNull InputStream is, @NonNull BufferPool byteArrayPool) throws IOException;

    /**
     * Stream counterpart of getTypeFromBuffer. It reads header bytes from the stream, so the
     * caller must not expect the stream to be left at its starting position.
     */
    @NonNull
    ImageHeaderParser.ImageType getTypeFromStream(@NonNull InputStream is) throws IOException;
}
