package com.ellerix.ultrarepairandroid;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ellerix.ultrarepairandroid";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4321;
  public static final String VERSION_NAME = "4.3.2";
  public static final String BaseUrl = "https://accountapi.example/";
}
