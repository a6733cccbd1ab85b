package unnamed;

/**
 * The build config for the com.zhpan.bannerview library
 */

public final class BannerViewBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.zhpan.bannerview";
    public static final String BUILD_TYPE = "release";
}
