// Plain stand-in for the Cocos engine's Java-to-script bridge: there is no script engine behind it,
// so it logs each script it is given, for a run to read what the game was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static int evalString(String script) {
        Log.i(TAG, script);
        // Always 0 here, unlike the engine, which evaluates the script natively.
        return 0;
    }
}
