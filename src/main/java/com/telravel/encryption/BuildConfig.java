package com.telravel.encryption;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.telravel.encryption";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "production";
  public static final String BASE_DOMAIN = "https://api.sample-host.example";
}
