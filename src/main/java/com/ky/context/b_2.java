/*
 * Adds nothing to a_2, so a click also calls showPrivacyDialog.
 */
package com.ky.context;

//用户协议
public class b_2 extends a_2 {
    b_2(JudgeInternActivity activity) {
        super(activity);
    }
}
