package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start in Robolectric, the app's host here (README's start command; not one of the tests):
 * Android makes Mapplication from the manifest, then AppActivity, and the app's log is printed.
 * Each name in -Dcalls, comma-separated, is then one of AppActivity's static calls, made as the
 * game's scripts make them, or the word on a button of the dialog on screen, pressed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Mapplication was made from the manifest before this method: its lines come first.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        // From here on each log line is printed as it is made.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup().get();
        // An unset or empty -Dcalls gives one empty name, which is skipped; show_video,Watched
        // calls show_video and then presses Watched.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (!call.isEmpty()) {
                System.out.println("> " + call);
                try {
                    // Only a public no-argument method matches; a name with no such method is
                    // taken as a button word.
                    AppActivity.class.getMethod(call).invoke(null);
                } catch (NoSuchMethodException e) {
                    press(call);
                }
                // Runs what the step posted, so its dialogs and logs exist before the next name.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog on screen: " + Shadows.shadowOf(dialog).getTitle() + " " + words((AlertDialog) dialog));
            }
        }
    }

    private static String words(AlertDialog dialog) {
        StringBuilder words = new StringBuilder();
        // BUTTON_NEGATIVE is -2 and BUTTON_POSITIVE -1, so only those two are visited; a neutral
        // button, -3, is never listed.
        for (int which = AlertDialog.BUTTON_NEGATIVE; which <= AlertDialog.BUTTON_POSITIVE; which++) {
            Button button = dialog.getButton(which);
            if (button != null && button.getVisibility() == Button.VISIBLE) {
                words.append('[').append(button.getText()).append(']');
            }
        }
        return words.toString();
    }

    private static void press(String word) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs are skipped; the first shown dialog with a matching button wins.
            for (int which = AlertDialog.BUTTON_NEGATIVE; dialog.isShowing() && which <= AlertDialog.BUTTON_POSITIVE; which++) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null && word.contentEquals(button.getText())) {
                    button.performClick();
                    return;
                }
            }
        }
        // An unknown name stops the run rather than being passed over.
        throw new IllegalArgumentException("no call or button named " + word);
    }
}
