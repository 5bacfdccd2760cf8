// MSDK stand-in: keeps the observer that results are delivered to.
package com.tencent.msdk.api;

public class WGPlatform {
    public static WGPlatformObserver observer;

    public static void WGSetObserver(WGPlatformObserver platformObserver) {
        observer = platformObserver;
    }
}
