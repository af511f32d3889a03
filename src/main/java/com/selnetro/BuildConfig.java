package com.selnetro;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
