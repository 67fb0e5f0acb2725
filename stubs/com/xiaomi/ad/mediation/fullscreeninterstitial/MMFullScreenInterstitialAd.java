// Plain stand-in for a served full-screen interstitial: its placeholder in a dialog with a close
// button.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMFullScreenInterstitialAd {
    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        new AlertDialog.Builder(activity)
                .setView(MiMoNewSdk.placeholder(activity, Color.rgb(198, 40, 40)))
                .setCancelable(false)
                .setPositiveButton("Close", (dialog, which) -> listener.onAdClosed(this))
                .show();
        listener.onAdShown(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);
    }
}
