// Stand-in for Firebase Realtime Database's DataSnapshot (see FirebaseDatabase): a child's key
// and the value it held when the event was raised.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** A new object of the class, filled from the stored properties; null if nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        return ValueMapper.fromTree(value, valueType);
    }
}
