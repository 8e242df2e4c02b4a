/*
 * The class has a private constructor and no members, so it is never instantiated.
 */
package compat;

/**
 * The app's own class, whose class loader App uses to look up framework classes by reflection.
 */
public final class ClassLoaderSource {
    private ClassLoaderSource() {
    }
}
