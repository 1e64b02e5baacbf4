/*
 * Creates a MediaStoreUriLoader for one data class by asking the registry for a File loader and a
 * Uri loader that both produce that class. It then passes them to the new loader together with the
 * stored context.
 */
package app.model.loader;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.loader.ModelLoader;
import app.loader.ModelLoaderFactory;
import app.loader.ModelLoaderRegistry;

/**
 * A [ModelLoaderFactory] that builds [MediaStoreUriLoader]s from the registry's [File] and [Uri] loaders for the given data class.
 */
public final class FileUriLoaderFactory implements ModelLoaderFactory {

    public final Context context;
    public final Class dataClass;

    public FileUriLoaderFactory(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }

    @Override
    public final ModelLoader build(ModelLoaderRegistry registry) {
        // Both loaders are requested with the same dataClass, so the MediaStoreUriLoader they feed
        // returns one data type whichever of them does the work.
        ModelLoader buildLoader = registry.buildLoader(File.class, dataClass);
        ModelLoader buildLoader2 = registry.buildLoader(Uri.class, dataClass);
        Context context = this.context;
        return new MediaStoreUriLoader(context,buildLoader, buildLoader2, dataClass);
    }
}
