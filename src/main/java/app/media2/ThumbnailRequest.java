/*
 * Holds the inputs for one thumbnail job: the items list, the CursorQuery that finds thumbnails, a
 * FileSource and the ContentResolver, all fixed at construction.
 */
package app.media2;

import android.content.ContentResolver;

import java.util.ArrayList;

import app.storage.FileSource;

public final class ThumbnailRequest {
    public final CursorQuery source;
    public final FileSource fileSource;
    public final ContentResolver resolver;
    /**
     * Stores the caller's list reference as is, so later changes made by the caller are visible
     * through this field.
     */
    public final ArrayList items;

    public ThumbnailRequest(ArrayList items, CursorQuery source, FileSource fileSource, ContentResolver resolver) {
        this.source = source;
        this.fileSource = fileSource;
        this.resolver = resolver;
        this.items = items;
    }
}
