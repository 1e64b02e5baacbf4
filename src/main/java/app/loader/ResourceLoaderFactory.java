/*
 * Builds a resource-backed MultiModelLoader around an inner loader picked by kind. Kind 0 asks the
 * registry for Uri to AssetFileDescriptor, 1 for ParcelFileDescriptor and 2 for InputStream, and
 * any other value, such as 3, uses the shared empty loader without calling the registry.
 */
package app.loader;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

/**
 * Builds resource loaders that wrap the {@link android.net.Uri} loader of the data class selected
 * by {@code kind}.
 */
public final  class ResourceLoaderFactory implements ModelLoaderFactory {

  public final Resources resources;

  public final int kind;

  public ResourceLoaderFactory(Resources resources, int kind) {
    this.kind = kind;
    this.resources = resources;
  }

  @Override
  public ModelLoader build(ModelLoaderRegistry multiFactory) {
    switch(kind){
      case 0:
      {
        // The registry marks this factory's own entry as in progress, so this nested lookup cannot
        // build it again.
        ModelLoader uriLoader = multiFactory.buildLoader(Uri.class, AssetFileDescriptor.class);
        return new MultiModelLoader(resources, uriLoader);
      }
      case 1:
      {
        ModelLoader uriLoader = multiFactory.buildLoader(Uri.class, ParcelFileDescriptor.class);
        return new MultiModelLoader(resources, uriLoader);
      }
      case 2:
      {
        ModelLoader uriLoader = multiFactory.buildLoader(Uri.class, InputStream.class);
        return new MultiModelLoader(resources, uriLoader);
      }
      default:
      {
        EmptyModelLoader emptyLoader = EmptyModelLoader.INSTANCE;
        return new MultiModelLoader(resources, emptyLoader);
      }
    }
  }
}
