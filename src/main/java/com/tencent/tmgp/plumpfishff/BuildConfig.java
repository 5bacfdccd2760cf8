package com.tencent.tmgp.plumpfishff;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
