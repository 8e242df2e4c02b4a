// Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): the in-memory tree and
// the child listeners on it. A node is a String, Long, Double, Boolean or a map of child nodes;
// empty maps are not kept. Maps are never changed once stored (a write copies the maps on its
// path), so the children a listener was last told about stay as they were for the next diff.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Repo {
    static final List<String> ROOT = Collections.emptyList();

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private Handler mainHandler;

    private static final class Registration {
        final List<String> path;
        final String orderBy;
        final ChildEventListener listener;
        List<Map.Entry<String, Object>> shown = new ArrayList<>();
        volatile boolean active = true;

        Registration(List<String> path, String orderBy, ChildEventListener listener) {
            this.path = path;
            this.orderBy = orderBy;
            this.listener = listener;
        }
    }

    synchronized void set(List<String> path, Object value) {
        root = with(root, path, 0, value);
        for (Registration registration : registrations) {
            if (startsWith(path, registration.path) || startsWith(registration.path, path)) {
                refresh(registration);
            }
        }
    }

    synchronized void addListener(List<String> path, String orderBy, ChildEventListener listener) {
        Registration registration = new Registration(path, orderBy, listener);
        registrations.add(registration);
        refresh(registration);
    }

    synchronized void removeListener(List<String> path, ChildEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.path.equals(path)) {
                registration.active = false;
                registrations.remove(i);
            }
        }
    }

    /** The node with the value put at path, as a new map wherever something below it changed. */
    @SuppressWarnings("unchecked")
    private static Object with(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        Map<String, Object> copy = node instanceof Map
                ? new LinkedHashMap<>((Map<String, Object>) node) : new LinkedHashMap<>();
        String key = path.get(depth);
        Object child = with(copy.get(key), path, depth + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    @SuppressWarnings("unchecked")
    private Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** Compares what the listener was last told with the children now, and posts the difference. */
    private void refresh(Registration registration) {
        List<Map.Entry<String, Object>> now = sortedChildren(get(registration.path), registration.orderBy);
        List<Map.Entry<String, Object>> before = registration.shown;
        registration.shown = now;

        Map<String, Object> beforeValues = new HashMap<>();
        Map<String, String> beforePrevious = new HashMap<>();
        String previous = null;
        for (Map.Entry<String, Object> child : before) {
            beforeValues.put(child.getKey(), child.getValue());
            beforePrevious.put(child.getKey(), previous);
            previous = child.getKey();
        }
        Map<String, Object> nowValues = new HashMap<>();
        for (Map.Entry<String, Object> child : now) {
            nowValues.put(child.getKey(), child.getValue());
        }

        List<Runnable> removed = new ArrayList<>();
        List<Runnable> added = new ArrayList<>();
        List<Runnable> moved = new ArrayList<>();
        List<Runnable> changed = new ArrayList<>();
        ChildEventListener listener = registration.listener;
        for (Map.Entry<String, Object> child : before) {
            if (!nowValues.containsKey(child.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                removed.add(() -> listener.onChildRemoved(snapshot));
            }
        }
        previous = null;
        for (Map.Entry<String, Object> child : now) {
            String key = child.getKey();
            String previousKey = previous;
            previous = key;
            DataSnapshot snapshot = new DataSnapshot(key, child.getValue());
            if (!beforeValues.containsKey(key)) {
                added.add(() -> listener.onChildAdded(snapshot, previousKey));
            } else if (!Objects.equals(beforeValues.get(key), child.getValue())) {
                if (!Objects.equals(beforePrevious.get(key), previousKey)) {
                    moved.add(() -> listener.onChildMoved(snapshot, previousKey));
                }
                changed.add(() -> listener.onChildChanged(snapshot, previousKey));
            }
        }

        List<Runnable> events = new ArrayList<>(removed);
        events.addAll(added);
        events.addAll(moved);
        events.addAll(changed);
        if (events.isEmpty()) {
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(() -> {
            for (Runnable event : events) {
                if (registration.active) {
                    event.run();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static List<Map.Entry<String, Object>> sortedChildren(Object node, String orderBy) {
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        if (node instanceof Map) {
            children.addAll(((Map<String, Object>) node).entrySet());
        }
        Comparator<Map.Entry<String, Object>> byKey = (a, b) -> compareKeys(a.getKey(), b.getKey());
        // With no orderBy, children sort by key alone, because the stub keeps no priorities; the
        // real default order compares priority before key.
        if (orderBy == null) {
            children.sort(byKey);
        } else {
            List<String> childPath = new ArrayList<>();
            Collections.addAll(childPath, orderBy.split("/"));
            Comparator<Map.Entry<String, Object>> byChild =
                    (a, b) -> compareValues(childValue(a.getValue(), childPath), childValue(b.getValue(), childPath));
            children.sort(byChild.thenComparing(byKey));
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    private static Object childValue(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    /** Keys that are 32-bit integers come first, in numeric order; then the others as strings. */
    private static int compareKeys(String a, String b) {
        Integer intA = asInt(a);
        Integer intB = asInt(b);
        if (intA != null && intB != null) {
            return Integer.compare(intA, intB);
        }
        if (intA != null || intB != null) {
            return intA != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Missing values first, then false, true, numbers, strings, and objects last. */
    private static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }
}
