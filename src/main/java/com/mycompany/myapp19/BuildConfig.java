package com.mycompany.myapp19;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
