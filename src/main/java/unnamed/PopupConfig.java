/*
 * Release build constants: build type, debugging off, and package name.
 */
package unnamed;

public final class PopupConfig {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.lxj.xpopup";
}
