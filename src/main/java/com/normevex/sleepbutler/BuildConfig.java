package com.normevex.sleepbutler;

/**
 * Automatically generated file. Do not modify!
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.normevex.sleepbutler";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.50.019";
  public static final int VERSION_CODE = 37;
}
