/*
 * Receives the platform SDK's callbacks and turns login, share and relation outcomes into short
 * text results. Each result is shown as a toast and then broadcast locally under LOCAL_ACTION,
 * with the text in the "Result" extra. A callback must be constructed before sendResult does
 * anything, because the constructor sets the static broadcast manager. A successful login also
 * sets the activity's static login flag and its user id. Wakeup results are only logged, and the
 * remaining callbacks are ignored.
 */
package com.tencent.tmgp.plumpfishff.msdk;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.feiyu.plumpfish.AppActivity;
import com.tencent.msdk.api.CardRet;
import com.tencent.msdk.api.LocationRet;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.msdk.tools.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MsdkCallback implements WGPlatformObserver {
    public static final String LOCAL_ACTION = "com.tencent.tmgp.plumpfishff";
    /**
     * Static, so it is shared by every instance; each new callback replaces it with a manager for
     * its own application context.
     */
    private static LocalBroadcastManager lbm;
    AppActivity appActivity;

    public MsdkCallback(Activity activity) {
        appActivity = (AppActivity) activity;
        lbm = LocalBroadcastManager.getInstance(appActivity.getApplicationContext());
    }

    /**
     * Does nothing until a callback has been constructed and lbm is set. After that, it logs the
     * text, toasts it on AppActivity.getIntance() and then broadcasts it.
     */
    public static void sendResult(String result) {
        if (lbm != null) {
            Intent intent = new Intent(LOCAL_ACTION);
            intent.putExtra("Result", result);
            Logger.d("send: " + result);
            Toast.makeText(AppActivity.getIntance(), result, Toast.LENGTH_SHORT).show();
            lbm.sendBroadcast(intent);
        }
    }

    @Override
    public void OnLoginNotify(LoginRet ret) {
        Logger.d("####1112121ret.flag" + ret.flag);
        // Flags -2, 1002, 1003, 2000, 2001 and 2004 share one failure text, while 1001 and 2002
        // each get their own message. Any other nonzero flag reaches default and sends nothing.
        switch (ret.flag) {
            case -2:
            case 1002:
            case 1003:
            case 2000:
            case 2001:
            case 2004:
                sendResult("登录失败!");
                break;
            case 1001:
                sendResult("你取消了QQ授权!");
                break;
            case 2002:
                sendResult("授权失败!");
                break;
            // On flag 0, the login flag and the open_id user id are set before the success text is
            // sent.
            case 0:
                AppActivity.isLoginOk = true;
                appActivity.userId = ret.open_id;
                System.out.println("登陆回调成功:" + ret.open_id);
                // Only token types 3 and 5 are read, into local value and expiration variables;
                // other types are skipped.
                for (TokenRet tr : ret.token) {
                    switch (tr.type) {
                        case 3: {
                            String value = tr.value;
                            long expiration = tr.expiration; //过期时间
                            break;
                        }
                        case 5: {
                            String value = tr.value;
                            long expiration = tr.expiration; //过期时间
                            break;
                        }
                        default:
                            break;
                    }
                }
                sendResult("登录成功!");
                break;
            default:
                break;
        }
    }


    @Override
    public void OnShareNotify(ShareRet ret) {
        Logger.d("called");
        String msg;
        // Only flag 0 counts as success. Any other flag logs desc first, and both messages append
        // ret.toString().
        switch (ret.flag) {
            case 0:

                msg = "Share success\n" + ret.toString();
                break;
            default:
                Logger.d(ret.desc);
                msg = "Share faild: \n" + ret.toString();
                break;
        }

        sendResult(msg);
    }

    @Override
    public void OnWakeupNotify(WakeupRet ret) {
        Logger.d("called");
        Logger.d(ret.toString() + ":flag:" + ret.flag);
        Logger.d(ret.toString() + "desc:" + ret.desc);
        Logger.d(ret.toString() + "platform:" + ret.platform);
        // Flags 0 and 3004 are logged as success, 3003 as a different account and 3001 as needing
        // login. Flag 3002 is not logged, and any other flag is logged as logout; nothing is sent.
        if (ret.flag == 0 || 3004 == ret.flag) {
            Logger.d("login success flag:" + ret.flag);
        } else if (3002 == ret.flag) {
            // flag 3002 is not logged
        } else if (ret.flag == 3003) {
            Logger.d("diff account");
        } else if (ret.flag == 3001) {
            Logger.d("need login");
        } else {
            Logger.d("logout");
        }
    }

    @Override
    public void OnRelationNotify(RelationRet relationRet) {
        String msg = relationRet.toString();
        Logger.d("####OnRelationNotify" + msg);
        sendResult(msg);
    }

    @Override
    public String OnCrashExtMessageNotify() {
        Logger.d("OnCrashExtMessageNotify called");
        Date nowTime = new Date(); //时间初始化到当前的日期、时间
        // A new formatter is made per call, giving a 24-hour year-month-day time in the device's
        // default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return "new Upload extra crashing message for rqd1.7.8 on " + sdf.format(nowTime);
    }

    /**
     * Location, card and feedback callbacks have empty bodies, so these events are dropped.
     */
    @Override
    public void OnLocationNotify(RelationRet relation) {

    }

    @Override
    public void OnLocationGotNotify(LocationRet location) {

    }

    @Override
    public void OnAddWXCardNotify(CardRet card) {

    }

    @Override
    public void OnFeedbackNotify(int i, String s) {

    }
}
