/*
 * Creates DelegateLastClassLoader instances, which search their own path before the parent loader;
 * prepare has no body and does nothing.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

/**
 * Helper for creating additional {@link ClassLoader}s.
 */
public abstract class ClassLoaderFactory {
    public static void prepare() {
    }

    public static DelegateLastClassLoader createLoader(ClassLoader librariesClassLoader, String codeCacheDirPathAsString) {
        return new DelegateLastClassLoader(codeCacheDirPathAsString, librariesClassLoader);
    }
}
