/*
 * Records load paths in a shared map keyed by a TypeKey built from three classes, storing a fixed
 * sentinel path whenever null is given. register holds the map's monitor while writing, so
 * concurrent registrations do not interleave their puts.
 */
package app.typecache;

import app.keys.TypeKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.engine.LoadPath;
import app.engine.TypeBinding;
import app.collection.BoundedMap;
import app.options.AdapterOptions;

public final class TypeAdapterCache {

    // Stored in place of a missing load path so that "no path" can be told apart from "not cached".
    public static final LoadPath defaultAdapter =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new TypeBinding(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new AdapterOptions(0),
                                    null)),
                    null);
    /**
     * The map doubles as the lock object for register.
     */
    public final BoundedMap cache = new BoundedMap(0);

    /**
     * Not read or written anywhere in this class.
     */
    public final AtomicReference latestValue = new AtomicReference();

    public final void register(Class t, Class y, Class r, LoadPath loadPath) {
        synchronized (cache) {
            // For example, register(A.class, B.class, C.class, null) stores defaultAdapter under
            // TypeKey(A, B, C) instead of null, so the key is present even though no real path
            // exists for it.
            cache.put(new TypeKey(t, y, r), loadPath == null ? defaultAdapter : loadPath);
        }
    }
}
