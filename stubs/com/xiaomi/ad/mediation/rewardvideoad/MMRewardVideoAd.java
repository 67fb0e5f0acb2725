// Plain stand-in for a served reward video: its placeholder in a dialog where the player skips it
// or watches it to the end.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMRewardVideoAd {
    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        new AlertDialog.Builder(activity)
                .setView(MiMoNewSdk.placeholder(activity, Color.rgb(106, 27, 154)))
                .setCancelable(false)
                .setNegativeButton("Skip", (dialog, which) -> {
                    listener.onAdVideoSkipped(this);
                    listener.onAdClosed(this);
                })
                .setPositiveButton("Watched", (dialog, which) -> {
                    listener.onAdVideoComplete(this);
                    listener.onAdReward(this, new MMAdReward());
                    listener.onAdClosed(this);
                })
                .show();
        listener.onAdShown(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
    }
}
