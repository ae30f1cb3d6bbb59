package com.briririo.smarthome;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.briririo.smarthome";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleRel";
  public static final String FLAVOR_CHANNEL = "google";
  public static final String FLAVOR_ENV = "rel";
  public static final int VERSION_CODE = 2023022401;
  public static final String VERSION_NAME = "2.4.7 build003";
  // Fields from the variant
  public static final int SERVER_ENV = 3;
  public static final boolean IS_LOG_OUT = false;
}
