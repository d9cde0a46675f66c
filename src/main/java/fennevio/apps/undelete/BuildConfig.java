package fennevio.apps.undelete;

public final class BuildConfig {
  public static final boolean DEBUG;
  public static final String APPLICATION_ID = "fennevio.apps.undelete";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 30073000;
  public static final String VERSION_NAME = "3.7.3.0.B92";

  static {
    DEBUG = false;
  }
}
