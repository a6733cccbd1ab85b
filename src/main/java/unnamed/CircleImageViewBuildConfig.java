/*
 * Release-build constants for the circleimageview library, plus shared no-id and empty-text
 * defaults.
 */
package unnamed;

public final class CircleImageViewBuildConfig {
  public static final boolean DEBUG = false;
  /**
   * Deprecated; PACKAGE_NAME holds the same string.
   */
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME = "de.hdodenhof.circleimageview";
  public static final String BUILD_TYPE = "release";
  public static final int NO_ID = -1;
  public static final String EMPTY_TEXT = "";
  public static final String EMPTY_TAG = "";
  public static final String PACKAGE_NAME = "de.hdodenhof.circleimageview";
}
