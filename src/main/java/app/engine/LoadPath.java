/*
 * Holds an ordered, non-empty list of decode paths for one type triple and tries them in turn.
 * decodeResource borrows a list from the pool to collect failures and passes it to
 * decodeResourceWithList. That method returns the first non-null result or throws a GlideException
 * carrying every collected failure. The pooled list is released in a finally block, so it is
 * returned to the pool on success and on failure alike.
 */
package app.engine;

import app.image.pipeline.Options;
import com.bumptech.glide.load.engine.GlideException;
import fetch.DecodeSource;
import pool.ArrayPool;
import snapshot.DocumentSnapshotHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoadPath {
    public final ArrayPool exceptionListPool;
    public final List decodePaths;
    public final String failureMessage;

    public LoadPath(Class cls, Class cls2, Class cls3, List list, ArrayPool arrayPool) {
        this.exceptionListPool = arrayPool;
        // An empty path list is rejected here, so a LoadPath always has at least one path to try.
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        }
        this.decodePaths = list;
        // Built once from the three simple class names and reused as the message for every failed
        // decode.
        this.failureMessage = "Failed LoadPath{" + cls.getSimpleName() + "->" + cls2.getSimpleName() + "->" + cls3.getSimpleName() + "}";
    }

    public final DialogResultListener decodeResource(int i, int i2, DocumentSnapshotHolder documentSnapshotHolder, Options options, DecodeSource decodeSource) throws GlideException {
        ArrayPool arrayPool = this.exceptionListPool;
        List listAcquire = (List) arrayPool.get();
        try {
            return decodeResourceWithList(i, i2, documentSnapshotHolder, options, decodeSource, listAcquire);
        } finally {
            // This runs after decodeResourceWithList has built its exception, which keeps its own
            // copy of the failures.
            arrayPool.release(listAcquire);
        }
    }

    // Tries each decode path in order, collecting the failures of those that throw.
    private DialogResultListener decodeResourceWithList(int i, int i2, DocumentSnapshotHolder documentSnapshotHolder, Options options, DecodeSource decodeSource, List list) throws GlideException {
        DialogResultListener resource;
        List list2 = this.decodePaths;
        int size = list2.size();
        DialogResultListener decodedResource = null;
        for (int i3 = 0; i3 < size; i3++) {
            SplashComponent splashComponent = (SplashComponent) list2.get(i3);
            try {
                // A path that returns null adds nothing to the failure list, and the loop moves on
                // to the next path.
                resource = splashComponent.decode(i, i2, documentSnapshotHolder, options, decodeSource);
                decodedResource = resource;
            } catch (GlideException e) {
                list.add(e);
            }
            // Stops at the first path that yields a resource, so later paths are never tried.
            if (decodedResource != null) {
                break;
            }
        }
        if (decodedResource != null) {
            return decodedResource;
        }
        // Copies the failures because the pooled list is handed back to the pool right after this
        // throw.
        throw new GlideException(this.failureMessage, new ArrayList(list));
    }

    public final String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + '}';
    }
}
