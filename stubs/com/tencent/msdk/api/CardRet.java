// MSDK stand-in: WeChat card result.
package com.tencent.msdk.api;

public class CardRet {
}
