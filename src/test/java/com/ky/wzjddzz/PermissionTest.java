/*
 * Tests the permission step com.ky.wzjddzz.JudgeInternActivity: missing READ_PHONE_STATE and
 * WRITE_EXTERNAL_STORAGE are requested with code 1024. AppActivity opens and the step finishes
 * after any result under any code, or at once when both permissions are already held.
 */
package com.ky.wzjddzz;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jalbenor.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * idle() runs work queued on the main looper before the started intent is read.
     */
    private void assertGameScreenOpened(JudgeInternActivity activity) {
        shadowOf(getMainLooper()).idle();
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForMissingPermissionsThenOpensTheGameScreen() {
        JudgeInternActivity activity = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertArrayEquals(new String[]{READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Idling before the answer must leave the screen open, since it waits for
        // onRequestPermissionsResult.
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(1024, request.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertGameScreenOpened(activity);
    }

    @Test
    public void deniedOrOtherRequestCodeStillOpensTheGameScreen() {
        // Each row is a request code and a grant result: a denial under 1024 and a grant under the
        // unrelated code 7 must both still open AppActivity.
        int[][] cases = {{1024, PERMISSION_DENIED}, {7, PERMISSION_GRANTED}};
        for (int[] c : cases) {
            JudgeInternActivity activity = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
            activity.onRequestPermissionsResult(c[0], new String[]{READ_PHONE_STATE}, new int[]{c[1]});
            assertGameScreenOpened(activity);
        }
    }

    @Test
    public void heldPermissionsOpenTheGameScreenAtOnce() {
        // With both permissions granted beforehand, no request is recorded and AppActivity opens
        // without onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        JudgeInternActivity activity = Robolectric.buildActivity(JudgeInternActivity.class).setup().get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertGameScreenOpened(activity);
    }
}
