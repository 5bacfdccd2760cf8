// MSDK stand-in: share result.
package com.tencent.msdk.api;

public class ShareRet {
    public int flag;
    public String desc;

    @Override
    public String toString() {
        return desc;
    }
}
