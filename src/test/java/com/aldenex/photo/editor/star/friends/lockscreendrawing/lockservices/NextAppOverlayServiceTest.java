/*
 * Tests NextAppOverlayService, started with serviceOn set to true before each test. It covers the
 * foreground notification, the screen receiver, the removal of Firebase listeners on destroy, the
 * delay before LockedScreenActivity is started after the screen turns on, and the battery
 * percentage. Screen broadcasts go through the application, and the paused main looper is idled so
 * the receiver runs at once. Delays are measured by advancing that looper's clock, not by real
 * waiting.
 */
package com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.provider.Settings;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class NextAppOverlayServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<NextAppOverlayService> controller;
    private NextAppOverlayService service;

    @Before
    public void start() {
        // Written before create so the service sees the flag from its first start; startCommand
        // passes flags 0 and start id 1.
        new AppPreferences(app).editor.putBoolean("serviceOn", true).commit();
        controller = Robolectric.buildService(NextAppOverlayService.class, new Intent(app, NextAppOverlayService.class)).create().startCommand(0, 1);
        service = controller.get();
    }

    private void lock(boolean secure, boolean locked) {
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setIsDeviceSecure(secure);
        shadowOf(keyguard).setKeyguardLocked(locked);
    }

    private void screen(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(getMainLooper()).idle();
    }

    private void assertOverlayAfter(long ms) {
        // Pins the delay exactly: with 5500, nothing has started at 5499 ms and
        // LockedScreenActivity starts on the next millisecond. FLAG_ACTIVITY_NEW_TASK is needed
        // because the start comes from a service context rather than an activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms - 1));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockedScreenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private float battery(Intent sticky) {
        // Sent as sticky so that a later lookup of the last ACTION_BATTERY_CHANGED intent finds
        // these extras.
        app.sendStickyBroadcast(sticky.setAction(Intent.ACTION_BATTERY_CHANGED));
        return service.getBatteryLevel();
    }

    @Test
    public void runsInForegroundWithItsNotificationAndIsSticky() {
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("CHANNEL_ID", n.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("CHANNEL_ID"));
        int flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_ONLY_ALERT_ONCE;
        // Including FLAG_AUTO_CANCEL in the mask while leaving it out of the expected value proves
        // the notification is ongoing and alerts once, and is not auto-cancelled.
        assertEquals(flags, n.flags & (flags | Notification.FLAG_AUTO_CANCEL));
        assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
        assertEquals("Drawing LockScreen", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Draw Together On Lock Screen", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A null intent is what a sticky service receives when it is restarted; the service must
        // still answer START_STICKY.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 2));
    }

    @Test
    public void screenReceiverLivesWithTheServiceAndDestroyRemovesPendingListeners() {
        IntentFilter filter = null;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            // filter stays null, and the later hasAction call throws, if the service's receiver is
            // not registered with the application.
            if (w.broadcastReceiver == service.getScreenReceiver()) filter = w.intentFilter;
        }
        for (String action : new String[] {Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, "com.drawing.ACTION_CUSTOM_SCREEN_OFF"}) {
            assertTrue(action, filter.hasAction(action));
        }
        List<Object> seen = new ArrayList<>();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        // The listener is handed to the service as a pending request. After destroy, a write under
        // a new key must not reach it, which proves destroy removed it.
        service.getPendingRequests().add(root.addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) { seen.add(snapshot.getValue()); }
            public void onCancelled(DatabaseError error) { }
        }));
        controller.destroy();
        // The nanoTime key makes this a real change at the root, so a listener still attached
        // would receive it.
        root.child("lockTest" + System.nanoTime()).setValue("drawn");
        shadowOf(getMainLooper()).idle();
        assertTrue(seen.isEmpty());
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_ON)));
    }

    @Test
    public void screenOnWhileSecureAndUnlockedShowsOverlayAfterLockTimeout() {
        lock(true, false);
        Settings.Secure.putLong(app.getContentResolver(), "lock_screen_lock_after_timeout", 5000);
        screen(Intent.ACTION_SCREEN_ON);
        // Secure and unlocked with a 5000 ms lock timeout, the overlay comes at 5500 ms, which is
        // the timeout plus 500.
        assertOverlayAfter(5500);
    }

    @Test
    public void lockTimeoutDefaultsTo500() {
        lock(true, false);
        screen(Intent.ACTION_SCREEN_ON);
        // With no timeout setting, the overlay comes at 1000 ms: a 500 ms default plus the same
        // extra 500.
        assertOverlayAfter(1000);
    }

    @Test
    public void lockedOrNotSecureShowsOverlayAtOnce() {
        Settings.Secure.putLong(app.getContentResolver(), "lock_screen_lock_after_timeout", 5000);
        // The shadow keyguard starts not secure, so the 5000 ms timeout is ignored and only the
        // 500 ms delay remains; a locked secure device gets the same 500 ms.
        screen(Intent.ACTION_SCREEN_ON);
        assertOverlayAfter(500);
        lock(true, true);
        screen(Intent.ACTION_SCREEN_ON);
        assertOverlayAfter(500);
    }

    @Test
    public void noOverlayUnlessServiceOn() {
        new AppPreferences(app).editor.putBoolean("serviceOn", false).commit();
        screen(Intent.ACTION_SCREEN_ON);
        // Two seconds covers every delay seen in these tests, so nothing started means the service
        // skipped the overlay completely.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void screenOffBeforeTimeoutCancelsOverlay() {
        lock(true, false);
        screen(Intent.ACTION_SCREEN_ON);
        screen(Intent.ACTION_SCREEN_OFF);
        // Screen-off clears the pending flag, and the clock is advanced past the delay to show
        // that the queued start was dropped.
        assertFalse(service.getScreenOnPending());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void batteryLevelIsPercentOfScale() {
        // 45 out of a scale of 50 gives 90 percent.
        assertEquals(90f, battery(new Intent().putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50)), 0.001f);
    }

    @Test
    public void batteryLevelIs50WithoutLevel() {
        // Without a level extra and with a scale of 100, the result is 50.
        assertEquals(50f, battery(new Intent().putExtra(BatteryManager.EXTRA_SCALE, 100)), 0.001f);
    }
}
