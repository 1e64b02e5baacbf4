/*
 * Builds load data for url models, first swapping the incoming model for an equal instance already
 * held in the shared ModelCacheHolder's cache, or adding it there when none is found. The chosen
 * instance becomes both the load key and the model handed to an HttpUrlFetcher, whose timeout is
 * read from the TIMEOUT option.
 */
package app.model.loader;

import app.cache.ModelCache;
import app.cache.ModelCacheHolder;

import app.fetcher.HttpUrlFetcher;

import app.image.pipeline.Option;
import app.image.pipeline.Options;

import java.util.ArrayDeque;

import app.loader.KeyedModelCache;
import app.loader.LoadData;
import app.loader.ModelKey;
import app.loader.ModelLoader;
import app.loader.UrlModel;

/**
 * A [ModelLoader] for [UrlModel]s that reuses equal url instances kept in a model cache.
 */
public final class CachedUrlLoader implements ModelLoader {
    public static final Option TIMEOUT = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ModelCacheHolder modelCache;

    public CachedUrlLoader(ModelCacheHolder modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object obj) {
        UrlModel urlModel = (UrlModel) obj;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        HttpUrlFetcher httpUrlFetcher;
        UrlModel url = (UrlModel) obj;
        ModelCacheHolder modelCacheHolder = this.modelCache;
        // Without a holder nothing is cached, and the incoming model is used unchanged.
        if (modelCacheHolder != null) {
            ModelKey of = ModelKey.of(url);
            // The holder's store is cast to KeyedModelCache, so a store of any other type throws
            // ClassCastException here.
            ModelCache modelCache = (KeyedModelCache) modelCacheHolder.store;
            Object cached = modelCache.get(of);
            // Hand the lookup key back to the shared key pool.
            ArrayDeque keyQueue = ModelKey.keyQueue;
            // ArrayDeque is not thread-safe, so offers to the shared queue are synchronized on it.
            // The key goes back only after get has finished with it.
            synchronized (keyQueue) {
                keyQueue.offer(of);
            }
            UrlModel borrowedItem = (UrlModel) cached;
            if (borrowedItem == null) {
                // A fresh key is taken for put because the lookup key is already back in the
                // queue. Example: the first load of a url stores that instance, and a later load
                // with an equal url gets the stored instance in place of its own.
                modelCache.put(ModelKey.of(url), url);
            } else {
                url = borrowedItem;
            }
        }
        // The value stored under TIMEOUT is unboxed as an Integer, so a missing or null value
        // throws NullPointerException.
        int intValue = (Integer) options.get(TIMEOUT);
        httpUrlFetcher = new HttpUrlFetcher(url, intValue);
        return new LoadData(url, httpUrlFetcher);
    }
}
