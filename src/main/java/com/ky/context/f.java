/*
 * Runnable that starts com.ky.wzjddzz.JudgeInternActivity from the static activity of this
 * package's JudgeInternActivity, then finishes that one.
 */
package com.ky.context;

import android.content.Intent;

//进入权限检查
public class f implements Runnable {
    @Override
    public void run() {
        JudgeInternActivity activity = JudgeInternActivity.activity;
        // The full name is needed because this package has its own JudgeInternActivity.
        activity.startActivity(new Intent(activity, com.ky.wzjddzz.JudgeInternActivity.class));
        activity.finish();
    }
}
