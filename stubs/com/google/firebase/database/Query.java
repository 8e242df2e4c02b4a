// Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase): a location in the
// in-memory tree, with the order its children are reported in.
package com.google.firebase.database;

import java.util.List;

public class Query {
    final Repo repo;
    final List<String> path;
    /** Child key the children are ordered by; null orders them by key. */
    final String orderBy;

    Query(Repo repo, List<String> path, String orderBy) {
        this.repo = repo;
        this.path = path;
        this.orderBy = orderBy;
    }

    /** Existing children are reported as added, then every later change below this location. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        repo.addListener(path, orderBy, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        repo.removeListener(path, listener);
    }

    /**
     * A second orderBy call replaces the first here; the real SDK throws IllegalArgumentException
     * instead.
     */
    public Query orderByChild(String path) {
        return new Query(repo, this.path, path);
    }
}
