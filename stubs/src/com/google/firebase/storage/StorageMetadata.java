// Stand-in for Cloud Storage's StorageMetadata: a small local implementation, not the real SDK.
package com.google.firebase.storage;

/** Metadata stored with an uploaded object. */
public class StorageMetadata {
    final String contentType;

    private StorageMetadata(String contentType) {
        this.contentType = contentType;
    }

    public static class Builder {
        private String contentType;

        public Builder() {
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public StorageMetadata build() {
            return new StorageMetadata(contentType);
        }
    }
}
