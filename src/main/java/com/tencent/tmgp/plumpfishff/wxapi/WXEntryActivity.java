/*
 * Reuses the SDK's base WeChat entry activity without adding behavior.
 */
package com.tencent.tmgp.plumpfishff.wxapi;

import com.tencent.msdk.weixin.BaseWXEntryActivity;

public class WXEntryActivity extends BaseWXEntryActivity {
}
