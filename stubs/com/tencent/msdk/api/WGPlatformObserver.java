// MSDK stand-in: the observer of results.
package com.tencent.msdk.api;

import com.tencent.msdk.remote.api.RelationRet;

public interface WGPlatformObserver {
    void OnLoginNotify(LoginRet ret);
    void OnShareNotify(ShareRet ret);
    void OnWakeupNotify(WakeupRet ret);
    void OnRelationNotify(RelationRet relationRet);
    String OnCrashExtMessageNotify();
    void OnLocationNotify(RelationRet relation);
    void OnLocationGotNotify(LocationRet location);
    void OnAddWXCardNotify(CardRet card);
    void OnFeedbackNotify(int i, String s);
}
