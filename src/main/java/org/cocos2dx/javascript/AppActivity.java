package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity: signs the player in and prepares every ad; the static calls are what the
 * game's scripts reach through the engine's reflection bridge.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate; until then the static calls pass null, and callJs_video_end and show_toast
     * throw.
     */
    private static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before Platform and the ads start, so anything they trigger can already reach it
        // through the static calls.
        app = this;
        Platform.onInit(this);
        // init_ad must come before any show_ad.
        Ad_banner.get_interface().init_ad(this);
        Ad_RewardVideo.get_interface().init_ad(this);
        Ad_Interst.get_interface().init_ad(this);
        Ad_Native_interst.get_interface().init_ad(this);
        Ad_Native_icon.get_interface().init_ad(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key asks through the exit dialog instead of closing the game.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Platform.onExit(this);
            // Returning true consumes the key, so super never finishes the activity; the game
            // closes only if the exit dialog says so.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void show_banner() {
        Ad_banner.get_interface().show_ad(app);
    }

    public static void close_banner() {
        Ad_banner.get_interface().close_ad(app);
    }

    public static void show_video() {
        Ad_RewardVideo.get_interface().show_ad(app);
    }

    public static void show_interst() {
        Ad_Interst.get_interface().show_ad(app);
    }

    public static void show_native_interst() {
        Ad_Native_interst.get_interface().show_ad(app);
    }

    public static void close_native_interst() {
        Ad_Native_interst.get_interface().close_ad(app);
    }

    /**
     * Hands the reward video's result to the game's script, on the engine's thread.
     */
    public static void callJs_video_end(final boolean result) {
        // The script engine runs on the GL thread, so the call is posted there rather than made on
        // whichever thread reported the result.
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // A result of true gives the script window.video_end(true), the exact string
                // AdsTest looks for in the bridge's log.
                Cocos2dxJavascriptJavaBridge.evalString("window.video_end(" + result + ")");
            }
        });
    }

    public static void show_toast(final String text) {
        // Toasts must be made on the UI thread, so a caller on any thread can use this.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
