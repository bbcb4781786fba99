/*
 * Game activity built on the Unity host activity that lays a centred splash view over the game for
 * eight seconds. onCreate stores itself in appActivity, lets the superclass set up its content,
 * then adds the splash on top; a main-looper task removes it 8000 ms later.
 */
package com.jalbenor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bfbzsqs.nearme.gamecenter.R;
import com.ky.wzjddzz.UnityPlayerActivity;

public class AppActivity extends UnityPlayerActivity{
    public static int ProgressId = 1;
    public static View SplaShViewTwo ,SplaShViewPrass;
    public static AppActivity appActivity;
    /**
     * Needs appActivity set and the content already in place; addContentView stacks the splash
     * over the existing view instead of replacing it.
     */
    public static void showProgressView(){
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        SplaShViewTwo = View.inflate(appActivity, R.layout.splashactivitytwo,null);
        appActivity.addContentView(SplaShViewTwo,layoutParams);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so appActivity already points here while the superclass
        // builds the player.
        appActivity = this;
        super.onCreate(savedInstanceState);
        showProgressView();//显示视图
        // removeView works on android.R.id.content because addContentView put the splash into that
        // same container.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) appActivity.findViewById(android.R.id.content)).removeView(SplaShViewTwo);
            }
        },8000L);

    }

}
