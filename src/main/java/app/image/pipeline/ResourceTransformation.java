package app.image.pipeline;

import androidx.annotation.NonNull;

import app.engine.DialogResultListener;

/**
 * Transforms decoded resources.
 *
 * @param <T> The type of the resource that will be transformed.
 */
 public interface ResourceTransformation<T> extends DownsampleStrategy {

    /**
     * Returns a {@link DialogResultListener} containing the transformed resource.
     *
     * @param context The context to use for the transformation.
     * @param resource The resource to be transformed.
     * @param outWidth The requested width of the transformed resource.
     * @param outHeight The requested height of the transformed resource.
     */
    DialogResultListener<T> transform(com.bumptech.glide.c_2  context, @NonNull DialogResultListener<T> resource, int outWidth, int outHeight);
}
