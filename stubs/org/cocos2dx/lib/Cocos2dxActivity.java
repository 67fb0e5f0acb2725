// Plain stand-in for the Cocos engine's activity: no GL view and no engine thread behind it.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /** With no engine thread here, the task runs on the UI thread. */
    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
