/*
 * Exercises the splash activity's permission handling under Robolectric by calling
 * onRequestPermissionsResult with crafted grant arrays and checking where the activity goes next.
 * sonuc builds the result array, tamaminiVer marks the permissions as granted on the shadow
 * application, tekrarDene presses the positive button of the latest dialog, and sonrakiEkran
 * drains the started-activity queue. The tests pass either through a first refusal and a retry to
 * LoginActivity, or through two refusals to the activity finishing with no next screen.
 */
package com.valvadex.senseotomasyon.senseotomasyon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The splash screen's permission request and its answers. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order matters, because sonuc picks the denied entry by its index here: index 7 is
     * READ_PHONE_STATE and index 0 is INTERNET.
     */
    private static final String[] ISTENEN = {Manifest.permission.INTERNET, Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.READ_PHONE_STATE};

    /**
     * Returns one result per ISTENEN entry, all granted except at index red. For example,
     * sonuc(-1) gives eight GRANTED values and sonuc(7) denies only the last one.
     */
    private static int[] sonuc(int red) {
        int[] sonuc = new int[ISTENEN.length];
        Arrays.fill(sonuc, PackageManager.PERMISSION_GRANTED);
        // Any negative red leaves every permission granted.
        if (red >= 0) {
            sonuc[red] = PackageManager.PERMISSION_DENIED;
        }
        return sonuc;
    }

    private static void tamaminiVer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ISTENEN);
        // GET_ACCOUNTS is not in ISTENEN, so it is granted in a separate call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
    }

    private static void tekrarDene() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Throws a NullPointerException if the latest dialog has no positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main thread, so the retry has taken effect before
        // the test goes on.
        ShadowLooper.idleMainLooper();
    }

    /** The next screen started, past the system's permission prompts. */
    private static String sonrakiEkran(MainActivity activity) {
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so intents with no component are
        // skipped and consumed.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void izinVerilinceSplashtenSonraGiriseGider() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for up to 10 s, because the request may not have been made yet when setup()
        // returns.
        long son = System.currentTimeMillis() + 10000;
        while (shadowOf(activity).getLastRequestedPermission() == null && System.currentTimeMillis() < son) {
            Thread.sleep(100);
        }
        // 101 is the request code, and every callback in these tests reuses it.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        tamaminiVer();
        activity.onRequestPermissionsResult(101, ISTENEN, sonuc(-1));
        assertEquals(LoginActivity.class.getName(), sonrakiEkran(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void birReddenSonraTekrarDeneVeIzinGirisiAcar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the first refusal, with only READ_PHONE_STATE denied, so a retry dialog is
        // expected.
        activity.onRequestPermissionsResult(101, ISTENEN, sonuc(7));
        tekrarDene();
        tamaminiVer();
        activity.onRequestPermissionsResult(101, ISTENEN, sonuc(-1));
        assertEquals(LoginActivity.class.getName(), sonrakiEkran(activity));
    }

    @Test
    public void ikinciRetUygulamayiKapatir() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // an interrupted request: no results, taken as the first refusal
        activity.onRequestPermissionsResult(101, new String[0], new int[0]);
        tekrarDene();
        // This is the second refusal, with INTERNET denied, and it must close the activity.
        activity.onRequestPermissionsResult(101, ISTENEN, sonuc(0));
        assertTrue(activity.isFinishing());
        // Null means no started intent had a component.
        assertNull(sonrakiEkran(activity));
    }
}
