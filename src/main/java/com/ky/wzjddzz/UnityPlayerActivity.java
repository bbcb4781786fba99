/*
 * Hosts the Unity player view and forwards lifecycle, key, touch and motion events to it, and
 * links ad requests to the game. onCreate stores itself in the static activity, then calls
 * AdsManager.adsInit, which reads that field. The static mHandler turns codes into ad calls:
 * sendad posts 107, whose listener calls onshowReward to send show, complete and hide callbacks to
 * Unity; sendQP posts 108; 102 goes to the full-video throttle.
 */
package com.ky.wzjddzz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import b.a.b_2;
import b.b.a.d;
import b.b.a.e;
import b.b.a.i;

import com.jalbenor.AdsManager;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;
    public static UnityPlayerActivity activity;


    /**
     * 发送消息给unity
     */
    public static void SendMessageToUnity(String methond, String message) {
        // UnitySendMessage finds a GameObject by name and calls the named method on it; if either
        // is missing, nothing is called.
        UnityPlayer.UnitySendMessage("__mtapplication__", methond, message);
    }

    public static void getGameDataFromNetService() {
        b_2 submit = new b_2();
        submit.start();
    }

    /**
     * Goes to oppenADS_PLAQUE, which only logs and counts.
     */
    public static void onshowFullVideo() {
        AdsManager.oppenADS_PLAQUE();

    }

    //激励视频广告
    public static void onshowReward() {
        // All three callbacks go out back to back with an empty tag, so the game sees the whole
        // show, complete and hide sequence at once.
        AdsManager.oppenADS_VIDEO();
        SendMessageToUnity("callback_didShowAdWithTag", "");
        SendMessageToUnity("callback_didCompleteAdWithTag", "");
        SendMessageToUnity("callback_didHideAdWithTag", "");
    }

    protected String updateUnityCommandLineArguments(String cmdLine) {

        return cmdLine;

    }

    public static void sendQP() {
        Message message = new Message();
        message.what = 108;
        mHandler.sendMessage(message);
    }


    public static void sendad() {
        Message message = new Message();
        message.what = 107;
        mHandler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {    //调用show方法显示广告
            switch (msg.what) {
                case 102://全屏
                    AdsManager.oppenADS_Full_VIDEO();
                    break;
                case 107://视频
                    // onRewarded is the only path to onshowReward here; onFail is empty, so on
                    // failure no callback reaches Unity.
                    d.c().a(new e() {
                        @Override
                        public void onFail() {

                        }

                        @Override
                        public void onRewarded() {
                            UnityPlayerActivity.onshowReward();
                        }


                    });
                    d.c().a("0");
                    break;
                case 108://插屏
                    d.c().e();
                    break;

            }
        }
    };

    // Setup activity layout
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        // The "unity" extra passes through updateUnityCommandLineArguments and is written back
        // before UnityPlayer is created, so the player reads the updated value.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        // Must be set before adsInit, which casts this field into its handler.
        activity = this;
        //初始化Ad
        AdsManager.adsInit();
        i.a(this,null);
    }

    // Quit Unity
    @Override
    protected void onDestroy() {
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only TRIM_MEMORY_RUNNING_CRITICAL asks the player to free memory; other levels only
        // reach the superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
            mUnityPlayer.lowMemory();
    }


    // Pause Unity
    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        i.a(new i.a_2() {
            @Override
            public void onResults(int i) {
            }
        });
    }

    // Resume Unity
    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        i.b(new i.a_2() {
            @Override
            public void onResults(int i) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.start();

    }

    @Override
    protected void onStop() {
        super.onStop();
        mUnityPlayer.stop();
    }



    // Low Memory Unity
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent, so later getIntent calls return the newest one.
        setIntent(intent);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE goes straight to Unity; other keys take normal dispatch and reach
        // the player through onKeyDown and onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }else{
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first calls i.a(), then is still injected into the player like any other key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键   onKeyDown()");
            i.a();
        }
        return mUnityPlayer.injectEvent(event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }



}
