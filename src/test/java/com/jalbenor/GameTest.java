/*
 * Robolectric tests for the game screen AppActivity and its helpers UBridge, AdsManager and
 * UnityPlayerActivity. No test reads the engine or the ad SDK directly; each compares the lines
 * they log, fetched per tag by logs(), so every expected list is the exact order in which the
 * calls happened.
 */
package com.jalbenor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ky.wzjddzz.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Messages under one tag, in logging order; they build up within a test, so repeating a call
     * raises the count.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * The engine view must be child 0 of the content frame and the static splash view child 1, on
     * top of it.
     */
    @Test
    public void gameScreenHostsTheEngineUnderASplashFor8Seconds() {
        long start = SystemClock.uptimeMillis();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(AppActivity.SplaShViewTwo, content.getChildAt(1));
        assertSame(activity, AdsManager.context);
        assertTrue(logs("i").contains("game com.jalbenor.AppActivity"));
        // idleFor takes a length, so the time spent in setup is subtracted: with start 100 and the
        // clock at 130 it idles 7969 ms and lands at 8099, 1 ms before the mark, where the splash
        // must still be there.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(start + 7999 - SystemClock.uptimeMillis()));
        assertEquals(2, content.getChildCount());
        // One more millisecond reaches start+8000, where only the engine view remains.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void gameScreenForwardsToTheEngine() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        // Three memory calls produce only two lowMemory lines, so one of the three does not reach
        // the player.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(true);
        // Key events are logged by key code and motion events by action: KEYCODE_A is 29,
        // KEYCODE_BACK 4, ACTION_DOWN 0 and ACTION_HOVER_MOVE 7.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 0, 0, 0));
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("start", "resume", "lowMemory", "lowMemory", "configurationChanged",
                "windowFocusChanged true", "key 29", "key 4", "key 29", "motion 0", "motion 7", "pause", "stop", "destroy"),
                logs("UnityPlayer"));
        // The first two i lines come before resume; exit must fall between onResume and onPause,
        // so one of the hooks called above makes the SDK's exit call.
        assertEquals(Arrays.asList("resume", "exit", "pause"), logs("i").subList(2, 5));
    }

    /**
     * The ad player logs position id 0 and gives the reward at once; the game must then receive
     * show, complete and hide, in that order.
     */
    @Test
    public void rewardedVideoTellsTheGame() {
        UBridge.ShowIncentivizedAdForTag("tag");
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("video 0"), logs("d"));
        assertEquals(Arrays.asList("__mtapplication__.callback_didShowAdWithTag()",
                "__mtapplication__.callback_didCompleteAdWithTag()",
                "__mtapplication__.callback_didHideAdWithTag()"), logs("UnityPlayer"));
    }

    @Test
    public void interstitialReachesTheSdk() {
        UBridge.ShowInterstitialAdForTag("tag");
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("interstitial"), logs("d"));
    }

    @Test
    public void bannerAndFullVideoWaitForTheirDelayAndPlaqueCounts() {
        AdsManager.showBannerVideo = AdsManager.showFullVideo = 1000;
        long start = SystemClock.uptimeMillis();
        UBridge.ShowBanner(true, "tag");
        UBridge.onshowFullVideo();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(AdsManager.isShowBanner || AdsManager.isShowFull);
        // Repeating both calls at start+500 must not move the deadline: the latest queued task
        // stays at start+1000, so 1000 rather than 1500 when start is 0.
        UBridge.ShowBanner(true, "tag");
        UBridge.onshowFullVideo();
        shadowOf(getMainLooper()).idle();
        assertEquals(start + 1000, shadowOf(getMainLooper()).getLastScheduledTaskTime().toMillis());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(AdsManager.isShowBanner && AdsManager.isShowFull);
        // The delays are static, so they are set back to 0; showFullVieo is a separate counter
        // that must rise by exactly one.
        AdsManager.showBannerVideo = AdsManager.showFullVideo = 0;
        int count = AdsManager.showFullVieo;
        UnityPlayerActivity.onshowFullVideo();
        assertEquals(count + 1, AdsManager.showFullVieo);
    }

    /**
     * Index i sent to sendAds must log once under tags[i], so the number alone selects the
     * command.
     */
    @Test
    public void nativeCommandsRunByIndex() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        String[] tags = {"oppenBanner", "oppenCLOSE_BANNER", "oppenADS_PLAQUE", "oppenADS_VIDEO"};
        for (int what = 0; what < tags.length; what++) {
            AdsManager.sendAds(what);
            shadowOf(getMainLooper()).idle();
            assertEquals(1, logs(tags[what]).size());
        }
        // Repeats are allowed: sending 2 and 0 again logs a second line under each tag.
        AdsManager.sendAds(2);
        AdsManager.sendAds(0);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, logs("oppenADS_PLAQUE").size());
        assertEquals(2, logs("oppenBanner").size());
        AdsManager.sendAds(4);
        shadowOf(getMainLooper()).idle();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        AdsManager.sendAds(6);
        shadowOf(getMainLooper()).idle();
        assertEquals("tbopen", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        // checkActivities(true) makes starting an intent that no activity resolves throw; sending
        // 4 and 6 again then passes only if that failure does not escape.
        shadowOf(activity.getApplication()).checkActivities(true);
        AdsManager.sendAds(4);
        AdsManager.sendAds(6);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void bridgeAnswersTheGameAndLogsTheRest() {
        assertEquals("lightgame", UBridge.GetChannel());
        assertTrue(UBridge.IsIapSupported() && UBridge.IsIncentivizedAdAvailableForTag("tag")
                && UBridge.IsStaticInterstitialAdAvailableForTag("tag") && UBridge.IsInterstitialAdAvailableForTag("tag"));
        assertFalse(UBridge.IsNeedShowMoreGame());
        UBridge.Login();
        UBridge.AnalyticsCustom("level", "3");
        UBridge.TapticImpact(1);
        UBridge.QuitApp();
        UBridge.RateByUrl();
        UBridge.MoreGameClick();
        UBridge.HideBanner();
        UBridge.HideGifAds();
        UBridge.ShowStaticInterstitialAdForTag("tag");
        shadowOf(getMainLooper()).idle();
        // AnalyticsCustom joins name and value with a colon, so level and 3 give level:3.
        assertTrue(logs("").contains("AnalyticsCustom: level:3"));
        assertTrue(logs("d").isEmpty() && logs("UnityPlayer").isEmpty());
    }

    @Test
    public void isPkgInstalledKnowsInstalledPackages() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(AdsManager.isPkgInstalled(app, app.getPackageName()));
        assertFalse(AdsManager.isPkgInstalled(app, "no.such.package"));
    }

    /**
     * The service runs on its own thread, so the test polls up to 100 times at 10 ms, about one
     * second, for the b_2 line, then requires exactly one.
     */
    @Test
    public void gameDataServiceThreadStarts() throws InterruptedException {
        UnityPlayerActivity.getGameDataFromNetService();
        for (int i = 0; i < 100 && logs("b_2").isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, logs("b_2").size());
    }

    /**
     * No idle() comes first, so the call must reach UnitySendMessage synchronously, with method
     * and message unchanged.
     */
    @Test
    public void sendMessageToUnityReachesTheEngine() {
        UnityPlayerActivity.SendMessageToUnity("method", "message");
        assertEquals(Arrays.asList("__mtapplication__.method(message)"), logs("UnityPlayer"));
    }
}
