// Stand-in for Realtime Database's ValueEventListener: a small local implementation, not the real
// SDK.
package com.google.firebase.database;

/** Gets the data at a location once when added, then after every change to it, on the main looper. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
