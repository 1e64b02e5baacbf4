/*
 * Looks for a transformed resource already in the disk cache for the current request. It walks the
 * request's keys crossed with the resource classes that can be decoded from the model and
 * transcoded to the target class, and builds a ResourceCacheKey for each pair to query the disk
 * cache. On a hit, it takes the model loaders registered for the cached file and starts the first
 * fetch whose data class has a load path. Fetch results come back through the FetcherCallback
 * methods and are forwarded to the EngineCallback. The index fields persist between startNext
 * calls, so each call resumes the search where the previous one stopped.
 */
package app.engine;

import app.image.pipeline.DownsampleStrategy;
import app.image.pipeline.ResourceTransformation;
import app.loader.LoadData;
import app.loader.ModelLoader;
import app.loader.ModelRegistry;
import app.typecache.TypeCache;
import binding.LoginBinding;
import cache.KeyCache;
import fetch.FetcherCallback;
import keys.TypeKey;
import maps.BoundedMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ModelLoadGenerator implements LoadGenerator, FetcherCallback {
    public final EngineCallback callback;
    public ResourceCacheKey cacheKey;
    public File cacheFile;
    public int keyIndex;
    public DownsampleStrategy currentKey;
    public volatile LoadData loadData;
    public final RealtimeDbSource request;
    public List modelLoaders;
    public int modelLoaderIndex;
    /**
     * Starts at -1 so the first increment in startNext selects resource class 0.
     */
    public int loadPathIndex = -1;

    public ModelLoadGenerator(RealtimeDbSource realtimeDbSource, EngineCallback engineCallback) {
        this.request = realtimeDbSource;
        this.callback = engineCallback;
    }

    @Override // app.engine.LoadGenerator
    public final boolean startNext() {
        RealtimeDbSource realtimeDbSource;
        ArrayList listInstance = this.request.getKeys();
        boolean zB = false;
        if (listInstance.isEmpty()) {
            return false;
        }
        RealtimeDbSource realtimeDbSource2 = this.request;
        LoginBinding loginBindingInstance = realtimeDbSource2.context.registry;
        Class cls = realtimeDbSource2.model.getClass();
        Class resourceClass = realtimeDbSource2.resourceClass;
        Class transcodeClass = realtimeDbSource2.transcodeClass;
        KeyCache keyCache = (KeyCache) loginBindingInstance.resourceClassCache;
        // Borrows a shared TypeKey from the cache slot to avoid allocating. If another thread
        // holds it (the slot is null), a fresh key is built instead. The key is put back after the
        // lookup.
        TypeKey typeKeyInstance = (TypeKey) ((AtomicReference) keyCache.reference).getAndSet(null);
        if (typeKeyInstance == null) {
            typeKeyInstance = new TypeKey(cls, resourceClass, transcodeClass);
        } else {
            typeKeyInstance.modelClass = cls;
            typeKeyInstance.resourceClass = resourceClass;
            typeKeyInstance.transcodeClass = transcodeClass;
        }
        // Resource classes usable for this model, resource and transcode class, cached per key.
        List listByteBuffer;
        // The map is read under its own lock because the cache is shared across requests.
        synchronized ((BoundedMap) keyCache.map) {
            listByteBuffer = (List) ((BoundedMap) keyCache.map).get(typeKeyInstance);
        }
        ((AtomicReference) keyCache.reference).set(typeKeyInstance);
        if (listByteBuffer == null) {
            ArrayList registeredClasses = new ArrayList<>();
            listByteBuffer = registeredClasses;
            for (Class dataClass : (ArrayList<Class>) ((ModelRegistry) loginBindingInstance.modelRegistry).getDataClasses(cls)) {
                for (Class registeredClass : (ArrayList<Class>) ((KeyCache) loginBindingInstance.decoderRegistry).getResourceClasses(dataClass, resourceClass)) {
                    // A resource class is kept only if at least one transcode path to
                    // transcodeClass exists, and each class is kept only once.
                    if (!((TypeCache) loginBindingInstance.transcoderRegistry).getRegisteredPaths(registeredClass, transcodeClass).isEmpty() && !registeredClasses.contains(registeredClass)) {
                        registeredClasses.add(registeredClass);
                    }
                }
            }
            ((KeyCache) loginBindingInstance.resourceClassCache).put(cls, resourceClass, transcodeClass, Collections.unmodifiableList(listByteBuffer));
        }
        if (listByteBuffer.isEmpty()) {
            // With no usable class, a File target just reports that nothing was started, while any
            // other target is an error.
            if (File.class.equals(this.request.transcodeClass)) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from " + String.valueOf(this.request.model.getClass()) + " to " + String.valueOf(this.request.transcodeClass));
        }
        while (true) {
            List list3 = this.modelLoaders;
            if (list3 == null || this.modelLoaderIndex >= list3.size()) {
                // Move on to the next resource class, then to the next key.
                this.loadPathIndex++;
                // Iterates classes inside keys. With 2 keys and 3 classes, loadPathIndex goes 0,
                // 1, 2 under key 0. At 3 it overflows, which moves to key 1 and resets to 0. Once
                // the last key is passed, the method returns false.
                if (this.loadPathIndex >= listByteBuffer.size()) {
                    this.keyIndex++;
                    if (this.keyIndex >= listInstance.size()) {
                        return false;
                    }
                    this.loadPathIndex = 0;
                }
                DownsampleStrategy sortedKey2 = (DownsampleStrategy) listInstance.get(this.keyIndex);
                Class cls3 = (Class) listByteBuffer.get(this.loadPathIndex);
                ResourceTransformation transformationE = this.request.getTransformation(cls3);
                RealtimeDbSource realtimeDbSource3 = this.request;
                this.cacheKey = new ResourceCacheKey(realtimeDbSource3.context.bufferPool, sortedKey2, realtimeDbSource3.signature, realtimeDbSource3.width, realtimeDbSource3.height, transformationE, cls3, realtimeDbSource3.options);
                File cacheFile = realtimeDbSource3.diskCacheProvider.getDiskCache().get(this.cacheKey);
                this.cacheFile = cacheFile;
                // On a miss, modelLoaders is left as it is, so the loop keeps advancing to the
                // next key and class pair.
                if (cacheFile != null) {
                    // currentKey changes only on a hit, so the callbacks report the key whose
                    // cached file is being fetched.
                    this.currentKey = sortedKey2;
                    this.modelLoaders = this.request.context.registry.getModelLoaders(cacheFile);
                    this.modelLoaderIndex = 0;
                }
            } else {
                // Cleared first so cancel and the callbacks never see LoadData from a loader that
                // produced nothing usable.
                this.loadData = null;
                while (!zB && this.modelLoaderIndex < this.modelLoaders.size()) {
                    List list4 = this.modelLoaders;
                    int i2 = this.modelLoaderIndex;
                    // The index is advanced before use, so the next call tries the following
                    // loader rather than repeating this one.
                    this.modelLoaderIndex = i2 + 1;
                    realtimeDbSource = this.request;
                    this.loadData = ((ModelLoader) list4.get(i2)).buildLoadData(this.cacheFile, realtimeDbSource.width, realtimeDbSource.height, realtimeDbSource.options);
                    // A loader counts only if it built LoadData and the request has a load path
                    // for the data its fetcher produces. The first such loader starts fetching,
                    // with this object as the callback.
                    if (this.loadData != null && this.request.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        zB = true;
                        this.loadData.fetcher.loadData(this.request.priority, this);
                    }
                }
                return zB;
            }
        }
    }

    @Override // fetch.FetcherCallback
    public final void onDataFetcherReady(Object obj) {
        // Passes currentKey and cacheKey along with the fetched data, so the engine knows which
        // cache entry produced it.
        this.callback.onReady(this.currentKey, obj, this.loadData.fetcher, 4, this.cacheKey);
    }

    @Override // fetch.FetcherCallback
    public final void onDataFetcherFailed(Exception exc) {
        this.callback.onFailed(this.cacheKey, exc, this.loadData.fetcher, 4);
    }

    @Override // app.engine.LoadGenerator
    public final void cancel() {
        // Reads the volatile field once so the null check and cancel act on the same LoadData.
        LoadData loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }
}
