/*
 * Manages one banner slot at the bottom centre of the screen. init_ad adds an empty vertical
 * container to the activity's content. Each accepted show_ad rebuilds the SDK banner loader on the
 * UI thread, loads into that container and shows the first ad returned. show_ad accepts at most
 * one call per 30 seconds, and a rejected call runs the one-shot fail callback. close_ad only
 * hides the container; the banner objects live on until the next show destroys them. init_ad must
 * come before show_ad, because LoadBannerAd uses adMiniLayout directly.
 */
package org.cocos2dx.javascript;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class Ad_banner implements Ad_Interface {
    private static final String TAG = "qrj";
    Runnable _close_event = null;
    Runnable _fail_event = null;
    /**
     * The container every banner is rendered into; created by init_layout and added to the
     * activity's content view.
     */
    private LinearLayout adMiniLayout;

    MMAdBanner mAdBanner;
    MMBannerAd mBannerAd;
    String  ad_id = Mapplication.BANNER_ID;
    static Ad_banner _interface;   //使用单例
    public static Ad_banner get_interface() {
        if(_interface == null) {
            _interface = new Ad_banner();
        }
        return _interface;
    }

    /**
     * Time in ms of the last accepted show; starting at 0 lets the first call through.
     */
    long _ad_time = 0; //广告间隔时间
    int state = 0;

    @Override
    public void init_ad(AppActivity activity) {
        if (get_ad_id() == null)
            return;
        init_layout(activity);
    }

    @Override
    public void show_ad(AppActivity activity) {
        if (get_ad_id() == null)
            return;

        // Example: last accepted show at 1000000 ms. A call at 1020000 is below 1030000, so it
        // runs the fail event and loads nothing. A call at 1030000 passes.
        if (System.currentTimeMillis() < _ad_time + 30*1000) {
            do_fail_event();
            return;
        }

        // The time is stamped before the asynchronous load starts, so a show whose load later
        // fails still blocks the next 30 seconds.
        _ad_time = System.currentTimeMillis();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadBannerAd(activity);
            }
        });
    }

    @Override
    public void close_ad(AppActivity activity) {
        if (get_ad_id() == null)
            return;

        // The visibility change is posted to the main thread, as with showing.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_banner();
            }
        });
    }

    @Override
    public void set_fail_event(Runnable runnable) {
        _fail_event = runnable;
    }

    public void do_fail_event() {
        if (_fail_event != null) {
            _fail_event.run();
            _fail_event = null;
        }
    }

    @Override
    public void set_close_event(Runnable runnable) {
        _close_event = runnable;
    }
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

    /**
     * Each call adds another container to the content view and replaces the reference, so it is
     * meant to run once per activity.
     */
    public void init_layout(AppActivity activity) {
        adMiniLayout = new LinearLayout(activity);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        // 获得所有的手机屏幕的宽高，以像素单位为单位(px)
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(outMetrics);
        int screenWidth = outMetrics.widthPixels;
        int screenHeight = outMetrics.heightPixels;

        // The shorter screen side is used, so the width is the same in either orientation; for
        // example, a 2340x1080 screen gives 1080. The height wraps the banner.
        int realAdLayoutWidth = Math.min(screenWidth, screenHeight);
        int realAdLayoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams adMiniLayoutParams = new FrameLayout.LayoutParams(realAdLayoutWidth, realAdLayoutHeight);
        adMiniLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        activity.addContentView(adMiniLayout, adMiniLayoutParams);
    }

    public void LoadBannerAd(AppActivity activity) {
        // A new banner object is made on every show; the last one and its shown ad are destroyed
        // first.
        if (mBannerAd != null)
            mBannerAd.destroy();
        if (mAdBanner != null)
            mAdBanner.onDestroy();
        mAdBanner = new MMAdBanner(activity, get_ad_id());
        mAdBanner.onCreate();
        //start config
        adMiniLayout.removeAllViews();
        // The SDK is asked for a 640x320 image in a 600x90 view. The container, emptied just
        // above, is where it places the banner.
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageWidth = 640;
        mAdConfig.imageHeight = 320;
        mAdConfig.viewWidth = 600;
        mAdConfig.viewHeight = 90;
        mAdConfig.setBannerContainer(adMiniLayout);
        mAdConfig.setBannerActivity(activity);
        //listener
        mAdBanner.load(mAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // Only the first ad of the list is used. A null or empty list leaves the container
                // empty, and hidden if close_banner hid it earlier.
                if (ads != null && ads.size() > 0) {
                    mBannerAd = ads.get(0);
                    showBannerAd(mBannerAd);
                    // Visibility is set back because close_banner leaves the container INVISIBLE;
                    // without this, a banner loaded after a close would stay hidden.
                    adMiniLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                // A load error is only logged: the fail callback does not run, and _ad_time stays
                // set.
                Log.e(TAG, "onBannerAdLoadError " + mmAdError.errorMessage);
            }
        });
    }

    /**
     * The listener callbacks only log; none of them changes visibility or runs the close or fail
     * callbacks.
     */
    private void showBannerAd(MMBannerAd adData) {
        adData.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "bannner onAdShow");
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "bannner Dismissed");
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "bannner Click");
            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMessage) {
                Log.e(TAG, "bannner err " + errorCode + errorMessage);
            }
        });
        Log.e(TAG, "showBannerAd()");
    }
    private void close_banner() {
        // The null check covers a close before init_ad. INVISIBLE keeps the container's space in
        // the layout, unlike GONE.
        if (adMiniLayout != null)
            adMiniLayout.setVisibility(View.INVISIBLE);
    }
}
