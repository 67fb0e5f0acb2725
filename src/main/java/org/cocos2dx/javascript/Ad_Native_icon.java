/*
 * Follows the same singleton and one-shot callback pattern as the other ad classes. Because
 * get_ad_id returns null, init_ad, show_ad and close_ad each return at their first check and no ad
 * is loaded or shown. As a result, this code never fills the screen size fields and never runs the
 * fail or close runnables.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class Ad_Native_icon implements Ad_Interface{
    public static final String TAG = "qrj";
    static Ad_Native_icon _interface;
    Runnable _fail_event;
    Runnable _close_event;
    /**
     * Static, so shared by every instance. init_ad would fill these from the default display, in
     * pixels, after its ad id check.
     */
    private static int screenWidth;
    private static int screenHeight;

    int state = 0;

    public static final float x = 1;
    public static final float y = 0;

    static public Ad_Native_icon get_interface(){
        if(_interface == null){
            _interface = new Ad_Native_icon();
        }
        return _interface;
    }

    @Override
    public void init_ad(final AppActivity activity) {
        if(get_ad_id() == null){
            return;
        }
        //Android获取屏幕宽高
        WindowManager wm = (WindowManager) activity.getSystemService( Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
    }

    @Override
    public void show_ad(final AppActivity activity) {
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
        // Returning null disables every public action of this class.
        return null;
    }
    @Override
    public void set_fail_event(Runnable e) {
        _fail_event = e;
    }

    /**
     * Runs the fail callback once and then clears it. Nothing in this class calls it.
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
}
