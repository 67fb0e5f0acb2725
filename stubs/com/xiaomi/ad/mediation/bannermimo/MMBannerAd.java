// Plain stand-in for a served banner ad: its placeholder goes into the config's banner container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMBannerAd {
    private final MMAdConfig config;
    private View shown;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        ViewGroup container = config.getBannerContainer();
        shown = MiMoNewSdk.placeholder(container.getContext(), Color.rgb(21, 101, 192));
        container.addView(shown);
        listener.onAdShow();
    }

    /** Takes the placeholder off its container, if it is still there. */
    public void destroy() {
        if (shown != null && shown.getParent() != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        shown = null;
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdDismissed();

        void onAdClicked();

        void onAdRenderFail(int errorCode, String errorMessage);
    }
}
