// MSDK stand-in: relation result.
package com.tencent.msdk.remote.api;

public class RelationRet {
    public String desc;

    @Override
    public String toString() {
        return desc;
    }
}
