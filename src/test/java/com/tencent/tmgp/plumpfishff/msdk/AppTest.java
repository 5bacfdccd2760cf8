/*
 * Robolectric tests that launch AppActivity, then call the registered platform observer directly
 * with result objects and check what it reports. assertResult checks each result twice: as the
 * latest toast, and as the "Result" extra of a local broadcast caught by the receiver that launch
 * registers. So launch must run before any notification is sent. The observer is reached through
 * the static WGPlatform.observer, which the activity's onCreate sets. The wake-up test reads log
 * output instead, and the crash test checks the formatted message.
 */
package com.tencent.tmgp.plumpfishff.msdk;

import static org.junit.Assert.*;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.feiyu.plumpfish.AppActivity;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.tmgp.plumpfishff.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Last "Result" extra received; written by the receiver registered in launch and read in
     * assertResult.
     */
    private String broadcast;

    private AppActivity launch() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolving the package's launcher intent and checking its component proves the manifest
        // makes AppActivity the launch activity.
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so onCreate has installed
        // the MsdkCallback before this returns.
        AppActivity app = Robolectric.buildActivity(AppActivity.class, intent).setup().get();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent i) {
                broadcast = i.getStringExtra("Result");
            }
        }, new IntentFilter(MsdkCallback.LOCAL_ACTION));
        return app;
    }

    private void assertResult(String expected) {
        // LocalBroadcastManager delivers through a main-looper handler, so the looper is idled
        // before the broadcast field is read.
        ShadowLooper.idleMainLooper();
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        assertEquals(expected, broadcast);
    }

    private void login(int flag) {
        LoginRet ret = new LoginRet();
        ret.flag = flag;
        ret.open_id = "player";
        ret.token.add(new TokenRet());
        WGPlatform.observer.OnLoginNotify(ret);
    }

    @Test
    public void launcherStartsAppActivityWithItsMsdkCallback() {
        AppActivity app = launch();
        // assertSame proves the callback holds the very activity that was launched.
        assertSame(app, ((MsdkCallback) WGPlatform.observer).appActivity);
    }

    @Test
    public void weChatStartsItsEntryByName() {
        Intent intent = new Intent().setClassName(context.getPackageName(), WXEntryActivity.class.getName());
        // The entry has to be exported to be started by explicit component name.
        assertTrue(intent.resolveActivityInfo(context.getPackageManager(), 0).exported);
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    @Test
    public void loginResults() {
        AppActivity app = launch();
        AppActivity.isLoginOk = false;
        // A flag the callback does not handle, such as 9999, must show no toast at all.
        login(9999);
        assertEquals(0, ShadowToast.shownToastCount());
        login(1002);
        assertResult("登录失败!");
        login(1001);
        assertResult("你取消了QQ授权!");
        login(2002);
        assertResult("授权失败!");
        // Flag 0 is the success case: it sets isLoginOk and copies open_id into userId.
        login(0);
        assertTrue(AppActivity.isLoginOk);
        assertEquals("player", app.userId);
        assertResult("登录成功!");
        // A failure after a success must still report failure.
        login(1002);
        assertResult("登录失败!");
    }

    @Test
    public void shareResults() {
        launch();
        ShareRet ret = new ShareRet();
        ret.desc = "sent";
        WGPlatform.observer.OnShareNotify(ret);
        assertResult("Share success\nsent");
        // flag defaults to 0, which reads as success; -1 gives the failure text, and desc follows
        // a newline in both cases.
        ret.flag = -1;
        WGPlatform.observer.OnShareNotify(ret);
        assertResult("Share faild: \nsent");
    }

    @Test
    public void relationResult() {
        launch();
        RelationRet ret = new RelationRet();
        ret.desc = "friends";
        WGPlatform.observer.OnRelationNotify(ret);
        assertResult("friends");
    }

    @Test
    public void wakeupIsLogged() {
        launch();
        // Flags and expected log endings are paired by index. Only the newest log entry is
        // checked, so each notification must log something.
        int[] flags = {0, 3004, 3003, 3001, 3002, 1};
        String[] last = {"login success flag:0", "login success flag:3004", "diff account", "need login", "platform:0", "logout"};
        for (int i = 0; i < flags.length; i++) {
            WakeupRet ret = new WakeupRet();
            ret.flag = flags[i];
            WGPlatform.observer.OnWakeupNotify(ret);
            assertTrue(ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg.endsWith(last[i]));
        }
    }

    @Test
    public void crashMessageHasTheTwentyFourHourTime() {
        launch();
        // The offset is 18:00 (64,800,000 ms) minus the current UTC time of day, so local time is
        // just past 18:00; e.g. at 10:00 UTC the offset is +8 h. Expecting "18" proves a 24-hour
        // clock, and 0\d allows up to nine seconds of delay.
        TimeZone.setDefault(new SimpleTimeZone((int) (64800000 - System.currentTimeMillis() % 86400000), "T"));
        String message = WGPlatform.observer.OnCrashExtMessageNotify();
        assertTrue(message, message.matches("new Upload extra crashing message for rqd1\\.7\\.8 on \\d{4}-\\d\\d-\\d\\d 18:00:0\\d"));
    }
}
