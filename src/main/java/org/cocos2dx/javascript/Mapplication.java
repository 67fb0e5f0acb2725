/*
 * Application subclass holding fixed IDs and keys for the game platform, analytics and ad
 * placements, and starting those SDKs when the process starts. onCreate stores itself in the
 * static instance before init_sdk, because Platform's init methods read it back through
 * getInstance(); swapping those lines would hand them null.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {

    /**
     * Drives both the debug and the staging flags of the ad SDK config in Platform.initAdInApp.
     */
    public static final boolean IS_DEBUG = false;
    public static final String UM_ID = "YOUR_UMENG_APP_KEY";

    public static final String GAME_KEY = "YOUR_MI_APP_KEY";
    public static final String GAME_ID = "YOUR_MI_APP_ID";
    public static final String APP_ID = "";
    public static final String KAIPING_ID = "";
    public static final String BANNER_ID = "YOUR_BANNER_AD_ID";
    public static final String INTERST_ID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String VIDEO_ID = "YOUR_REWARD_VIDEO_AD_ID";
    public static final String NATIVED_ICON = "";
    public static final String NATIVED_INSTERST = "YOUR_NATIVE_INTERSTITIAL_AD_ID";
    public static final String NATIVED_BANNER_ID = "";

    private static Mapplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        init_sdk();
    }

    public static Mapplication getInstance() {
        return instance;
    }

    public void init_sdk() {
        // 核心SDK
        Platform.init_game_core();
        Platform.init_um();
    }

}
