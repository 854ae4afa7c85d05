package com.talvevio.basketBall;

public final class BuildConfig {
  public final static boolean DEBUG = Boolean.parseBoolean("true");
}
