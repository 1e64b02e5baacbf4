package app.collections;

import java.util.ArrayList;
import java.util.Collection;

/** The edit form's rows (ConsultationObserver): a stored list copied into a fresh one. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> toArrayList(Collection collection) {
        return new ArrayList<>((Collection<T>) collection);
    }
}
