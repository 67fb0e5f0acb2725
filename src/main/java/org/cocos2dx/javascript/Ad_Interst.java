/*
 * Shows a full-screen interstitial ad from the Xiaomi mediation SDK through one shared instance
 * returned by get_interface. show_ad does nothing when get_ad_id is null or the current time is
 * before skip_ad_time. Otherwise it moves to the UI thread, where showFullInst creates and loads a
 * fresh ad and displays it once loaded. SDK callbacks become the one-shot fail and close
 * runnables, which callers register with set_fail_event and set_close_event before each show.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class Ad_Interst implements Ad_Interface{
    public static final String TAG = "qrj";
    /**
     * Lazily created by get_interface on the first call and then reused, so the callbacks and
     * timing fields below are shared by all callers.
     */
    static Ad_Interst _interface;
    Runnable _fail_event;
    Runnable _close_event;
    /**
     * Epoch milliseconds before which show_ad returns early. It starts at 0, so the check passes
     * until something raises it.
     */
    long skip_ad_time = 0;
    /**
     * Returned by get_state. Nothing in this class changes it from 0.
     */
    int state = 0;
    static public Ad_Interst get_interface(){
        if(_interface == null){
            _interface = new Ad_Interst();
        }
        return _interface;
    }

    @Override
    public void init_ad(final AppActivity activity) {
        // Only checks the ad id. The ad object itself is built on every show in showFullInst.
        if(get_ad_id() == null){
            return;
        }
    }

    @Override
    public void show_ad(final AppActivity activity) {
        if(get_ad_id() == null){
            return;
        }
        // Example: if skip_ad_time were now plus 5000, any show within the next five seconds would
        // return silently, firing neither callback.
        if(System.currentTimeMillis() < skip_ad_time){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The SDK calls in showFullInst run on the UI thread, whichever thread called
                // show_ad.
                showFullInst(activity);
            }
        });
    }

    @Override
    public void close_ad(final AppActivity activity) {
        if(get_ad_id() == null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public String get_ad_id() {
        return Mapplication.INTERST_ID;
    }

    @Override
    public void set_fail_event(Runnable e) {
        _fail_event = e;
    }

    /**
     * Runs the registered failure callback at most once. Clearing it afterwards means a later
     * failure with no new registration does nothing. The close callback is left in place.
     */
    private void do_fail_event(){
        Log.v(TAG,"do_fail_event!!!");
        if(_fail_event != null){
            _fail_event.run();
            _fail_event = null;
        }
    }


    @Override
    public void set_close_event(Runnable e) {
        _close_event = e;
    }

    private void do_close_event(){
        Log.v(TAG,"do_close_event!!!");
        if(_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state(){
        return state;
    }

    //===============全屏插屏广告===================================

    public void showFullInst(final AppActivity activity){
        // A new ad object is created and loaded on each show. Nothing is cached between calls, so
        // every show waits for its own load.
        MMAdFullScreenInterstitial fullScreenInterstitialAd = new MMAdFullScreenInterstitial(activity, get_ad_id());
        fullScreenInterstitialAd.onCreate();
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        // The requested creative size is portrait, 720 wide by 1280 high.
        mAdConfig.imageHeight = 1280;
        mAdConfig.imageWidth = 720;
        mAdConfig.setInsertActivity(activity);
        fullScreenInterstitialAd.load(mAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                // The interaction listener is attached before showAd, so render failures and
                // closing reach the callbacks.
                fullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {

                    /**
                     * 广告展示时候的回调方法
                     * @param fullScreenInterstitialAd 展示的广告实例
                     */
                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                    }

                    /**
                     * 广告渲染失败的回调方法
                     * @param fullScreenInterstitialAd 展示的广告实例
                     * @param errorCode errorCode 错误码
                     * @param errorMessage message 错误信息
                     */
                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd fullScreenInterstitialAd, int errorCode, String errorMessage) {
                        Log.e("test",errorMessage);
                        // A render failure is treated like a load error: only the fail callback
                        // runs, and the close callback stays registered.
                        do_fail_event();
                    }

                    /**
                     * 广告视频播放完成的回调方法
                     * @param fullScreenInterstitialAd 展示的广告实例
                     */
                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                    }

                    /**
                     * 广告点击的回调方法
                     * @param fullScreenInterstitialAd 展示的广告实例
                     */
                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                    }

                    /**
                     * 跳过视频播放完成的回调方法
                     * @param fullScreenInterstitialAd 展示的广告实例
                     */
                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd fullScreenInterstitialAd) {

                    }

                    /**
                     * 广告关闭时候的回调方法
                     * @param fullScreenInterstitialAd 展示的广告实例
                     */
                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                        // Closing is the only path to the close callback. The shown, clicked,
                        // completed and skipped events are ignored.
                        do_close_event();
                    }
                });
                fullScreenInterstitialAd.showAd(activity);
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.e(TAG,"=========== 全屏插屏错误");
                Log.e(TAG,mmAdError.toString());
                do_fail_event();
            }
        });

    }

}
