// Stand-in for Firebase Realtime Database (a hosted server; its SDK is not served here): one
// in-memory JSON-like tree per process, with the members the app calls. Writes change the tree at
// once; child listeners hear of each change on the main looper, as the real SDK delivers them.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Repo repo = new Repo();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(repo, Repo.ROOT);
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** The tree lives in memory only, so there is no disk cache to turn on or off. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }
}
