/*
 * Robolectric tests for the consent screen com.ky.context.JudgeInternActivity: its four buttons,
 * the dialog that two of them open, Exit, Agree, and the skip once consent is stored. Every
 * agreeing path must end the same way, and assertAgreed checks it, so a change to that outcome
 * shows up in several tests.
 */
package com.ky.context;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

import com.ky.wzjddzz.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    private JudgeInternActivity launch() {
        return Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
    }

    private Button button(JudgeInternActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Default true makes the check fail if isChange was never written; a missing qued view shows
     * the overlay was removed; idle() runs pending looper work before the started intent is read.
     */
    private void assertAgreed(JudgeInternActivity activity) {
        assertFalse(activity.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("isChange", true));
        assertNull(activity.findViewById(b.b.e.a_2.qued));
        shadowOf(getMainLooper()).idle();
        assertEquals(com.ky.wzjddzz.JudgeInternActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Start-up runs before any test: the fifth a_2 line (index 4) must come from b with Game as
     * its first value, and the SDK's first line must name UnityPlayerActivity as the game
     * activity.
     */
    @Test
    public void appStartInstallsMultiDexAndConfiguresTheSdk() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertFalse(ShadowLog.getLogsForTag("MultiDex").isEmpty());
        assertEquals("b[Game, ]", ShadowLog.getLogsForTag("a_2").get(4).msg);
        assertEquals("register com.ky.wzjddzz.UnityPlayerActivity", ShadowLog.getLogsForTag("i").get(0).msg);
    }

    @Test
    public void firstLaunchShowsTheFourButtons() {
        JudgeInternActivity activity = launch();
        assertEquals("Privacy", button(activity, b.b.e.a_2.tv_yinsi2).getText().toString());
        assertEquals("Agreement", button(activity, b.b.e.a_2.tv_xieyi1).getText().toString());
        assertEquals("Exit", button(activity, b.b.e.a_2.exit).getText().toString());
        assertEquals("Agree", button(activity, b.b.e.a_2.qued).getText().toString());
    }

    /**
     * Agreement is clicked first and Privacy second, to show that both open b.b.c.d. Child 1 of
     * the dialog's layout is Agree and child 0 the scroll view; clicking Agree must hide the
     * dialog and agree just as the screen's own button does.
     */
    @Test
    public void privacyAndAgreementOpenTheDialogWhoseAgreeAgrees() {
        JudgeInternActivity activity = launch();
        button(activity, b.b.e.a_2.tv_xieyi1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof b.b.c.d);
        ShadowDialog.getLatestDialog().dismiss();
        button(activity, b.b.e.a_2.tv_yinsi2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup layout = dialog.findViewById(android.R.id.content);
        ((ViewGroup) layout.getChildAt(0)).getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        assertAgreed(activity);
    }

    @Test
    public void exitClosesTheConsentScreen() {
        JudgeInternActivity activity = launch();
        button(activity, b.b.e.a_2.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeStoresConsentAndGoesToThePermissionCheck() {
        JudgeInternActivity activity = launch();
        button(activity, b.b.e.a_2.qued).performClick();
        assertAgreed(activity);
    }

    /**
     * commit() writes isChange before launch, so the overlay never appears, yet the permission
     * screen still starts after idling.
     */
    @Test
    public void storedConsentSkipsTheOverlay() {
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit()
                .putBoolean("isChange", false).commit();
        JudgeInternActivity activity = launch();
        assertNull(activity.findViewById(b.b.e.a_2.qued));
        shadowOf(getMainLooper()).idle();
        assertEquals(com.ky.wzjddzz.JudgeInternActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
