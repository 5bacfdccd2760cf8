/*
 * Keeps the latest created instance in a static field and, during onCreate, registers an
 * MsdkCallback built on that instance as the platform observer.
 */
package com.feiyu.plumpfish;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.tmgp.plumpfishff.msdk.MsdkCallback;

public class AppActivity extends Activity {
    public static boolean isLoginOk;
    private static AppActivity instance;
    public String userId;

    /**
     * Returns null until onCreate has run at least once.
     */
    public static AppActivity getIntance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        WGPlatform.WGSetObserver(new MsdkCallback(this));
    }
}
