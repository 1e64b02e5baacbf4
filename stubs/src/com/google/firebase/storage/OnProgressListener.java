// Stand-in for Cloud Storage's OnProgressListener: a small local implementation, not the real SDK.
package com.google.firebase.storage;

/** Called on the main looper as a transfer moves on. */
public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
