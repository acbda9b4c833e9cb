/*
 * Covers the rules and error paths around the painting editor. It checks how a notification grant
 * or denial decides whether the editor shows at all, and how the theme preference picks the night
 * mode. It also checks the storage request when the gallery is used without permission, which
 * remote room values are ignored, and what a friend leaving does. Native graphics mode lets the
 * tests read real bitmap pixels after driving the editor on the Robolectric main looper.
 */
package app.drawing;

import static app.drawing.Editor.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.R;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.PaintMainActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices.LockedScreenActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices.NextAppOverlayService;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the editor's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingEditorRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * With notifications off, the activity opens with no editor fragment and a pending request
     * under code 103. The result is then delivered by hand: 0 is PackageManager.PERMISSION_GRANTED
     * and -1 is PERMISSION_DENIED.
     */
    private PaintMainActivity answerNotificationRequest(int result) {
        PaintMainActivity a = Robolectric.buildActivity(PaintMainActivity.class).setup().get();
        assertNull(fragment(a));
        assertEquals(103, shadowOf(a).getLastRequestedPermission().requestCode);
        // The request shows up as a started activity and is drained here. A later
        // getNextStartedActivity then sees only what the result handler starts.
        shadowOf(a).getNextStartedActivity();
        a.onRequestPermissionsResult(103, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{result});
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void withoutNotificationsItAsksAndAGrantShowsTheEditorWhileADenialCloses() {
        // Disabled notifications make every call below take the request path. A grant shows the
        // editor.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertNotNull(fragment(answerNotificationRequest(0)));
        PaintMainActivity a = answerNotificationRequest(-1);
        // A denial while no rationale may be shown sends the user to this app's notification
        // settings and closes the screen.
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        assertTrue(a.isFinishing());
        // Once a rationale may be shown, a denial starts nothing: it only toasts and closes.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        a = answerNotificationRequest(-1);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
        assertEquals("Please check your permission first allow", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themePreferenceSetsTheNightMode() {
        // Parallel arrays map theme "2" to night on, "1" to night off and "0" to follow the
        // system.
        String[] themes = {"2", "1", "0"};
        int[] modes = {AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
        for (int i = 0; i < 3; i++) {
            // The theme is written to the default preferences file, named package +
            // "_preferences", with mode 0 (MODE_PRIVATE). The night mode is already set after
            // create() alone, and each activity is destroyed before the next value is tried.
            app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("theme", themes[i]).commit();
            ActivityController<PaintMainActivity> c = Robolectric.buildActivity(PaintMainActivity.class).create();
            assertEquals(modes[i], AppCompatDelegate.getDefaultNightMode());
            c.destroy();
        }
    }

    @Test
    public void galleryWithoutReadPermissionAsksForStorageAndAnEmptyResultSaysSo() {
        // No read permission is granted here, unlike the gallery test in DrawingEditorTest. The
        // first sheet item therefore asks for read and write storage under request code 1 instead
        // of opening the picker.
        DrawingFragment f = open();
        f.binding.backgroundButton.performClick();
        pick(sheetList(), 0);
        Activity a = f.requireActivity();
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                List.of(shadowOf(a).getLastRequestedPermission().requestedPermissions));
        // An OK result under request code 2 with no data produces a snackbar carrying that string.
        f.onActivityResult(2, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertEquals(f.getString(2131886199), ((TextView) a.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void placeholderAndNullAreSkippedAndAClosedViewStopsListening() {
        // Unique ids for each run. path.split("/")[3] is the room segment: "ALL USERS", "Rooms",
        // "Room_Id", then the room.
        String path = "ALL USERS/Rooms/Room_Id/room" + System.nanoTime() + "/RoomDrawing", me = "me" + System.nanoTime();
        DrawingFragment f = open("RoomUniqueId", path.split("/")[3], "locationId", me, "FriendConnectionId", "f", "locationTagName", true);
        // Idling first lets the editor's listeners attach before the writes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        write(path, png(Color.RED));
        // After the red image, the "base64String" and null writes leave the bitmap red, as the
        // final pixel check shows.
        write(path, "base64String");
        write(path, null);
        // Once the fragment is removed, neither the blue image nor the disconnect flag has any
        // effect. The pixel stays red and locationTagName stays true.
        f.getParentFragmentManager().beginTransaction().remove(f).commitNow();
        write(path, png(Color.BLUE));
        write("ALL USERS/Drawing Friends/" + me + "/Connections/f/IsConnected", false);
        assertEquals(Color.RED, f.binding.drawingView.canvasBitmap.getPixel(0, 0));
        assertTrue(prefs().getBoolean("locationTagName", false));
    }

    @Test
    public void friendLeavingClearsTheRoomAndStopsUploads() {
        String me = "me" + System.nanoTime(), friend = "friend" + System.nanoTime(), room = "room" + System.nanoTime();
        DrawingFragment f = open("locationTagName", true, "RoomUniqueId", room, "locationId", me, "FriendConnectionId", friend);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        String connected = "ALL USERS/Drawing Friends/" + me + "/Connections/" + friend + "/IsConnected";
        // A true flag changes nothing. Only the switch to false clears locationTagName, sets
        // isSaving and toasts.
        write(connected, true);
        assertTrue(prefs().getBoolean("locationTagName", false));
        write(connected, false);
        assertFalse(prefs().getBoolean("locationTagName", true));
        assertTrue(f.isSaving);
        assertEquals("Your Friend Exit Room", ShadowToast.getTextOfLatestToast());
        // After the friend leaves, a stroke still adds an undo snapshot, but nothing reaches the
        // room or the friend's MyDrawing.
        stroke(f, 20, 20);
        assertEquals(1, f.getUndoBitmaps().size());
        assertNull(read("ALL USERS/Rooms/Room_Id/" + room + "/RoomDrawing"));
        assertNull(read("ALL USERS/Drawing Friends/" + friend + "/MyDrawing"));
    }

    @Test
    public void savedServiceFlagStartsTheServiceAndTheLockScreenHidesTheSwitch() {
        // A saved serviceOn flag shows the same icon that a tap switching the service on shows in
        // DrawingEditorTest, and it starts the service on open.
        assertEquals(2131231137, icon(open("serviceOn", true).binding.lockScreenToggle));
        assertEquals(NextAppOverlayService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The lock screen hosts the same fragment in lockScreenFrame, with the service switch and
        // sticker_word both hidden.
        LockedScreenActivity locked = Robolectric.buildActivity(LockedScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View toggle = ((DrawingFragment) locked.getSupportFragmentManager().findFragmentById(R.id.lockScreenFrame)).binding.lockScreenToggle;
        assertEquals(View.GONE, toggle.getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.sticker_word).getVisibility());
    }
}
