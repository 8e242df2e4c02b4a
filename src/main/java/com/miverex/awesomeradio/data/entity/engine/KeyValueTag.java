/*
 * Abstract key/value pair with an optional tag, where keys are strings that can be read as
 * integers. Subclasses supply the key and value, and create() builds anonymous String-valued
 * instances. The static find helpers scan a list in order and return the first match.
 */
package com.miverex.awesomeradio.data.entity.engine;

import java.io.Serializable;
import java.util.List;

public abstract class KeyValueTag<Value> implements Serializable {

    public final static int NOT_DEFINED = -1;

    public abstract String getKey();

    /**
     * A null key gives 0, while a non-numeric key makes Integer.valueOf throw
     * NumberFormatException.
     */
    public int getKeyInt() {
        String key = getKey();
        return key != null ? Integer.valueOf(key) : 0;
    }

    public abstract Value getValue();

    public Object getTag() {
        return null;
    }

    public static KeyValueTag<String> create(final Object key, final String value) {
        return create(key, value, null);
    }

    /**
     * The anonymous subclass captures key, val and tag, and getKey stringifies key on every call,
     * so create(5, "x") has key "5" and getKeyInt 5.
     */
    public static KeyValueTag<String> create(final Object key, final String val, final Object tag) {
        return new KeyValueTag<String>() {
            @Override
            public String getKey() {
                return String.valueOf(key);
            }

            @Override
            public String getValue() {
                return val;
            }

            @Override
            public Object getTag() {
                return tag;
            }
        };
    }

    /**
     * key is unboxed for the == test, so matching is by number, and each entry's key string is
     * parsed again on every check.
     */
    public static <V> V findValueByKey(List<KeyValueTag<V>> list, Integer key) {
        for (KeyValueTag<V> keyValueTag : list)
            if (key == keyValueTag.getKeyInt())
                return keyValueTag.getValue();

        return null;
    }

    public static <V> KeyValueTag<V> findByKey(List<KeyValueTag<V>> list, Integer key) {
        for (KeyValueTag<V> keyValueTag : list)
            if (key == keyValueTag.getKeyInt())
                return keyValueTag;

        return null;
    }

    /**
     * Keys match case-insensitively, and key must be non-null because equalsIgnoreCase is called
     * on it.
     */
    public static <V> KeyValueTag<V> findByKey(List<KeyValueTag<V>> list, String key) {
        for (KeyValueTag<V> keyValueTag : list)
            if (key.equalsIgnoreCase(keyValueTag.getKey()))
                return keyValueTag;

        return null;
    }

    // returns 0 if not found
    public static int findPosByKey(List<KeyValueTag> list, Integer key) {
        if (key == null)
            return 0;

        // A match at index 0 and no match both return 0, so the result alone cannot tell them
        // apart.
        for (int pos = 0; pos < list.size(); pos++) {
            KeyValueTag keyValueTag = list.get(pos);
            if (key == keyValueTag.getKeyInt())
                return pos;
        }

        return 0;
    }
}
