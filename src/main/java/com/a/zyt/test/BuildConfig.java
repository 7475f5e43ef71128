package com.a.zyt.test;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
