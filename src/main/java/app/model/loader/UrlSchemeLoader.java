/*
 * Accepts only uris whose scheme is in a fixed set of "http" and "https". For such a uri it wraps
 * the uri's string form in a UrlModel and returns whatever load data the wrapped url loader builds
 * for it.
 */
package app.model.loader;

import android.net.Uri;

import app.image.pipeline.Options;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.loader.LoadData;
import app.loader.ModelLoader;
import app.loader.UrlModel;

/**
 * A [ModelLoader] that delegates to the provided loader if the model is a [Uri] with a `http` or `https` scheme.
 */
public final class UrlSchemeLoader implements ModelLoader {

    public static final Set SUPPORTED_SCHEMES;
    public final ModelLoader urlLoader;

    public UrlSchemeLoader(ModelLoader urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // getScheme returns null for a uri with no scheme. HashSet.contains(null) is then false,
        // so such uris are rejected.
        String scheme = uri.getScheme();
        // The match is exact and case-sensitive: "https" is accepted, but "HTTPS" is not.
        return SUPPORTED_SCHEMES.contains(scheme);
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        LoadData urlLoadData;
        Uri uri = (Uri) obj;
        UrlModel urlModel = new UrlModel(uri.toString());
        urlLoadData = this.urlLoader.buildLoadData(urlModel, i, i2, options);
        return urlLoadData;
    }

    static {
        // The set is wrapped as unmodifiable, so the shared static set cannot be changed at run
        // time.
        SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    }
}
