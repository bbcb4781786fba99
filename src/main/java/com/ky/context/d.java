/*
 * Click listener that stores consent by writing isChange as false, detaches the static logoView
 * overlay from its parent, then calls the static showActivity.
 */
package com.ky.context;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

//同意
public class d implements View.OnClickListener {
    private final JudgeInternActivity activity;

    d(JudgeInternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("isChange", false).apply();
        ((ViewGroup) JudgeInternActivity.logoView.getParent()).removeView(JudgeInternActivity.logoView);
        JudgeInternActivity.showActivity();
    }
}
