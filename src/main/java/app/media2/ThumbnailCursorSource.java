/*
 * Looks up the MediaStore thumbnail path for one image or video from a content Uri whose last path
 * segment is used as the media id. The query requests only the DATA column, limits rows to
 * MINI_KIND thumbnails of that id, and returns the resolver's cursor to the caller, which owns it
 * and must close it.
 */
package app.media2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailCursorSource implements CursorQuery {
    public final ContentResolver resolver;
    public final int kind;
    /**
     * One-column projections shared by every instance.
     */
    public static final String[] IMAGE_PROJECTION = {MediaStore.Images.Thumbnails.DATA};
    public static final String[] VIDEO_PROJECTION = {MediaStore.Video.Thumbnails.DATA};

    public ThumbnailCursorSource(ContentResolver resolver, int kind) {
        this.kind = kind;
        this.resolver = resolver;
    }

    // kind 0 looks up image thumbnails, every other kind video thumbnails
    @Override
    public final Cursor query(Uri uri) {
        switch (kind) {
            case 0:
                // The id is bound to the ? placeholder rather than spliced into the SQL. For
                // example, a Uri ending in /42 selects thumbnails with IMAGE_ID 42.
                String[] imageSelectionArgs = {uri.getLastPathSegment()};
                // No sort order is given. The cursor may hold no rows, and ContentResolver.query
                // may return null.
                return resolver.query(
                        MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        MediaStore.Images.Thumbnails.KIND +
                                " = " + MediaStore.Images.Thumbnails.MINI_KIND + " AND " +
                                MediaStore.Images.Thumbnails.IMAGE_ID + " = ?",
                        imageSelectionArgs,
                        null);
            default:
                String[] videoSelectionArgs = {uri.getLastPathSegment()};
                // Mirrors the image branch against the video thumbnails table, matching on
                // VIDEO_ID.
                return resolver.query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        VIDEO_PROJECTION,
                        MediaStore.Video.Thumbnails.KIND +
                                " = " + MediaStore.Video.Thumbnails.MINI_KIND + " AND " +
                                MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                        videoSelectionArgs,
                        null);
        }
    }
}
