/*
 * Shows a Xiaomi mediation template ad inside a centred overlay sized at 70% of the screen's width
 * and height. init_ad must run first: it builds the hidden overlay, inflates the layout holding
 * the ad container and close button, and creates the ad loader. show_ad then loads on the UI
 * thread into that container. The overlay becomes visible when the SDK reports the ad shown, and
 * render or load errors go to the one-shot fail callback. The close button hides the overlay and
 * fires the one-shot close callback.
 */
package org.cocos2dx.javascript;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.lnm.scyyjj.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class Ad_Native_interst implements Ad_Interface{
    private static final String TAG = "qrj";
    static Ad_Native_interst _interface;
    Runnable _fail_event;
    Runnable _close_event;
    long skip_ad_time = 0;
    int state = 0;
    static public Ad_Native_interst get_interface(){
        if(_interface == null){
            _interface = new Ad_Native_interst();
        }
        return _interface;
    }

    @Override
    public void init_ad(final AppActivity activity) {
        // Unlike show_ad, this skips the get_ad_id check. Each call adds another overlay view to
        // the activity content.
        initNativeExpressAdInit(activity);
    }

    @Override
    public void show_ad(final AppActivity activity) {
        if(get_ad_id() == null){
            return;
        }
        // skip_ad_time starts at 0, so nothing is skipped until it is raised.
        if(System.currentTimeMillis() < skip_ad_time){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    ShowNativeExpressAd();
            }
        });
    }

    @Override
    public void close_ad(final AppActivity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the overlay without running the close callback. It needs init_ad to have
                // run, because adTemplateLayout is set only there.
                adTemplateLayout.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void set_fail_event(Runnable e) {
        _fail_event = e;
    }

    /**
     * Clearing after running means a callback fires at most once per registration.
     */
    private void do_fail_event(){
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
        if(_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state(){
        return state;
    }





    //===============ad广告==========================================
    private MMAdTemplate mAdTemplate;
    /**
     * Created in init_ad. mAd is never given a value here, and mAdError only receives one when the
     * SDK reports a null ad list.
     */
    private MutableLiveData<MMTemplateAd> mAd;
    private MutableLiveData<MMAdError> mAdError;
    /**
     * The inflated view's container that the SDK renders into, passed through
     * setTemplateContainer.
     */
    private ViewGroup mTemplateContainer;
    private LinearLayout adTemplateLayout;
    private void initNativeExpressAdInit(final AppActivity activity){
        mAdTemplate = new MMAdTemplate(activity,get_ad_id());
        mAdTemplate.onCreate();
        adTemplateLayout =new LinearLayout(activity);
        adTemplateLayout.setOrientation(LinearLayout.VERTICAL);
        //先声明一个 弹窗广告显示框
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels ; // 屏幕宽度（像素）
        int height = dm.heightPixels ; // 屏幕高度（像素）
        // The overlay is 70% of the display in each direction, rounded down. For example, a 1080
        // by 1920 pixel screen gives 756 by 1344, centred by the gravity below.
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams((int) Math.floor(width *0.7),(int) Math.floor(height *0.7));
        params.gravity = Gravity.CENTER;
        activity.addContentView(adTemplateLayout, params);
        //预加载出弹窗内容
        final View v = LayoutInflater.from(activity).inflate(R.layout.fragment_ins_ad,null);
        adTemplateLayout.addView(v);
        mTemplateContainer = v.findViewById(R.id.view_ad_container_ins);
        // The X button in the inflated layout is the only path here to the close callback.
        v.findViewById(R.id.X).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adTemplateLayout.setVisibility(View.GONE);
                // The overlay is hidden first, then the close callback runs.
                do_close_event();
            }
        });
        // Kept hidden until onAdShow, so no empty frame appears while the ad loads.
        adTemplateLayout.setVisibility(View.GONE);

        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
    }

    /**
     * Each call starts a new load into the same container. It relies on mAdTemplate and
     * mTemplateContainer from init_ad.
     */
    public void ShowNativeExpressAd() {
        MMAdConfig adConfig = new MMAdConfig();
        // Requests a portrait creative of 1080 by 1920.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.setTemplateContainer(mTemplateContainer);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                if (list != null) {
                    // Only the first ad in the loaded list is shown.
                    list.get(0).showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Log.e("==TemplateAd","Show");
                            // The overlay becomes visible only once the SDK confirms the ad is
                            // displayed.
                            adTemplateLayout.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onAdDismissed() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdLoaded() {
                            Log.e("===TemplateAd","Load");
                        }

                        @Override
                        public void onAdRenderFailed() {
                            do_fail_event();
                        }

                        @Override
                        public void onError(MMAdError mmAdError) {
                            Log.e("===原生Error",mmAdError.errorMessage+mmAdError.errorCode+mmAdError.toString());
                            do_fail_event();
                        }
                    });

                } else {
                    // A null list is recorded in mAdError instead of calling the fail callback, so
                    // a registered fail callback stays pending.
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError e) {
                Log.e("===原生TemplateAd",e.errorMessage+e.errorCode+e.toString());
                // Load errors, render failures and the other errors above all end in the same fail
                // callback.
                do_fail_event();
            }
        });
    }


    /**
     * Returns a fixed non-null string, so show_ad always passes its id check.
     */
    @Override
    public String get_ad_id() {return  "YOUR_NATIVE_TEMPLATE_AD_ID";
    }
}
