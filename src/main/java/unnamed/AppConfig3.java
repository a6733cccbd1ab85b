/*
 * Holds fixed build constants: a debug flag, a build type name and a package name string.
 */
package unnamed;

public final class AppConfig3 {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String EXTRACTOR_PACKAGE ="com.google.android.exoplayer2.extractor";
}
