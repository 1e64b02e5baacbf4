// Stand-in for Cloud Storage's FirebaseStorage: a small local implementation, not the real SDK.
// Objects are plain files under storage/<bucket>/ in the folder of the system property
// firebase.dir (default target/firebase); the bucket name comes from the system property
// firebase.storage.bucket (default "local-bucket").
package com.google.firebase.storage;

import com.google.firebase.internal.LocalFiles;
import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(System.getProperty("firebase.storage.bucket", "local-bucket"));
        }
        return instance;
    }

    /** The object at a "/"-separated path in the bucket, e.g. "consul/u1/chats/c1/1.jpg". */
    public StorageReference getReference(String location) {
        if (location == null) {
            throw new IllegalArgumentException("location must not be null or empty");
        }
        StringBuilder path = new StringBuilder();
        for (String segment : location.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (segment.equals(".") || segment.equals("..")) {
                throw new IllegalArgumentException("Invalid storage path: " + location);
            }
            path.append(path.length() == 0 ? "" : "/").append(segment);
        }
        return new StorageReference(this, path.toString());
    }

    File fileOf(String path) {
        return new File(new File(new File(LocalFiles.dir(), "storage"), bucket), path);
    }

    File metadataFileOf(String path) {
        return new File(new File(new File(LocalFiles.dir(), "storage-metadata"), bucket), path + ".json");
    }
}
