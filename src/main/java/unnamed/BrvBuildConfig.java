/*
 * Release-build constants for the com.drake.brv library, with DEBUG switched off.
 */
package unnamed;

/**
 * BRV 库的 BuildConfig
 */
public final class BrvBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.drake.brv";
    public static final String BUILD_TYPE = "release";
}
