// MSDK stand-in: location result.
package com.tencent.msdk.api;

public class LocationRet {
}
