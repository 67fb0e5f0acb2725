// Plain stand-in for the channel's game-centre SDK: no account server; sign-in and exit are plain
// dialogs that the player answers.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Collections;

public class MiCommplatform {
    public static final String TAG = "MiCommplatform";
    static final int OK = 0;
    static final int LOGIN_CANCEL = -12;
    static final int LOGIN_FAIL = -102;
    static final int LOGIN_IN_PROGRESS = -18006;
    static final int EXIT_OK = 10001;
    static final int EXIT_CANCEL = 10000;

    private static MiCommplatform instance;
    private MiAppInfo appInfo;
    private boolean userAgreed;
    private Dialog loginDialog;

    public static MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        getInstance().appInfo = appInfo;
        Log.i(TAG, "init app " + appInfo.getAppId());
        listener.finishInitProcess(Collections.<String>emptyList(), OK);
        listener.onMiSplashEnd();
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, final OnLoginProcessListener listener) {
        if (appInfo == null || !userAgreed) {
            listener.finishLoginProcess(LOGIN_FAIL, null);
            return;
        }
        if (loginDialog != null && loginDialog.isShowing()) {
            listener.finishLoginProcess(LOGIN_IN_PROGRESS, null);
            return;
        }
        loginDialog = new AlertDialog.Builder(activity)
                .setTitle("Sign in")
                .setCancelable(false)
                .setPositiveButton("Sign in", (dialog, which) -> listener.finishLoginProcess(OK, new MiAccountInfo()))
                .setNegativeButton("Cancel", (dialog, which) -> listener.finishLoginProcess(LOGIN_CANCEL, null))
                .show();
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Exit the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", (dialog, which) -> listener.onExit(EXIT_OK))
                .setNegativeButton("Cancel", (dialog, which) -> listener.onExit(EXIT_CANCEL))
                .show();
    }
}
