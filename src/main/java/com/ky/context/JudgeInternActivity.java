/*
 * Launch gate that shows an overlay of agreement buttons until a stored flag says it was settled,
 * then continues through showActivity. On API levels above M it reads "isChange" from preferences,
 * default true, and shows the overlay while that is true; otherwise, and on M or older, it calls
 * showActivity at once. readAsset and readStream load asset text for showPrivacyDialog.
 */
package com.ky.context;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class JudgeInternActivity extends Activity {
    public static JudgeInternActivity activity;
    public static View logoView;

    /**
     * Appends each line plus "\n", so non-empty text always ends with a newline and an empty
     * stream gives ""; a read error is logged and the text read so far is returned.
     */
    public static String readStream(InputStream is) {
        InputStreamReader isr;
        String result = "";
        String line = "";
        try {
            isr = new InputStreamReader(is, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            isr = null;
        }
        BufferedReader br = new BufferedReader(isr);
        try {
            while ((line = br.readLine()) != null) {
                result += line;
                result += "\n";
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts f with zero delay on the calling thread's looper, so it runs after the current
     * callback, such as onCreate, returns.
     */
    public static void showActivity() {
        Handler handler = new Handler();
        handler.postDelayed(new f(), 0);
    }

    /**
     * True when no entry is PERMISSION_DENIED, including for an empty array; {GRANTED, DENIED}
     * gives false.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    final void showPrivacyDialog() {
        String txt = readAsset("");
        b.b.c.d dialog = new b.b.c.d(this, txt);
        dialog.a(new e(this));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Null only when open fails; readStream handles its own read errors, and text is assigned
     * before close, so a failing close still returns it.
     */
    public String readAsset(String name) {
        String text = null;
        try {
            InputStream is = getAssets().open(name);
            text = readStream(is);
            is.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * activity must be set; the overlay is added above the current content, and each id must
     * resolve to a Button or the assignment throws ClassCastException.
     */
    public void showOverlay() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        Log.i("vivo", "");
        logoView = View.inflate(activity, b.b.e.c_2.showlogo, null);
        Log.i("vivo", "");
        activity.addContentView(logoView, layoutParams);
        Button privacy = logoView.findViewById(b.b.e.a_2.tv_yinsi2);
        privacy.setOnClickListener(new a_2(this));
        Button agreement = logoView.findViewById(b.b.e.a_2.tv_xieyi1);
        agreement.setOnClickListener(new b_2(this));
        Button exit = logoView.findViewById(b.b.e.a_2.exit);
        exit.setOnClickListener(new c_2(this));
        Button agree = logoView.findViewById(b.b.e.a_2.qued);
        agree.setOnClickListener(new d(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Strictly greater than M, so API 23 skips the check; on 24 with no stored flag the
        // default true shows the overlay.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            SharedPreferences userPref = getSharedPreferences("", MODE_PRIVATE);
            userPref.edit();
            boolean isChange = userPref.getBoolean("isChange", true);
            if (!isChange) {
                showActivity();
            }
            else {
                showOverlay();
            }
        }
        else {
            showActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final int PERMISSION_REQUEST_CODE = 1024;
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (hasAllPermissionsGranted(grantResults)) {
                showActivity();
            }
            else {
                showActivity();
            }
        }
        else {
            showActivity();
        }
    }

}
