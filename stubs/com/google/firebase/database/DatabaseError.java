// Stand-in for Firebase Realtime Database's DatabaseError (see FirebaseDatabase). The in-memory
// tree has no access rules, so no listener is ever cancelled and nothing creates one.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
