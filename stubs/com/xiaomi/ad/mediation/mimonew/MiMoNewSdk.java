// Plain stand-in for the channel's ad mediation SDK: no ad server; a load serves one placeholder
// ad (a solid block with the word AD) when the SDK was set up, the ad id is given and fill is on.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static final String TAG = "MiMoNewSdk";
    public static final int ERROR_INIT = -1;
    public static final int ERROR_AD_ID = -2;
    public static final int ERROR_NO_FILL = -3;
    private static boolean initialised;
    private static boolean fill = true;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        initialised = appId != null && !appId.isEmpty() && appName != null && !appName.isEmpty();
        Log.i(TAG, "init " + appId + " " + appName + " debug " + config.debug + " staging " + config.staging);
        if (initialised) {
            listener.onSuccess();
        } else {
            listener.onFailed(ERROR_INIT);
        }
    }

    /** Turns fill off or back on for every later load; only a run or a test calls it. */
    public static void setFill(boolean on) {
        fill = on;
    }

    /** Why a load for this ad id gets no ad, or null when it is served one. */
    public static MMAdError noAd(String adId) {
        if (!initialised) {
            return new MMAdError(ERROR_INIT, "ad sdk not initialised");
        }
        if (adId == null || adId.isEmpty()) {
            return new MMAdError(ERROR_AD_ID, "no ad id");
        }
        return fill ? null : new MMAdError(ERROR_NO_FILL, "no fill");
    }

    /** The placeholder that a served ad shows, in the colour of its kind. */
    public static View placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextSize(24);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 48, 0, 48);
        return view;
    }
}
