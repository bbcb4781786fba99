/*
 * Adds nothing to d, so a click stores consent and moves on exactly as d does.
 */
package com.ky.context;

//对话框同意
public class e extends d {
    e(JudgeInternActivity activity) {
        super(activity);
    }
}
