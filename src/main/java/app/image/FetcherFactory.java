/*
 * Maps a data object and options to a Fetcher, or returns null when the factory does not handle
 * that data.
 */
package app.image;

import app.options.Options;

public interface FetcherFactory {

    Fetcher create(Object data, Options options);
}
