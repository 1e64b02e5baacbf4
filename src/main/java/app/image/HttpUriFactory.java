/*
 * Creates HttpFetchers only for http and https URIs, handing over the lazily held call factories
 * and the cache flag.
 */
package app.image;

import android.net.Uri;

import app.common.Lazy;
import app.options.Options;
import kotlin.jvm.internal.Intrinsics;

public final class HttpUriFactory implements FetcherFactory {

    public final Lazy fallbackCallFactory;
    public final boolean isCacheEnabled;
    public final Lazy callFactory;

    public HttpUriFactory(
            Lazy callFactory,
            Lazy fallbackCallFactory,
            boolean isCacheEnabled) {
        this.callFactory = callFactory;
        this.fallbackCallFactory = fallbackCallFactory;
        this.isCacheEnabled = isCacheEnabled;
    }

    @Override
    public final Fetcher create(Object data, Options options) {
        // Data that is not a Uri returns null.
        if (!(data instanceof Uri)) {
            return null;
        }
        Uri uri = (Uri) data;
        // The scheme check is exact and case-sensitive. "HTTPS", "ftp" or a null scheme all return
        // null, so another factory can take that data.
        if (!Intrinsics.areEqual(uri.getScheme(), "http")
                && !Intrinsics.areEqual(uri.getScheme(), "https")) {
            return null;
        }
        // The fetcher receives the URI's string form, not the Uri object.
        return new HttpFetcher(uri.toString(), options, callFactory, fallbackCallFactory,
                isCacheEnabled);
    }
}
