/*
 * Click listener that calls showPrivacyDialog on the activity given at construction; b_2 inherits
 * this, so both buttons open the same dialog.
 */
package com.ky.context;

import android.view.View;

//隐私政策
public class a_2 implements View.OnClickListener {
    private final JudgeInternActivity activity;

    a_2(JudgeInternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPrivacyDialog();
    }
}
