/*
 * Builds one model loader chosen by the kind code fixed at construction, and FACTORY is a shared
 * kind-0 instance. Kinds 4 to 6 and the default ask the registry for an inner loader while being
 * built, so they rely on the registry's in-progress guard to avoid building themselves again.
 */
package app.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.image.model.ModelLoaderAdapter;

import java.io.InputStream;

public final class LoaderFactory implements ModelLoaderFactory {
  public static final LoaderFactory FACTORY = new LoaderFactory(0);

  public final int kind;
  public LoaderFactory(int kind){
    this.kind=kind;
  }
  @Override
  public  ModelLoader build(ModelLoaderRegistry multiFactory) {
    // Kinds 4, 5 and 6 all give a String loader and differ only in the Uri data class; any kind
    // outside 0 to 6, such as 7, reaches the default.
    switch(kind){

      case 6:
        return new UrlStringLoader(multiFactory.buildLoader(Uri.class, InputStream.class),0);

      case 5:
        return new UrlStringLoader(multiFactory.buildLoader(Uri.class, ParcelFileDescriptor.class),0);

      case 4:
        return new UrlStringLoader(multiFactory.buildLoader(Uri.class, AssetFileDescriptor.class),0);

      case  3:
        return new EmptyModelLoader(1);

      case  2:
        return new ModelLoaderAdapter(new InputStreamEncoder(1),1);

      case  1:
        return new ModelLoaderAdapter(new InputStreamEncoder(0),1);

      case 0:
        return EmptyModelLoader.INSTANCE;

      default:
        return new FileLoader(multiFactory.buildLoader(UrlModel.class, InputStream.class));
    }
  }
}
