// MSDK stand-in: wake-up result.
package com.tencent.msdk.api;

public class WakeupRet {
    public int flag;
    public String desc;
    public int platform;
}
