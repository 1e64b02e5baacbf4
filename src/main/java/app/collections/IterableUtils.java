package app.collections;

import kotlin.collections.CollectionsKt;

/** The size a mapped copy starts with (Kotlin's collectionSizeOrDefault, 10 when unknown). */
public final class IterableUtils {
    private IterableUtils() {
    }

    public static int collectionSize(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
