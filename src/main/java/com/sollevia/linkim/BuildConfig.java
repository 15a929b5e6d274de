package com.sollevia.linkim;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sollevia.linkim";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "liandongim_release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String BASE_URL = "https://www.appserver.example/api/";
  public static final boolean BASETEST = false;
}
