package com.belbeza.flyingbat;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
