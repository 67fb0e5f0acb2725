// Plain stand-in for a served template ad: its placeholder replaces what the config's template
// container held.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMTemplateAd {
    private final MMAdConfig config;

    MMTemplateAd(MMAdConfig config) {
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        ViewGroup container = config.getTemplateContainer();
        container.removeAllViews();
        container.addView(MiMoNewSdk.placeholder(container.getContext(), Color.rgb(46, 125, 50)));
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdDismissed();

        void onAdClicked();

        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);
    }
}
