// MSDK stand-in: WeChat entry, finishes once started.
package com.tencent.msdk.weixin;

import android.app.Activity;
import android.os.Bundle;

public class BaseWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
