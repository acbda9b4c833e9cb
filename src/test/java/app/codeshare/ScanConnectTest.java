/*
 * Exercises linking two devices by code on the scan screen. A code is typed or scanned, then
 * checked. On success both devices' connection records point at the scanned device's room, and the
 * app moves on to the painting screen. Every click is followed by draining the Robolectric main
 * looper, so database callbacks and toasts have run before anything is checked. A Devices instance
 * swaps preferences and android id so two registered devices can act in one process, with the last
 * one switched in doing the reading and writing. The last test carries strokes both ways through
 * the shared room until one side's connection flag turns false.
 */
package app.codeshare;

import static app.drawing.Editor.prefs;
import static app.drawing.Editor.read;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import app.drawing.DrawingFragment;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.PaintMainActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.DrawingView;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.CodeShareActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.ScanQrAddConnectionActivity;
import com.journeyapps.barcodescanner.CaptureActivity;
import java.time.Duration;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanConnectTest {
    /**
     * JUnit builds a new test instance for each test method, so stored per-device preferences
     * never carry over from one test to the next.
     */
    private final Devices devices = new Devices();

    /**
     * setup() takes the activity through create, start and resume. A null intent gives a plain
     * launch with no extras.
     */
    private static ScanQrAddConnectionActivity scanner(Intent intent) {
        return Robolectric.buildActivity(ScanQrAddConnectionActivity.class, intent).setup().get();
    }

    /**
     * Idling after the click lets the callbacks the click queued run, including the toast they
     * post, before the caller asserts.
     */
    private static void connect(ScanQrAddConnectionActivity activity, String code) {
        activity.binding.codeInput.setText(code);
        activity.binding.scanButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aScannedCodeLinksBothDevicesIntoTheFriendsRoom() {
        // b is registered last, so b's preferences and android id are in place when the scan
        // screen opens. That makes a a foreign code, which passes the own-code check. The camera
        // is granted first so the tap opens the scanner rather than a permission request, unlike
        // the next test.
        String a = devices.register("a"), b = devices.register("b");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanQrAddConnectionActivity activity = scanner(null);
        activity.binding.qrImage.performClick();
        // The scanner is started for a result. The checks pin its target, its request code and its
        // extras: QR only, no beep, locked orientation.
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(49374, scan.requestCode);
        assertEquals("QR_CODE", scan.intent.getStringExtra("SCAN_FORMATS"));
        assertFalse(scan.intent.getBooleanExtra("BEEP_ENABLED", true));
        assertTrue(scan.intent.getBooleanExtra("SCAN_ORIENTATION_LOCKED", false));
        // A successful scan only copies the code into the field and toasts it. Connecting waits
        // for the button press below.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", a));
        assertEquals(a, activity.binding.codeInput.getText().toString());
        assertEquals(a, ShadowToast.getTextOfLatestToast());

        activity.binding.scanButton.performClick();
        ShadowLooper.idleMainLooper();
        // Map equality holds only if each record has exactly these two keys. The same map lands
        // under both devices, each pointing at the other, and the room is the scanned device a in
        // both.
        Map<String, Object> link = Map.of("RoomDrawing", a, "IsConnected", true);
        assertEquals(link, read("ALL USERS/Drawing Friends/" + a + "/Connections/" + b));
        assertEquals(link, read("ALL USERS/Drawing Friends/" + b + "/Connections/" + a));
        // b now records a as both its room and its friend, and sets locationTagName true.
        // DrawingEditorTest shows that this flag sends strokes to the room rather than to the
        // friend.
        assertEquals(a, prefs().getString("RoomUniqueId", null));
        assertEquals(a, prefs().getString("FriendConnectionId", null));
        assertTrue(prefs().getBoolean("locationTagName", false));
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        // Connecting starts the painting activity and closes the scan screen.
        assertEquals(PaintMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanAsksForTheCameraAndACancelledScanKeepsTheField() {
        ScanQrAddConnectionActivity activity = scanner(null);
        activity.binding.qrImage.performClick();
        // With no camera grant, Robolectric records the permission request as a started activity.
        // The assertNull after it shows no scanner was queued behind that request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // The field is filled before the cancelled result, so the check proves a cancel leaves
        // typed text alone. The result reuses the scanner's request code, 49374, with no data.
        activity.binding.codeInput.setText("kept");
        activity.onActivityResult(49374, Activity.RESULT_CANCELED, null);
        assertEquals("Scan Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("kept", activity.binding.codeInput.getText().toString());
    }

    @Test
    public void badCodesAreRefusedAndNothingIsLinked() {
        // own is the device that is switched in, so its code counts as the device's own. The
        // nanoTime suffix means no record exists under unknown.
        String own = devices.register("own");
        ScanQrAddConnectionActivity activity = scanner(null);
        String unknown = "unknown" + System.nanoTime();
        // Each pair is the code typed and the toast expected. "a.b" and "x#y" contain '.' and '#',
        // which Firebase Realtime Database keys may not hold.
        String[][] cases = {{"", "Please Enter Code First"}, {"a.b", "Not valid key"}, {"x#y", "Not valid key"},
                {unknown, "Please Enter Valid Code."}, {own, "you cannot enter your own code"}};
        for (String[] c : cases) {
            connect(activity, c[0]);
            // c[0] is the failure message, so a wrong toast names its code. Every refusal also
            // empties the field.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            assertEquals("", activity.binding.codeInput.getText().toString());
        }
        // After the own-code case, the emptied field's hint shows the same refusal text.
        assertEquals("you cannot enter your own code", activity.binding.codeInput.getHint().toString());
        // The room for unknown is created only after the refused lookup. Neither device gains a
        // Drawing Friends record afterwards, so the refused attempt left nothing listening that
        // would link them now.
        Devices.ref("ALL USERS/Rooms/Room_Id/" + unknown + "/RoomDrawing").setValue("base64String");
        ShadowLooper.idleMainLooper();
        assertNull(read("ALL USERS/Drawing Friends/" + own));
        assertNull(read("ALL USERS/Drawing Friends/" + unknown));
        // Five toasts, one per case, so no other toast such as "Connected" was raised. The screen
        // also stays open until home is pressed.
        assertEquals(5, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.binding.homeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStoredOrUpdatedCodeFillsTheField() {
        // use rather than register, because only the field filling is checked and no registration
        // is needed.
        devices.use("fill");
        prefs().edit().putString("qrcodeLocationId", "stored").commit();
        assertEquals("stored", scanner(null).binding.codeInput.getText().toString());
        // The stored code is consumed on open and overwritten with an empty string. The second
        // screen therefore shows the update intent's id, not the stored code.
        assertEquals("", prefs().getString("qrcodeLocationId", null));
        Intent update = new Intent().putExtra("update", true).putExtra("firebaseIdForUpdate", "updated");
        assertEquals("updated", scanner(update).binding.codeInput.getText().toString());
    }

    /**
     * Idling 600 ms of looper time lets delayed setup work in the painting screen run before its
     * drawing view is fetched through the fragment container id.
     */
    private static DrawingView editor(Intent started) {
        PaintMainActivity paint = Robolectric.buildActivity(PaintMainActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return ((DrawingFragment) paint.getSupportFragmentManager().findFragmentById(2131362054)).binding.drawingView;
    }

    /**
     * One horizontal stroke from (x, y) to (x + 40, y), all three events stamped with the same
     * time. Idling afterwards lets the stroke's upload and its echo reach the other device.
     */
    private static void stroke(DrawingView view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + 40, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + 40, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** B connects to A's code before A opens its code share, so each device's callbacks run while its own preferences are in. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void strokesCrossTheRoomUntilTheFriendLeaves() {
        // Granting notifications lets PaintMainActivity show the editor straight away.
        // DrawingEditorRulesTest shows that it asks for the permission otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        String a = devices.register("a"), b = devices.register("b");
        ScanQrAddConnectionActivity scan = scanner(null);
        connect(scan, a);
        // b's painting intent is captured now but started only after a's screens are up, once b's
        // preferences are back in.
        Intent bPaint = shadowOf(scan).getNextStartedActivity();
        devices.switchTo(a);
        CodeShareActivity share = Robolectric.buildActivity(CodeShareActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // As a, the code share screen's draw action starts a's own painting screen.
        share.binding.drawText.performClick();
        DrawingView aView = editor(shadowOf(share).getNextStartedActivity());
        devices.switchTo(b);
        DrawingView bView = editor(bPaint);

        devices.switchTo(a);
        // (120, 100) lies on a's stroke from x = 100 to x = 140 at y = 100. b's bitmap there goes
        // from transparent 0 to opaque black only if the stroke crossed the room.
        assertEquals(0, bView.canvasBitmap.getPixel(120, 100));
        stroke(aView, 100, 100);
        assertEquals(0xff000000, bView.canvasBitmap.getPixel(120, 100));
        // Switching to b before drawing at y = 200 checks the reverse direction, into a's bitmap.
        devices.switchTo(b);
        stroke(bView, 100, 200);
        assertEquals(0xff000000, aView.canvasBitmap.getPixel(120, 200));

        // b's own IsConnected flag for a turning false is the friend leaving. Afterwards a stroke
        // by b leaves the room value unchanged and a's bitmap at y = 300 uninked.
        Devices.ref("ALL USERS/Drawing Friends/" + b + "/Connections/" + a + "/IsConnected").setValue(false);
        ShadowLooper.idleMainLooper();
        assertEquals("Your Friend Exit Room", ShadowToast.getTextOfLatestToast());
        String room = "ALL USERS/Rooms/Room_Id/" + a + "/RoomDrawing";
        Object before = read(room);
        stroke(bView, 100, 300);
        assertEquals(before, read(room));
        assertNotEquals(0xff000000, aView.canvasBitmap.getPixel(120, 300));
    }
}
