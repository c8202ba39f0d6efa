package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.zyxh.ssdfj.vivo.R;

public class Platform {
    private static Platform instance = null;
    public static void init_game_core() {
        VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
        // Privacy is marked as passed before the SDK is initialised.
        vivoConfigInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false, vivoConfigInfo);
    }

    public static void init_game_ad() {
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError);
                // retry initialization until it succeeds
                init_game_ad();
            }
        });
        VOpenLog.setEnableLog(true);
    }
    public static void init_um() {
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APPKEY", "vivo");
        // The privacy grant is submitted between preInit and init, always as accepted.
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APPKEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Both steps run on the shared instance: SDK init first, then the account callback and the
     * login prompt.
     */
    public static void onInit(Activity activity) {
        Platform.getInstance().init_vivo(activity);
        Platform.getInstance().setLoginListener(activity);
    }

    public static void onExit(Activity activity) {
        Platform.getInstance().confirmExit(activity);
    }

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    private void init_vivo(Activity activity) {
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    private void setLoginListener(final Activity mainActivity) {
        // The callback is registered before login() so that the login result reaches it.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {

            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                // The real-name check runs after every successful login, including a login started
                // again from the tips dialog.
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin");
            }

            @Override
            public void onVivoAccountLogout(int i) {
                Log.d("test", "onVivoAccountLogout: " + i);
                // Logging out or cancelling login both lead back to the tips dialog.
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });
        VivoUnionSDK.login(mainActivity);
    }

    private void showLoginTips(final Activity mainActivity) {
        // The dialog cannot be cancelled, so the back key cannot close it: the user either logs in
        // again or refuses, which ends the game.
        new AlertDialog.Builder(mainActivity).setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        mainActivity.finish();
                        // finish() only closes the activity; System.exit(0) then ends the whole
                        // process.
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    /**
     * 实名制
     */
    public void fillRealName(Activity activity) {
        VivoUnionSDK.fillRealNameInfo(activity, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // Codes 0 and 1 keep the game running; codes 2 to 5 show a toast and finish the
                // activity; any other code does nothing.
                switch (status) {
                    case 0:
                        Toast.makeText(activity, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(activity, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(activity, "实名制失败", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    case 3:
                        Toast.makeText(activity, "实名状态未知", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    case 4:
                        Toast.makeText(activity, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    case 5:
                        Toast.makeText(activity, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                }
            }
        });
    }

    /**
     * 退出游戏确认
     */
    public void confirmExit(final Activity activity) {
        VivoUnionSDK.exit(activity, new VivoExitCallback() {//退出Sdk的接口回调处理。
            @Override
            public void onExitConfirm() {//开发者在此以实现关闭界面的动作。
                // Only confirming closes the activity; cancelling leaves the game running.
                activity.finish();
            }

            @Override
            public void onExitCancel() {
            }
        });

    }
    public static void moreGame(Activity activity) {

    }
}
