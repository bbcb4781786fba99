/*
 * Click listener that only finishes the activity given at construction, so no consent is written.
 */
package com.ky.context;

import android.view.View;

//退出
public class c_2 implements View.OnClickListener {
    private final JudgeInternActivity activity;

    c_2(JudgeInternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
