/*
 * Tests LockedScreenActivity's lock-screen setup and teardown. Creating the activity should set
 * the window flags for showing over the keyguard, host a DrawingFragment, and record lock-screen
 * preferences. When a proximity sensor and the matching wake-lock level are available, it should
 * also hold both. open installs the sensor and wake-lock support on the shadows before setup,
 * because the activity looks for them while it is being created. Volume-down and back must finish
 * the activity and release both holds, while other keys fall through to default handling.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.WindowManager;
import app.drawing.DrawingFragment;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LockedScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private LockedScreenActivity open(boolean proximity) {
        ActivityController<LockedScreenActivity> c = Robolectric.buildActivity(LockedScreenActivity.class);
        if (proximity) {
            // Added through the not-yet-created activity so the sensor exists when onCreate asks
            // for it; without it, getDefaultSensor returns null for this type.
            shadowOf(sensors(c.get())).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
            shadowOf((PowerManager) c.get().getSystemService(Context.POWER_SERVICE))
                    .setIsWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, true);
        }
        return c.setup().get();
    }

    private static SensorManager sensors(Context activity) {
        return (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    private static void press(LockedScreenActivity a, int key) {
        // Both down and up are sent, so it does not matter which of the two events the activity
        // acts on.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    private static void assertReleasedAndClosed(LockedScreenActivity a) {
        assertTrue(a.isFinishing());
        assertFalse(shadowOf(sensors(a)).hasListener(a));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void showsEditorOverKeyguardHoldingProximity() {
        // A fresh location id each run means the static AppPreferences.locationId can only match
        // it if the activity loaded it on this start.
        new AppPreferences(app).editor.putString("locationId", "loc" + System.nanoTime()).commit();
        LockedScreenActivity a = open(true);
        int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        // The mask keeps only the three flags, so any other window flags do not affect the check.
        assertEquals(flags, a.getWindow().getAttributes().flags & flags);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.lockScreenFrame) instanceof DrawingFragment);
        AppPreferences prefs = new AppPreferences(app);
        assertTrue(prefs.sharedPreferences.getBoolean("FromLockScreen", false));
        assertEquals(prefs.sharedPreferences.getString("locationId", null), AppPreferences.locationId);
        assertTrue(shadowOf(sensors(a)).hasListener(a, sensors(a).getDefaultSensor(Sensor.TYPE_PROXIMITY)));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        ActivityController<LockedScreenActivity> recreated = Robolectric.buildActivity(LockedScreenActivity.class).setup().recreate();
        // After recreating from saved state, the back stack holds exactly one entry.
        assertEquals(1, recreated.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void backAndVolumeDownReleaseAndCloseOtherKeysKeepDefault() {
        LockedScreenActivity a = open(true);
        // Returning false means volume-up is not consumed, and the activity stays open.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(a.isFinishing());
        press(a, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertReleasedAndClosed(a);
        // A new activity is needed because the first one has already finished.
        a = open(true);
        press(a, KeyEvent.KEYCODE_BACK);
        assertReleasedAndClosed(a);
    }

    @Test
    public void withoutProximitySensorNothingIsHeldAndVolumeDownStillCloses() {
        LockedScreenActivity a = open(false);
        // With no proximity sensor, no listener is registered, yet volume-down still finishes the
        // activity.
        assertTrue(shadowOf(sensors(a)).getListeners().isEmpty());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        press(a, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertTrue(a.isFinishing());
    }
}
