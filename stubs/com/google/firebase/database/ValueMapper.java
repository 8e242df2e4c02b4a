// Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): turns values into tree
// nodes and back. As in the real SDK, a POJO is stored as its public fields and getters (null
// properties left out), a List as children "0", "1", ..., whole numbers as Long; read back, a
// class is built with its no-argument constructor and filled through public fields or setters.
// Stand-in choice: a java.util.Date is stored as its epoch milliseconds.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ValueMapper {

    private ValueMapper() {
    }

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        Map<String, Object> node = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(node, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                put(node, String.valueOf(index++), item);
            }
        } else if (value.getClass().isArray()) {
            // The real SDK throws DatabaseException with this message; this stub throws
            // IllegalArgumentException.
            throw new IllegalArgumentException(
                    "Serializing Arrays is not supported, please use Lists instead");
        } else {
            // Annotations such as @Exclude and @PropertyName are not read here, unlike the real
            // SDK, so every public instance field and getter is stored under its own name.
            for (Field field : value.getClass().getFields()) {
                if (isProperty(field.getModifiers())) {
                    put(node, field.getName(), read(field, value));
                }
            }
            for (Method method : value.getClass().getMethods()) {
                String property = getterProperty(method);
                if (property != null && !node.containsKey(property)) {
                    put(node, property, invoke(method, value));
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        Object child = toTree(value);
        if (child != null) {
            node.put(key, child);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T fromTree(Object node, Class<T> type) {
        return (T) convert(node, type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object node, Type type) {
        Class<?> raw = rawClass(type);
        if (node == null) {
            return raw.isPrimitive() ? convert(0L, raw) : null;
        }
        if (raw == Object.class) {
            return plain(node);
        }
        if (raw == String.class) {
            if (node instanceof Map) {
                throw new IllegalArgumentException("Failed to convert a map to String");
            }
            // Any non-map value becomes its text here, so a stored Long reads back as "42"; the
            // real SDK throws DatabaseException unless the stored value is a String.
            return node.toString();
        }
        if (raw == boolean.class || raw == Boolean.class) {
            // A stored non-boolean value reads back as false here; the real SDK throws
            // DatabaseException instead.
            return node instanceof Boolean ? node : Boolean.FALSE;
        }
        if (Number.class.isAssignableFrom(raw) || raw.isPrimitive()) {
            // A stored String is parsed here, and values that do not fit the target type are cut
            // down by intValue() and the like; the real SDK throws DatabaseException for both.
            Number number = node instanceof Number ? (Number) node : Double.valueOf(node.toString());
            if (raw == int.class || raw == Integer.class) return number.intValue();
            if (raw == long.class || raw == Long.class) return number.longValue();
            if (raw == double.class || raw == Double.class) return number.doubleValue();
            if (raw == float.class || raw == Float.class) return number.floatValue();
            if (raw == short.class || raw == Short.class) return number.shortValue();
            if (raw == byte.class || raw == Byte.class) return number.byteValue();
            return number;
        }
        if (raw == Date.class) {
            return new Date(((Number) node).longValue());
        }
        if (raw.isEnum()) {
            return Enum.valueOf((Class<Enum>) raw, node.toString());
        }
        if (!(node instanceof Map)) {
            throw new IllegalArgumentException(
                    "Failed to convert " + node.getClass().getName() + " to " + raw.getName());
        }
        Map<String, Object> children = (Map<String, Object>) node;
        if (Collection.class.isAssignableFrom(raw)) {
            Type itemType = typeArgument(type, 0);
            List<Object> list = new ArrayList<>();
            for (Object child : byIndex(children).values()) {
                list.add(convert(child, itemType));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = typeArgument(type, 1);
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> child : children.entrySet()) {
                map.put(child.getKey(), convert(child.getValue(), valueType));
            }
            return map;
        }
        return toBean(children, raw);
    }

    private static Object toBean(Map<String, Object> children, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> child : children.entrySet()) {
                Method setter = setter(type, child.getKey());
                if (setter != null) {
                    setter.invoke(bean, convert(child.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                try {
                    Field field = type.getField(child.getKey());
                    if (isProperty(field.getModifiers())) {
                        field.set(bean, convert(child.getValue(), field.getGenericType()));
                    }
                } catch (NoSuchFieldException unknownProperty) {
                    // Properties the class does not have are skipped, as the real SDK does.
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(
                    "Class " + type.getName() + " can't be built from the stored value", e);
        }
    }

    /** Maps read as Object: a map whose keys are 0..n-1 becomes a List, as in the real SDK. */
    @SuppressWarnings("unchecked")
    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> children = (Map<String, Object>) node;
        TreeMap<Integer, Object> indexed = byIndex(children);
        // Only a full run of indexes from 0 becomes a List here, so keys 0 and 2 give a Map; the
        // real SDK also makes a List, with nulls in the gaps, when more than half the indexes up
        // to the largest are present.
        if (indexed.size() == children.size() && indexed.lastKey() == children.size() - 1) {
            List<Object> list = new ArrayList<>();
            for (Object child : indexed.values()) {
                list.add(plain(child));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children.entrySet()) {
            map.put(child.getKey(), plain(child.getValue()));
        }
        return map;
    }

    private static TreeMap<Integer, Object> byIndex(Map<String, Object> children) {
        TreeMap<Integer, Object> indexed = new TreeMap<>();
        for (Map.Entry<String, Object> child : children.entrySet()) {
            try {
                indexed.put(Integer.parseInt(child.getKey()), child.getValue());
            } catch (NumberFormatException notAnIndex) {
                // Only index keys make up a list.
            }
        }
        return indexed;
    }

    private static boolean isProperty(int modifiers) {
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers);
    }

    private static String getterProperty(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        if (name.startsWith("get") && name.length() > 3) {
            return decapitalize(name.substring(3));
        }
        if (name.startsWith("is") && name.length() > 2
                && (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class)) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static Method setter(Class<?> type, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (index < arguments.length) {
                return arguments[index];
            }
        }
        return Object.class;
    }

    private static Object read(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static Object invoke(Method getter, Object owner) {
        try {
            return getter.invoke(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
