/*
 * Drives the app under Robolectric from its launch intent through chains of button taps, and
 * checks the ad events each screen logs against fixed lists. reach() relaunches the app, taps
 * through a path of button ids and clears the log before each tap, so mostly the final screen's
 * events remain. ads() first runs the main looper so pending loads answer, then reads and clears
 * the FAN and AdMob log lines. The network is on unless networkOff() removes it. The shared field
 * screen holds the last screen's controller, which closingAScreenReleasesItsAds uses to destroy
 * that screen.
 */
package cyrero.GuideContractKill2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app's jobs, from its launcher on, with the ad stand-ins' log as the record of its ads. */
@RunWith(RobolectricTestRunner.class)
public class GuideAppTest {
    /**
     * Paired by index with TIP_SCREENS: button i+1 opens TIP_SCREENS[i], so buttons 3 to 7 all
     * open TipContentActivity.
     */
    private static final int[] MENU_BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
            R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10};
    private static final Class<?>[] TIP_SCREENS = {ActivityGuide1.class, ActivityGuide2.class, TipContentActivity.class,
            TipContentActivity.class, TipContentActivity.class, TipContentActivity.class, TipContentActivity.class,
            ActivityGuide8.class, ActivityGuide9.class, ActivityGuide10.class};
    /**
     * Events of a screen whose banner and interstitial load and whose interstitial is then shown.
     */
    private static final String[] SHOWN_ADMOB = {"AdMob banner loaded", "AdMob interstitial loaded", "AdMob interstitial shown"};
    private static final String[] SHOWN_FAN = {"FAN banner loaded", "FAN interstitial loaded", "FAN interstitial shown"};

    /**
     * Replaced by each reach() call and read afterwards to name or destroy the screen reached.
     */
    private ActivityController<? extends Activity> screen;

    @Test
    public void launcherOpensMainWithFanBannerInContainerAndAdMobBanner() throws Exception {
        // With no taps the log is never cleared, so it still holds the app's start, hence "AdMob
        // initialized" below.
        Activity main = reach();
        assertEquals(ActivityGuideMain.class, main.getClass());
        // Answers run in the order their loads were posted to the main looper, so the FAN banner's
        // load was started before the AdMob banner's.
        assertEquals(Arrays.asList("AdMob initialized", "FAN banner loaded", "AdMob banner loaded"), ads());
        LinearLayout container = main.findViewById(R.id.ad_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void startButtonOpensMenu() throws Exception {
        assertEquals(ActivityGuide.class, reach(R.id.button1).getClass());
    }

    @Test
    public void menuButtonsOpenTheirScreens() throws Exception {
        Activity menu = reach(R.id.button1);
        for (int i = 0; i < MENU_BUTTONS.length; i++) {
            menu.findViewById(MENU_BUTTONS[i]).performClick();
            // getNextStartedActivity pops the intent, so each pass reads only its own click's
            // intent while the menu stays current.
            assertEquals(TIP_SCREENS[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachScreenLoadsTheAdsOfItsOnCreateAndShowsALoadedInterstitial() throws Exception {
        reach(R.id.button1);
        assertEquals(Arrays.asList(SHOWN_ADMOB), ads());
        // expected[i] belongs to buttons[i]; button3's TipContentActivity logs nothing, and guide
        // 1's "shown" directly follows its "loaded", ahead of both banners.
        String[][] expected = {
                {"AdMob interstitial loaded", "AdMob interstitial shown", "AdMob banner loaded", "FAN banner loaded"},
                SHOWN_ADMOB, {}, SHOWN_ADMOB, SHOWN_FAN, SHOWN_FAN};
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button8, R.id.button9, R.id.button10};
        for (int i = 0; i < buttons.length; i++) {
            reach(R.id.button1, buttons[i]);
            // The screen's class name is the failure message, naming the screen that differs.
            assertEquals(screen.get().getLocalClassName(), Arrays.asList(expected[i]), ads());
        }
    }

    @Test
    public void withoutNetworkFailedFanAdsAreReleasedAndFallBackToAdMobWhereTheirListenerSays() throws Exception {
        // With no active network, every later load answers failed.
        networkOff();
        reach();
        // One AdMob banner failure is the screen's own load and one is the fallback; the FAN
        // banner is destroyed after its error.
        assertEquals(Arrays.asList("AdMob initialized", "FAN banner failed", "FAN banner destroyed", "AdMob banner failed",
                "AdMob banner failed"), ads());
        // The menu's FAN interstitial and guide 1's FAN banner have no fallback.
        Activity menu = reach(R.id.button1);
        // Drops the menu's creation events so the next list holds only what the back press did.
        ads();
        menu.onBackPressed();
        assertEquals(Arrays.asList("FAN banner failed", "FAN banner destroyed", "FAN interstitial failed",
                "FAN interstitial destroyed", "AdMob banner failed"), ads());
        reach(R.id.button1, R.id.button1);
        assertEquals(Arrays.asList("AdMob interstitial failed", "AdMob banner failed", "FAN banner failed",
                "FAN banner destroyed"), ads());
        // Both FAN ads fail and are destroyed, and each falls back, giving one AdMob banner and
        // one AdMob interstitial failure.
        List<String> bothFallBack = Arrays.asList("FAN banner failed", "FAN banner destroyed", "FAN interstitial failed",
                "FAN interstitial destroyed", "AdMob banner failed", "AdMob interstitial failed");
        // Guides 2 and 8 load these ads on back press; guides 9 and 10 below load them on
        // creation.
        for (int button : new int[] {R.id.button2, R.id.button8}) {
            Activity guide = reach(R.id.button1, button);
            ads();
            guide.onBackPressed();
            assertEquals(guide.getLocalClassName(), bothFallBack, ads());
        }
        for (int button : new int[] {R.id.button9, R.id.button10}) {
            assertEquals(reach(R.id.button1, button).getLocalClassName(), bothFallBack, ads());
        }
    }

    @Test
    public void backPressLoadsTheAdsOfOnBackPressedAndClosesTheScreen() throws Exception {
        List<String> fan = Arrays.asList(SHOWN_FAN);
        List<String> adMob = Arrays.asList(SHOWN_ADMOB);
        // Each case is a tap path and its back-press events: {button1} is the menu, {button1,
        // button1} is guide 1.
        Object[][] cases = {{new int[] {R.id.button1}, fan}, {new int[] {R.id.button1, R.id.button1}, adMob},
                {new int[] {R.id.button1, R.id.button2}, fan}, {new int[] {R.id.button1, R.id.button3}, adMob},
                {new int[] {R.id.button1, R.id.button8}, fan}, {new int[] {R.id.button1, R.id.button9}, adMob},
                {new int[] {R.id.button1, R.id.button10}, adMob}};
        for (Object[] c : cases) {
            Activity activity = reach((int[]) c[0]);
            ads();
            activity.onBackPressed();
            // Shows onBackPressed went on to finish the screen.
            assertTrue(activity.isFinishing());
            assertEquals(activity.getLocalClassName(), c[1], ads());
        }
    }

    @Test
    public void onClickReplacesTheFanInterstitialAndAddsABanner() throws Exception {
        for (int[] path : new int[][] {{R.id.button1}, {R.id.button1, R.id.button2}, {R.id.button1, R.id.button8}}) {
            Activity activity = reach(path);
            ads();
            ((View.OnClickListener) activity).onClick(null);
            assertEquals(Arrays.asList("FAN interstitial loaded", "FAN interstitial shown", "FAN banner loaded"), ads());
            ((View.OnClickListener) activity).onClick(null);
            // The second click destroys the previous FAN interstitial before loading its
            // replacement.
            assertEquals(activity.getLocalClassName(), Arrays.asList("FAN interstitial destroyed", "FAN interstitial loaded",
                    "FAN interstitial shown", "FAN banner loaded"), ads());
            // One banner per click, so the container ends with two.
            assertEquals(2, ((LinearLayout) activity.findViewById(R.id.ad_container)).getChildCount());
        }
    }

    @Test
    public void closingAScreenReleasesItsAds() throws Exception {
        // An empty path is the main screen, which releases both banners; the menu releases only
        // its AdMob banner, guide 9 both FAN ads.
        Object[][] cases = {{new int[] {}, Arrays.asList("FAN banner destroyed", "AdMob banner destroyed")},
                {new int[] {R.id.button1}, Collections.singletonList("AdMob banner destroyed")},
                {new int[] {R.id.button1, R.id.button9}, Arrays.asList("FAN banner destroyed", "FAN interstitial destroyed")}};
        for (Object[] c : cases) {
            Activity activity = reach((int[]) c[0]);
            ads();
            // setup() left the screen resumed, so this runs the rest of its lifecycle.
            screen.pause().stop().destroy();
            assertEquals(activity.getLocalClassName(), c[1], ads());
        }
    }

    /**
     * Starts the app from its launcher and taps the buttons on each screen in turn, starting what
     * each tap asks for. The last screen has been created; the ad log holds only what it did.
     */
    private Activity reach(int... buttons) throws Exception {
        // Drains answers still queued from the previous screen before a fresh launch.
        idle();
        screen = StartApp.launch();
        for (int button : buttons) {
            Activity from = screen.get();
            // Lets this screen's pending answers log now, so the clear below keeps them out of the
            // next screen's events.
            idle();
            ShadowLog.clear();
            from.findViewById(button).performClick();
            screen = StartApp.start(shadowOf(from).getNextStartedActivity());
        }
        return screen.get();
    }

    /** Lets the ads answer, and gives what the stand-ins logged since the last call, test devices aside. */
    private static List<String> ads() {
        idle();
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Keeps the text before the first colon: "banner failed: no connected network, ..."
            // tagged FAN becomes "FAN banner failed".
            String event = item.tag + " " + item.msg.split(":")[0];
            if ((item.tag.equals("FAN") || item.tag.equals("AdMob")) && !event.endsWith("test device")) {
                events.add(event);
            }
        }
        // Cleared so each call returns only the events since the previous one.
        ShadowLog.clear();
        return events;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void networkOff() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes each load answer failed.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
