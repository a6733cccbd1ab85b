package unnamed;

/** Information about the Luban library. */
public final class LibraryInfo {

  public static final String VERSION = "1.0";
  public static final int VERSION_CODE = 1;
  public static final String BUILD_TYPE = "release";
  public static final String DEFAULT_SUFFIX = "";

  public static final boolean ENABLE_LOGGING = false;

  /**
   * The library package name.
   */
  public static final String MODULE = "top.zibin.luban";
}
