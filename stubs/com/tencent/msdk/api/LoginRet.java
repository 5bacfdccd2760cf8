// MSDK stand-in: login result.
package com.tencent.msdk.api;

import java.util.ArrayList;
import java.util.List;

public class LoginRet {
    public int flag;
    public String open_id;
    public List<TokenRet> token = new ArrayList<>();
}
