/*
 * Each test drives the ads through AppActivity's static calls on an activity that Robolectric
 * builds and sets up. It then checks what the player and the game's script would see: views under
 * the content layout, the latest alert dialog, toasts, and the messages logged under the
 * JavaScript bridge's tag. Some tests switch fill off with MiMoNewSdk.setFill(false), which holds
 * for every later load. The after method therefore turns fill back on and dismisses the dialogs
 * still shown before the next test builds its activity.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.AppActivityTest.click;
import static org.cocos2dx.javascript.AppActivityTest.closeDialogs;
import static org.cocos2dx.javascript.AppActivityTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.lnm.scyyjj.mi.R;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The ads, through AppActivity's static calls on a started activity. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The activity from this test's setup; popUp looks up the native pop-up's views on it.
     */
    private AppActivity activity;
    /**
     * Records "fail" and "close" in the order the ad callbacks fire. JUnit makes a new test
     * instance for each test method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void start() {
        // The ad singletons live on between tests: no wait left over from an earlier reward video.
        Ad_Interst.get_interface().skip_ad_time = 0;
        Ad_Native_interst.get_interface().skip_ad_time = 0;
        // setup() runs onCreate, which initialises the platform and all five ads, so every show
        // call in these tests follows its ad's init_ad.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Fill is a static flag, so a test that turned it off would leave every load in the next
        // test without an ad.
        MiMoNewSdk.setFill(true);
        // This also dismisses the sign-in dialog that each setup opens.
        closeDialogs();
    }

    /**
     * Both callbacks append to the one events list, so a test that calls this twice on the same ad
     * keeps adding to what was recorded before.
     */
    private void onEvents(Ad_Interface ad) {
        ad.set_fail_event(() -> events.add("fail"));
        ad.set_close_event(() -> events.add("close"));
    }

    private List<String> gameTold() {
        // The script calls made through the bridge show up here as logged messages, in the order
        // they were made.
        return log(Cocos2dxJavascriptJavaBridge.TAG);
    }

    @Test
    public void bannerShowsOnceIn30sAndCloseHidesIt() {
        onEvents(Ad_banner.get_interface());
        AppActivity.show_banner();
        // The banner's container is the first child of the content view; after a show it must hold
        // exactly one ad view.
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());

        // An immediate second show must report fail. The list must hold only that entry, so
        // neither show fired close.
        AppActivity.show_banner();
        assertEquals(List.of("fail"), events);

        AppActivity.close_banner();
        // Closing leaves the container INVISIBLE, not GONE, so it still takes its space in the
        // layout.
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void rewardWatchedTellsTheGameTrueAndHoldsBackInterstitials() {
        AppActivity.show_video();
        // Kept so the test can later check that no newer dialog appeared.
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button is "Watched": the ad reports completion, then the reward, then
        // closing, and the game must be told true.
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(gameTold().contains("window.video_end(true)"));

        // The before method reset both waits to 0, so the hold on these two ads can only come from
        // the reward watched just above. Neither may open a dialog or show the pop-up.
        AppActivity.show_interst();
        AppActivity.show_native_interst();
        assertSame(video, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.GONE, popUp().getVisibility());
    }

    @Test
    public void rewardSkippedOrUnfilledTellsTheGameFalse() {
        AppActivity.show_video();
        // The negative button is "Skip": the game is told false, and no toast is shown.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(gameTold().contains("window.video_end(true)"));
        assertTrue(gameTold().contains("window.video_end(false)"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // With fill off, the video load fails at once, with no dialog to answer.
        MiMoNewSdk.setFill(false);
        AppActivity.show_video();
        // subList(size - 1, size) is the last logged message alone. For example, with three
        // messages it is subList(2, 3). The failed load must end with false told to the game,
        // together with the no-ad toast.
        assertEquals(List.of("window.video_end(false)"), gameTold().subList(gameTold().size() - 1, gameTold().size()));
        assertEquals("暂无广告,请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenCloseAndNoFillFireTheirEvents() {
        onEvents(Ad_Interst.get_interface());
        AppActivity.show_interst();
        // The dialog's positive button is "Close", which reports the ad as closed and must fire
        // only the close event.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("close"), events);

        // New callbacks that append to the same list, so after the failed load the list reads
        // close, then fail.
        onEvents(Ad_Interst.get_interface());
        MiMoNewSdk.setFill(false);
        AppActivity.show_interst();
        assertEquals(List.of("close", "fail"), events);
    }

    private View popUp() {
        // The pop-up's root is the ad container's grandparent; its visibility tells whether the
        // native pop-up is on screen.
        return (View) activity.findViewById(R.id.view_ad_container_ins).getParent().getParent();
    }

    @Test
    public void nativePopUpShowsClosesAndFails() {
        onEvents(Ad_Native_interst.get_interface());
        AppActivity.show_native_interst();
        assertEquals(View.VISIBLE, popUp().getVisibility());
        // A shown template ad clears the container before adding its view, so the container holds
        // one child even after earlier shows.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.view_ad_container_ins)).getChildCount());

        // The X view is the pop-up's own close control; it must hide the pop-up and fire close.
        activity.findViewById(R.id.X).performClick();
        assertEquals(View.GONE, popUp().getVisibility());
        assertEquals(List.of("close"), events);

        AppActivity.show_native_interst();
        AppActivity.close_native_interst();
        // The assertion at the end finds only close and fail, so this show and this close together
        // fired no event.
        assertEquals(View.GONE, popUp().getVisibility());

        MiMoNewSdk.setFill(false);
        AppActivity.show_native_interst();
        assertEquals(List.of("close", "fail"), events);
    }
}
