// Stand-in for Cloud Firestore's SnapshotMetadata: a small local implementation, not the real SDK.
package com.google.firebase.firestore;

/** Writes are committed at once by the local store, so nothing is ever pending. */
public final class SnapshotMetadata {
    private final boolean hasPendingWrites;

    SnapshotMetadata(boolean hasPendingWrites) {
        this.hasPendingWrites = hasPendingWrites;
    }

    public boolean hasPendingWrites() {
        return hasPendingWrites;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SnapshotMetadata && ((SnapshotMetadata) o).hasPendingWrites == hasPendingWrites;
    }

    @Override
    public int hashCode() {
        return hasPendingWrites ? 1 : 0;
    }

    @Override
    public String toString() {
        return "SnapshotMetadata{hasPendingWrites=" + hasPendingWrites + "}";
    }
}
