/*
 * Static bridge the game calls for ads, analytics, login and store questions; most methods only
 * log, and availability checks always return true. Show requests are posted as message codes to
 * mHandler, which calls AdsManager or UnityPlayerActivity: 105 banner, 106 interstitial, 107
 * reward, 108 and 102 full video. Reward and interstitial requests are posted again, as 107 and
 * 108, to UnityPlayerActivity's own handler.
 */
package com.jalbenor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ky.wzjddzz.UnityPlayerActivity;

//广告回调
public class UBridge {

    /**
     * The no-argument constructor binds the handler to the looper of the thread that first loads
     * UBridge; that thread needs a looper, or class initialization fails.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {    //调用show方法显示广告
            // Codes not listed fall through and are ignored.
            switch (msg.what) {
                case 105://banner
                    onshowbanner();
                    break;
                case 106://插屏
                    onshowChap();
                    break;
                case 107:
                    onshowReward();
                    break;
                case 108://全屏
                    onshowFullVideo();
                    break;
                case 102://全屏
                    AdsManager.oppenADS_Full_VIDEO();
                    break;
            }
        }
    };

    public static void onshowbanner() {
        AdsManager.oppenBanner();
    }

    /**
     * Posts 107 to UnityPlayerActivity's handler; the Unity reward callbacks are sent only from
     * its onRewarded listener.
     */
    public static void onshowReward() {
        UnityPlayerActivity.sendad();

    }

    /**
     * UnityPlayerActivity.sendQP posts 108, which in that class's handler is the interstitial
     * case.
     */
    public static void onshowChap() {
        UnityPlayerActivity.sendQP();
    }

    public static void onshowFullVideo() {
        AdsManager.oppenADS_Full_VIDEO();
    }

    public static void Login() {
        Log.d("","Login: ");
    }

    public static void AnalyticsCustom(String event, String value) {
        Log.d("","AnalyticsCustom: "+event + ":"+ value);
    }

    //震动
    public static void TapticImpact(int type) {
        Log.d("","TapticImpact: ");
    }

    /**
     * Always reports in-app purchases as supported.
     */
    public static boolean IsIapSupported() {
        Log.d("","IsIapSupported: ");
        return true;
    }

    //不需要展示更多游戏
    public static boolean IsNeedShowMoreGame() {
        return false;
    }

    //通道
    public static String GetChannel() {
        return "lightgame";
    }

    //展示更多游戏
    public static void MoreGameClick() {  }

    public static void QuitApp() {
        Log.d("","QuitApp: ");
    }

    //评星游戏
    public static void RateByUrl() {
        Log.d("","RateByUrl: ");
    }

    //是否有激励视频
    public static boolean IsIncentivizedAdAvailableForTag(String tag) {
        Log.d("","IsIncentivizedAdAvailableForTag: "+ tag);
        return true;
    }

    //是否有静态的插屏
    public static boolean IsStaticInterstitialAdAvailableForTag(String tag) {
        Log.d("","IsStaticInterstitialAdAvailableForTag: "+ tag);
        return true;
    }

    //展示激励视频
    public static void ShowIncentivizedAdForTag(String tag) {
        Log.d("","ShowIncentivizedAdForTag: "+ tag);
        // Posting instead of calling directly runs the ad work on mHandler's looper, whatever
        // thread the caller is on.
        Message message = new Message();
        message.what = 107;
        mHandler.sendMessage(message);
    }

    //是否有插屏广告
    public static boolean IsInterstitialAdAvailableForTag(String tag) {
        Log.d("","IsInterstitialAdAvailableForTag: "+ tag);
        return true;
    }

    //展示插屏广告
    public static void ShowInterstitialAdForTag(String tag) {
        Log.d("","ShowInterstitialAdForTag: "+ tag);
        Message message = new Message();
        message.what = 106;
        mHandler.sendMessage(message);
    }

    //展示静态插屏广告
    public static void ShowStaticInterstitialAdForTag(String tag) {
        Log.d("","ShowStaticInterstitialAdForTag: "+ tag);
    }

    //展示Banner广告
    public static void ShowBanner(boolean visiable,String tag) {
        Message message = new Message();
        message.what = 105;
        mHandler.sendMessage(message);
    }

    public static void HideBanner() {
        Log.d("","HideBanner: ");
    }


    //隐藏Gif广告
    public static void HideGifAds() {
        Log.d("","HideGifAds: ");
    }
}
