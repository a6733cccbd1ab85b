/*
 * Resolves classpath resources relative to a package directory. Dots in the package name become
 * slashes, a trailing slash is ensured and the path is appended. A leading slash is stripped
 * before ClassLoader.getResource, which expects paths without one. The other entry points take the
 * loader and package from a Class or Package and all lead into getResourceFromLoader.
 */
package unnamed;

import java.net.URL;

public class ResourceLocator {
    
    public static java.net.URL getResourceFromLoader(final ClassLoader loader,
                                                      final String pkg,
                                                      final String path) {
        final String pathPrefix = toDirectoryPath(pkg);
        final String fullPath = pathPrefix + path;

        // Example: package com.example with path data.txt gives com/example/data.txt. An empty
        // package name gives /data.txt, which is trimmed to data.txt.
        return loader.getResource(fullPath.startsWith("/") ? fullPath.substring(1) : fullPath);
    }

    
    private static String toDirectoryPath(final String pkg) {
        // replaceAll takes a regex, hence the escaped dot.
        final String path = pkg.replaceAll("\\.", "/");
        return path.endsWith("/") ? path : path + "/";
    }

    
    private static String packageToPath(final Package pkg) {
        return toDirectoryPath(pkg.getName());
    }

    
    private static String classToPath(final Class<?> clazz) {
        return packageToPath(clazz.getPackage());
    }

    
    public static java.net.URL getResource(final Class<?> contextClass, final String path) {
        return getPackageResource(contextClass.getClassLoader(), contextClass.getPackage(), path);
    }

    
    public static java.net.URL getPackageResource(final ClassLoader loader,
                                                   final Package pkg,
                                                   final String path) {
        return getResourceFromLoader(loader, pkg.getName(), path);
    }
}
