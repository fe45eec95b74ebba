package com.braradex.braradex.webtv;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.braradex.kbtreasures.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dmcenter";
  public static final int VERSION_CODE = 11015;
  public static final String VERSION_NAME = "1.9.121";
}
