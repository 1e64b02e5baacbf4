// Stand-in for Cloud Storage's StorageReference: a small local implementation, not the real SDK.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.internal.LocalFiles;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /**
     * Stores everything read from stream as this object, with its metadata; the stream is closed
     * afterwards. The transfer runs on the main looper.
     */
    public UploadTask putStream(InputStream stream, StorageMetadata metadata) {
        UploadTask task = new UploadTask();
        task.start(() -> {
            if (path.isEmpty()) {
                throw new StorageException(StorageException.ERROR_UNKNOWN, "Cannot upload to the bucket root.", null);
            }
            File target = storage.fileOf(path);
            target.getParentFile().mkdirs();
            File partial = new File(target.getPath() + ".part");
            long copied;
            try (InputStream in = stream; OutputStream out = new FileOutputStream(partial)) {
                copied = copy(in, out, -1, task);
            }
            if (!partial.renameTo(target)) {
                target.delete();
                if (!partial.renameTo(target)) {
                    throw new IOException("Cannot move upload into " + target);
                }
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("contentType", metadata == null ? null : metadata.contentType);
            meta.addProperty("size", copied);
            meta.addProperty("updated", System.currentTimeMillis());
            LocalFiles.writeJson(storage.metadataFileOf(path), meta);
            return new UploadTask.TaskSnapshot(copied, copied);
        });
        return task;
    }

    /** Copies this object into destination. A missing object fails with ERROR_OBJECT_NOT_FOUND. */
    public FileDownloadTask getFile(File destination) {
        FileDownloadTask task = new FileDownloadTask();
        task.start(() -> {
            File source = storage.fileOf(path);
            if (path.isEmpty() || !source.isFile()) {
                throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                        "Object does not exist at location.", null);
            }
            long total = source.length();
            long copied;
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
                copied = copy(in, out, total, task);
            }
            return new FileDownloadTask.TaskSnapshot(copied, total);
        });
        return task;
    }

    /**
     * Where the object can be read from, as the download URL of the real service: here its local
     * file's URI, with the time of its last write as the query, so that the URL changes with each
     * write, as the real one does. A missing object fails with ERROR_OBJECT_NOT_FOUND.
     */
    public Task<Uri> getDownloadUrl() {
        File source = storage.fileOf(path);
        if (path.isEmpty() || !source.isFile()) {
            return Tasks.forException(new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND,
                    "Object does not exist at location.", null));
        }
        return Tasks.forResult(Uri.fromFile(source).buildUpon().appendQueryParameter("v", String.valueOf(source.lastModified())).build());
    }

    private static long copy(InputStream in, OutputStream out, long total, StorageTask<?> task) throws IOException {
        byte[] buffer = new byte[256 * 1024];
        long copied = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            copied += n;
            task.progress(copied, total);
        }
        return copied;
    }

    @Override
    public String toString() {
        return "gs://" + storage.bucket + "/" + path;
    }
}
