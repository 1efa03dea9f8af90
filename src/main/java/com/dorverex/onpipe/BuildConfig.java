package com.dorverex.onpipe;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorverex.onpipe";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 299;
  public static final String VERSION_NAME = "1.1.16";
}
