/*
 * Turns a local file into a source result marked as disk data, taking the MIME type from the
 * file's extension.
 */
package app.image;

import android.webkit.MimeTypeMap;

import app.coroutines.CoroutineScopeHolder;
import app.data.concurrency.DataSource;
import app.data.concurrency.FileImageSource;
import app.data.concurrency.ImageSource;
import app.io.FileSystems;
import app.text.StringUtils;

import java.io.File;

import kotlin.coroutines.Continuation;

public final class FileFetcher implements Fetcher {

    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(
            Continuation<? super ImageResult> continuation) {
        File file = this.file;
        String name = file.getName();
        ImageSource source = new FileImageSource(CoroutineScopeHolder.toPath(file), FileSystems.system, null, null);
        // The extension is the text after the last dot, or empty when the name has none, so
        // "photo.jpg" gives "jpg". An unknown or empty extension gives a null MIME type.
        String mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(StringUtils.substringAfterLast('.', name, ""));
        DataSource dataSource = DataSource.DISK;
        return new SourceResult(source, mimeType, dataSource);
    }
}
