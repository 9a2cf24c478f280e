package com.ellerix.main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ellerix.main";
  public static final String BUILD_TYPE = "release";
  public static final String BaseUrl = "https://accountapi.vendor.example/";
  public static final String BaseUrlICart = "https://cartapi.vendor.example/";
  public static final String BaseUrlICartNet = "https://orderapi-net.vendor.example/";
}
