/*
 * Fixed build constants: a release, non-debug build with an empty flavor, a library package name
 * and a version code and name.
 */
package unnamed;

public final class BuildConfig2 {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "jp.wasabeef.glide.transformations";
    public static final int VERSION_CODE = 201;
    public static final String VERSION_NAME = "3.3.0";
}
