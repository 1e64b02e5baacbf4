/*
 * Adapts a String or URL model for a wrapped loader: kind 0 treats the model as a String path, and
 * any other kind treats it as a URL.
 */
package app.loader;

import android.net.Uri;
import android.text.TextUtils;

import app.image.pipeline.Options;

import java.io.File;
import java.net.URL;

/** Converts a String path into a Uri, or a URL into a {@link UrlModel}, and loads it with a wrapped
 * {@link ModelLoader}. */
public final class UrlStringLoader implements ModelLoader {
  public final ModelLoader loader;

  public final int kind;
  public UrlStringLoader(ModelLoader loader, int kind) {
    this.kind = kind;
    this.loader = loader;
  }

  @Override
  public boolean handles(Object url) {
    // Every model of the expected type is accepted.
    switch(kind){
      case 0:
      {
        String path = (String)url;
        return true;
      }
      default:
      {
        URL objectUrl = (URL)url;
        return true;
      }
    }
  }

  @Override
  public LoadData buildLoadData(Object path, int width, int height, Options options) {
    switch(kind){
      case 0:
      {
        Uri uri = null;
        if (!TextUtils.isEmpty((String)path)){
          if (((String)path).charAt(0) == '/') {
            File file = new File((String)path);
            uri = Uri.fromFile(file);
          }else{
            uri=Uri.parse((String)path);
            if(uri.getScheme() == null) {

              File file = new File((String)path);
              uri = Uri.fromFile(file);
            }
          }
        }

        // The method also returns null when the wrapped loader rejects the Uri.
        if (uri!=null && this.loader.handles(uri)) {
          return this.loader.buildLoadData(uri, width, height, options);
        }

        return null;
      }
      default:
      {
        URL objectUrl = (URL)path;
        UrlModel urlModel = new UrlModel(objectUrl);
        return this.loader.buildLoadData(urlModel, width, height, options);
      }
    }
  }

}
