/*
 * The tests cover the start, the sign-in and the back-key exit, each on an activity that
 * Robolectric builds. They read the outcome from the latest alert dialog, from the messages logged
 * under Platform's tag, and from whether the activity is finishing. AdsTest also uses the static
 * helpers log, click and closeDialogs.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The start, sign-in and exit, through Platform as Mapplication and AppActivity call it. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    static List<String> log(String tag) {
        // Only the message texts are kept, in log order, so tests can check membership or count
        // lines.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The click always goes to the latest alert dialog, so a call answers the dialog opened most
     * recently.
     */
    static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // AlertDialog runs a button's listener and its dismissal through a message on the main
        // looper. Without this idle, the listener would not have run when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game-centre stand-in lives on between tests: leave no sign-in open for the next one. */
    static void closeDialogs() {
        // The sign-in dialog that each setup opens cannot be cancelled, so it stays shown until it
        // is dismissed here.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    @After
    public void tearDown() {
        closeDialogs();
    }

    @Test
    public void startsFromTheManifestThroughAppActivity() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // Robolectric creates the application named in the manifest before the test runs;
        // Mapplication must hand back that same object.
        assertSame(RuntimeEnvironment.getApplication(), Mapplication.getInstance());
        assertTrue(log(Platform.TAG).contains("Init success"));
        assertTrue(log(Platform.TAG).contains("mediation config init success"));
        // Setup alone must leave the sign-in dialog open, with "Sign in" on its positive button,
        // while the activity keeps running.
        AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(signIn.isShowing());
        assertEquals("Sign in", signIn.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signInLogsSuccess() {
        Robolectric.buildActivity(AppActivity.class).setup().get();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(log(Platform.TAG).contains("========================登录成功"));
    }

    @Test
    public void cancelledAndRepeatedSignInStaySilent() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // Counted before the repeat, so that any line logged by the repeat or by the cancel would
        // raise the count.
        int logged = log(Platform.TAG).size();

        // A second sign-in while the first dialog is open must not open another dialog. The latest
        // dialog has to stay the first one.
        Platform.getInstance().login(activity);
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
        click(DialogInterface.BUTTON_NEGATIVE);

        // Neither the repeated sign-in nor the cancel may log anything under Platform's tag.
        assertEquals(logged, log(Platform.TAG).size());
        assertFalse(first.isShowing());
    }

    @Test
    public void backKeyShowsExitDialogAndCancelKeepsTheGame() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();

        // The key goes through dispatchKeyEvent, as the system would deliver it, so it reaches
        // onKeyDown's back-key branch and opens the exit dialog.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(signIn, exit);
        assertTrue(exit.isShowing());
        // The negative button is "Cancel": the dialog must close and the activity must not finish.
        click(DialogInterface.BUTTON_NEGATIVE);

        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }
}
