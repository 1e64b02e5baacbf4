// Stand-in for Cloud Storage's OnPausedListener: a small local implementation, not the real SDK.
package com.google.firebase.storage;

/** Called on the main looper when a transfer is paused (local transfers are never paused). */
public interface OnPausedListener<ProgressT> {
    void onPaused(ProgressT snapshot);
}
