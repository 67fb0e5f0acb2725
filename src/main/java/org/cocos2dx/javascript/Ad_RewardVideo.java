/*
 * Wraps one rewarded-video placement behind Ad_Interface: init_ad builds the SDK loader and calls
 * its onCreate, and each show_ad hops to the UI thread, loads a fresh ad with a fixed config and
 * shows it as soon as it arrives. Results go back to the script side through
 * AppActivity.callJs_video_end. It sends true only from the reward callback, and false on skip,
 * close, show error or load error. A shown ad also pushes both interstitial singletons'
 * skip_ad_time 45 seconds ahead. init_ad must run before show_ad, since showVideoAd uses
 * mAdRewardVideo without a null check.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class Ad_RewardVideo implements Ad_Interface {
    public static final String TAG = "qrj";
    Runnable _close_event = null;
    Runnable _fail_event = null;
    /**
     * Read from Mapplication.VIDEO_ID when the singleton is built; show_ad returns at once when it
     * is null.
     */
    String  ad_id = Mapplication.VIDEO_ID;
    static Ad_RewardVideo _interface;   //使用单例
    /**
     * Creates the shared instance on first call; the check-then-create has no locking.
     */
    public static Ad_RewardVideo get_interface() {
        if(_interface == null) {
            _interface = new Ad_RewardVideo();
        }
        return _interface;
    }


    int state = 0;

    @Override
    public void init_ad(AppActivity app) {
        init_videoAd(app);
    }

    @Override
    public void show_ad(AppActivity app) {
        if (get_ad_id() == null)
            return;

        // The load and show are posted to the activity's main thread, so show_ad itself can be
        // called from another thread.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVideoAd(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity activity) {

    }

    @Override
    public void set_fail_event(Runnable runnable) {
        _fail_event = runnable;
    }

    /**
     * Runs the failure callback at most once per set_fail_event, because it is cleared right after
     * running.
     */
    private void do_fail_event() {
        if (_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }
    }

    @Override
    public void set_close_event(Runnable runnable) {
        _close_event = runnable;
    }
    /**
     * Same one-shot rule as do_fail_event: the close callback is dropped after it runs, so it must
     * be set again before each use.
     */
    public void do_close_event() {
        if (_close_event != null) {
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state() {
        return state;
    }

    @Override
    public String get_ad_id() {
        return ad_id;
    }


    MMAdRewardVideo mAdRewardVideo;
    private void init_videoAd(Activity app) {
        // The loader is bound to this activity and ad id, and onCreate is called here, before any
        // load from showVideoAd.
        mAdRewardVideo = new MMAdRewardVideo(app, get_ad_id());
        mAdRewardVideo.onCreate();
    }

    private void showVideoAd(Activity app) {
        // A new config is built on every show: a 1080x1920 portrait image size, a reward of 5
        // units, and a fixed userId.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.rewardCount = 5;               // 奖励个数
        adConfig.rewardName = "金币";            // 奖励名字
        adConfig.userId = "test1234";            // 奖励的userId
        adConfig.setRewardVideoActivity(app);// set your reward video activity
        // listener
        mAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                // listener
                mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                    @Override
                    public void onAdShown(MMRewardVideoAd rewardVideoAd) {
                        // Both interstitial singletons get now plus 45000 ms. For example, an ad
                        // shown at t=100000 ms stores 145000 in each.
                        Ad_Native_interst.get_interface().skip_ad_time = System.currentTimeMillis() + 45 * 1000;
                        Ad_Interst.get_interface().skip_ad_time = System.currentTimeMillis() + 45 * 1000;
                    }

                    @Override
                    public void onAdClicked(MMRewardVideoAd rewardVideoAd) {

                    }

                    @Override
                    public void onAdVideoSkipped(MMRewardVideoAd ad) {
                        AppActivity.callJs_video_end(false);
                    }

                    @Override
                    public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError error) {
                        AppActivity.callJs_video_end(false);
                        AppActivity.show_toast("暂无广告,请稍后再试.");
                    }

                    @Override
                    public void onAdVideoComplete(MMRewardVideoAd ad) {

                    }

                    @Override
                    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                        // A viewing that earns the reward can produce both the true from
                        // onAdReward and this false, so the script side may get more than one end
                        // call per show.
                        AppActivity.callJs_video_end(false);
                    }

                    @Override
                    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                        AppActivity.callJs_video_end(true);
                    }

                });

                mmRewardVideoAd.showAd(app);
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                // A load failure logs the SDK message, reports false to the script side and shows
                // a retry toast; nothing is retried here.
                Log.e(TAG, "=========== 激励视频错误");
                Log.e(TAG, error.errorMessage);

                AppActivity.callJs_video_end(false);
                AppActivity.show_toast("暂无广告,请稍后再试");
            }
        });
    }
}
