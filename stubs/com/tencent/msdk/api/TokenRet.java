// MSDK stand-in: login token.
package com.tencent.msdk.api;

public class TokenRet {
    public int type;
    public String value;
    public long expiration;
}
