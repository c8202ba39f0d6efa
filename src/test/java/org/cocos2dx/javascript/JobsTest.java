/*
 * Robolectric runs application start before each test, and launch() brings up AppActivity. Each
 * test then plays the vivo side by calling the callbacks the stubs kept. It reads results from
 * stub counters, toasts, dialogs, logs and isFinishing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.security.Permission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** One test a job; the vivo side answers through the stand-ins in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Stub state is static and application start increments it again, so without this one test's
     * counts would add to the next one's.
     */
    @After
    public void reset() {
        VivoUnionSDK.config = null;
        VivoUnionSDK.inits = VivoUnionSDK.logins = 0;
        VivoAdManager.getInstance().inits = 0;
        UMConfigure.sAppkey = null;
    }

    private static AppActivity launch() {
        // setup() runs create, start and resume, so Platform.onInit has run before a test touches
        // any callback.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle() {
        // Work the code posts to the main looper runs only when this drains it, so tests call it
        // before checking that work's effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameStart() {
        assertSame(Mapplication.getInstance(), RuntimeEnvironment.getApplication());
        assertTrue(VivoUnionSDK.config.passPrivacy);
        assertEquals(1, VivoAdManager.getInstance().inits);
        assertEquals("YOUR_UMENG_APPKEY", UMConfigure.sAppkey);
        assertEquals("vivo", UMConfigure.sChannel);
        assertEquals(MobclickAgent.PageMode.AUTO, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
    }

    @Test
    public void adAnswerRetriesOnFailure() {
        VivoAdManager ads = VivoAdManager.getInstance();
        // A failed answer must start another init, so inits goes from 1 at start to 2.
        ads.callback.failed(new VivoAdError(40001, "no network"));
        assertEquals(2, ads.inits);
        ads.callback.suceess();
        // The failure is logged first under SDKInit with the error's toString text, and the
        // success after it.
        assertEquals("failed: VivoAdError{code=40001, msg=no network}", ShadowLog.getLogsForTag("SDKInit").get(0).msg);
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(1).msg);
    }

    @Test
    public void loginAtLaunch() {
        launch();
        // Application start already made one initSdk call, so launching adds exactly one, plus the
        // single login.
        assertEquals(2, VivoUnionSDK.inits);
        assertEquals(1, VivoUnionSDK.logins);
    }

    @Test
    public void realNameStatusDecidesWhetherTheGameStays() {
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持", null};
        // Statuses 0, 1 and 6 keep the activity and 2 to 5 finish it; ShadowToast.reset makes
        // status 6, which shows nothing, read null instead of the previous toast.
        for (int status = 0; status <= 6; status++) {
            ShadowToast.reset();
            AppActivity activity = launch();
            VivoUnionSDK.accountCallback.onVivoAccountLogin("user", "openId", "token");
            VivoUnionSDK.realNameCallback.onRealNameStatus(status);
            assertEquals(toasts[status], ShadowToast.getTextOfLatestToast());
            assertEquals(status >= 2 && status <= 5, activity.isFinishing());
        }
    }

    @Test
    public void refusedLoginShowsTipsThatAskAgainOrEndTheGame() {
        AppActivity activity = launch();
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        VivoUnionSDK.accountCallback.onVivoAccountLoginCancel();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        // Choosing positive asks for login again, so logins goes from 1 to 2 once the looper
        // idles.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, VivoUnionSDK.logins);
        assertFalse(activity.isFinishing());

        // Permission checks pass so the manager can be installed and removed; only checkExit
        // throws, which turns System.exit into an exception.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The exit comes from posted work, so it only surfaces while idle() drains the looper.
            assertThrows(SecurityException.class, JobsTest::idle);
        } finally {
            // This runs in finally so a failed assertion cannot leave exits blocked for later
            // tests.
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAsksTheExitDialog() {
        AppActivity activity = launch();
        // Key down then up reaches onBackPressed, whose Platform.onExit hands the exit callback to
        // the stub.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Cancel leaves the game running; only confirm finishes the activity.
        VivoUnionSDK.exitCallback.onExitCancel();
        assertFalse(activity.isFinishing());
        VivoUnionSDK.exitCallback.onExitConfirm();
        assertTrue(activity.isFinishing());
    }
}
