/*
 * Static entry points that start and use the game-center, ad mediation and analytics SDKs.
 * Mapplication.onCreate calls init_game_core, which runs platform and ad mediation init with the
 * Application, and then init_um. Later an activity calls onInit to record user consent and start
 * login, and onExit to show the platform exit dialog. Calls go through a lazily created singleton
 * whose only state is that instance. The SDK callbacks here only log, except the exit callback,
 * which can end the process.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umzid.R;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class Platform {
    private static Platform instance;

    public static void init_game_ad() {

    }

    public static void init_um() {
        // preInit runs first, consent is then submitted as granted, and only after that does init
        // start analytics; page collection is set to automatic.
        UMConfigure.preInit(Mapplication.getInstance(), Mapplication.UM_ID, "vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(), Mapplication.UM_ID, "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void init_game_core() {
        getInstance().initAdInApp(Mapplication.getInstance());
    }

    public static void onInit(Activity app) {
        // Consent is passed to the platform SDK before miLogin is requested.
        MiCommplatform.getInstance().onUserAgreed(app);
        Platform.getInstance().login(app);
    }
    public static void onExit(Activity app) {
        Platform.getInstance().close_yindao(app);
    }

    public static void moreGame(Activity app) {

    }

    /**
     * Created on first use, with no locking.
     */
    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    public void initAdInApp(Application app) {

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(Mapplication.GAME_ID);
        appInfo.setAppKey(Mapplication.GAME_KEY);
        // The init listener's finishInitProcess logs "Init success" whatever result value it
        // receives.
        MiCommplatform.Init(app, appInfo, new OnInitProcessListener() {
            public void finishInitProcess(List<String> processedSuccessList, int result) {
                Log.i(Platform.TAG, "Init success");
            }

            @Override
            public void onMiSplashEnd() {
            }
        });

        // 广告相关
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
                .setDebug(Mapplication.IS_DEBUG)
                .setStaging(Mapplication.IS_DEBUG)
                .build();
        // The app name comes from a string resource and is passed with GAME_ID to the ad mediation
        // init.
        String appName = app.getString(R.string.app_name);
        MiMoNewSdk.init(app, Mapplication.GAME_ID, appName, config, new IMediationConfigInitListener() {
            @Override
            public void onFailed(int code) {
                Log.e(Platform.TAG, "mediation config init failed");
            }

            @Override
            public void onSuccess() {
                Log.e(Platform.TAG, "mediation config init success");
            }
        });
    }

    public static final String TAG = "qrj";

    public void login(final Activity app) {
        MiCommplatform.getInstance().miLogin(app, new OnLoginProcessListener() {
            /**
             * @param code 状态返回值(0:登陆成功;-12:取消登陆)
             */
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // Per the comments: 0 is success, -12 is cancel and -18006 is a login already in
                // progress. -102 and every other code log a failure. No account state is kept, so
                // the result only reaches the log.
                switch (code) {
                    case 0:// 登录成功
                        Log.e(TAG, "========================登录成功");
                        break;
                    case -12://取消登陆
                        break;
                    case -18006:// 登录操作正在进行
                        break;
                    case -102:
                        Log.e(TAG, "========================登录失败");
                        break;
                    default:// 登录失败
                        Log.e(TAG, "========================登录失败");
                        break;
                }
            }
        });
    }
    public void close_yindao(final Activity acti) {
        MiCommplatform.getInstance().miAppExit(acti, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only code 10001 ends the game: the activity is finished and then System.exit(0)
                // stops the process. Any other code leaves the game running.
                if (code == 10001) {
                    // 这里完成用户退出以后的实现逻辑
                    acti.finish();
                    System.exit(0);
                }
            }
        });
        // Logged as soon as miAppExit returns, which need not be after onExit has run.
        Log.v(TAG, "**************** 退出 引导");
    }
}
