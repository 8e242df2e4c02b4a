// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a path in
// the in-memory tree that can be written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(Repo repo, List<String> path) {
        super(repo, path, null);
    }

    /**
     * Path parts are not checked here; the real SDK throws DatabaseException for parts containing
     * '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                childPath.add(part);
            }
        }
        return new DatabaseReference(repo, Collections.unmodifiableList(childPath));
    }

    /** The last part of the path; null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Stores the value (a POJO is stored as its properties); null deletes the location. */
    public Task<Void> setValue(Object value) {
        repo.set(path, ValueMapper.toTree(value));
        // The task is already complete here; the real SDK completes it only once the server has
        // accepted the write.
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
