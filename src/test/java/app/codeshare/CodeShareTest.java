/*
 * Drives CodeShareActivity and the main menu's registration under Robolectric, checking what they
 * write to the Realtime Database and to Editor.prefs(), what they show and which screens they
 * start. Each test takes a fresh device from Devices, whose use() sets a new android id and loads
 * no stored preferences for it, so no test sees another's stored ids. The helpers idle the main
 * looper after each setup or database write, so queued work has run before anything is asserted.
 * Started activities are read from the shadow's queue, and each read takes the next intent off it.
 */
package app.codeshare;

import static app.drawing.Editor.prefs;
import static app.drawing.Editor.read;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.View;
import app.codeshare.clicks.RoomExitTask;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.MainMenuActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.R;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.PaintMainActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.CodeShareActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.ScanQrAddConnectionActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CodeShareTest {
    private final Devices devices = new Devices();

    private CodeShareActivity open() {
        return opened().get();
    }

    /**
     * The id is stored as "locationId" before the activity is built, so it is already in the
     * preferences when setup runs.
     */
    private ActivityController<CodeShareActivity> opened() {
        String id = devices.use("share");
        prefs().edit().putString("locationId", id).commit();
        ActivityController<CodeShareActivity> controller = Robolectric.buildActivity(CodeShareActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Writes one entry under this device's Connections node, keyed by the friend's name, then
     * idles so the activity can react before the caller asserts.
     */
    private static void link(CodeShareActivity activity, String friend, Map<String, Object> entry) {
        Devices.ref("ALL USERS/Drawing Friends/" + activity.myDeviceId + "/Connections/" + friend).setValue(entry);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes the next started intent off the queue, so two calls in a row give two different
     * launches; a test that expects no launch must check for null instead.
     */
    private static String started(CodeShareActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void registrationWritesTheRoomAndStoresTheId() {
        // register builds the main menu on a device with no stored id, so that visit writes the
        // room node and saves the id.
        String id = devices.register("reg");
        assertEquals("base64String", read("ALL USERS/Rooms/Room_Id/" + id + "/RoomDrawing"));
        assertEquals(id, prefs().getString("locationId", null));
    }

    @Test
    public void aStoredIdSkipsRegistration() {
        String id = devices.use("known");
        // use() has just cleared the preferences, so this put is what makes a stored id present
        // when the main menu starts.
        prefs().edit().putString("locationId", "earlier").commit();
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // Nothing under the new android id's room node shows that the stored "earlier" id stopped
        // registration.
        assertNull(read("ALL USERS/Rooms/Room_Id/" + id));
    }

    @Test
    public void codeShareShowsCopiesAndSharesTheCode() throws Exception {
        CodeShareActivity activity = open();
        String id = activity.myDeviceId;
        assertEquals(id, activity.binding.deviceIdCodeText.getText().toString());
        Bitmap qr = ((BitmapDrawable) activity.binding.qrCodeImage.getDrawable()).getBitmap();
        // Reading a 500 by 500 block (250000 ints) throws unless the QR bitmap is at least that
        // size in both directions.
        int[] pixels = new int[500 * 500];
        qr.getPixels(pixels, 0, 500, 0, 0, 500, 500);
        // The QR code is decoded back to text and compared with the shown id, so a wrong image
        // fails even if some bitmap was set.
        assertEquals(id, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(500, 500, pixels)))).getText());

        // As asserted here, this press copies the id to the clipboard and shows a toast;
        // shareButton sends the id, copyButton opens battery saver settings, and homeButton
        // finishes.
        activity.binding.backButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
        activity.binding.shareButton.performClick();
        // The started intent carries the plain-text send intent in EXTRA_INTENT, as a chooser
        // does, so the id is checked on that inner intent.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(id, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", send.getType());
        activity.binding.copyButton.performClick();
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.binding.homeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueGoesToTheScannerUnlessConnected() {
        CodeShareActivity activity = open();
        activity.binding.connectButton.performClick();
        assertEquals(ScanQrAddConnectionActivity.class.getName(), started(activity));
        assertFalse(activity.isFinishing());
        // Setting the text to "Connected" is what switches the connect button's target from the
        // scanner to the paint screen, which also finishes this activity.
        activity.binding.drawText.setText("Connected");
        activity.binding.connectButton.performClick();
        assertEquals(PaintMainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aConnectedFriendIsStoredAndOffersDrawing() {
        CodeShareActivity activity = open();
        // The nanoTime suffix gives a friend key that no other write in the run has used.
        String friend = "friend" + System.nanoTime();
        // An entry counts as connected when IsConnected is true; RoomDrawing holds this device's
        // id and ends up stored as RoomUniqueId.
        link(activity, friend, Map.of("RoomDrawing", activity.myDeviceId, "IsConnected", true));
        assertEquals(activity.myDeviceId, prefs().getString("RoomUniqueId", null));
        assertEquals(friend, prefs().getString("FriendConnectionId", null));
        assertTrue(prefs().getBoolean("locationTagName", false));
        assertEquals(View.VISIBLE, activity.binding.drawButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.connectButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.drawText.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.draw_button_word).getVisibility());
        activity.binding.drawText.performClick();
        assertEquals(PaintMainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void friendsNotConnectedOrAClosedScreenChangeNothing() {
        ActivityController<CodeShareActivity> controller = opened();
        CodeShareActivity activity = controller.get();
        // One entry lacks IsConnected and the other has it false; neither may store keys or swap
        // the buttons.
        link(activity, "missing", Map.of("RoomDrawing", "r"));
        link(activity, "off", Map.of("RoomDrawing", "r", "IsConnected", false));
        assertFalse(prefs().contains("RoomUniqueId") || prefs().contains("locationTagName"));
        assertEquals(View.GONE, activity.binding.drawButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.connectButton.getVisibility());
        // After the activity is destroyed, a write that would count as a connection must still
        // leave the preferences untouched.
        controller.pause().stop().destroy();
        link(activity, "late", Map.of("RoomDrawing", activity.myDeviceId, "IsConnected", true));
        assertFalse(prefs().contains("RoomUniqueId") || prefs().contains("locationTagName"));
    }

    @Test
    public void connectNowDialogCancelsOrOpensThePaintScreen() {
        CodeShareActivity activity = open();
        link(activity, "f", Map.of("RoomDrawing", activity.myDeviceId, "IsConnected", true));
        activity.binding.drawButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel must close the dialog without launching anything, so the queue is empty here.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A second press builds a new dialog, so it is fetched again before its connect_now button
        // is clicked.
        activity.binding.drawButton.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.connect_now).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PaintMainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roomExitTaskShowsConnectAgainOrLeaves() {
        CodeShareActivity activity = open();
        link(activity, "f", Map.of("RoomDrawing", activity.myDeviceId, "IsConnected", true));
        // Mode 0 only puts back the not-connected screen: draw views hidden and the connect button
        // shown again.
        new RoomExitTask(activity, 0).run();
        assertEquals(View.GONE, activity.binding.drawButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.connectButton.getVisibility());
        assertEquals(View.GONE, activity.binding.drawText.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.draw_button_word).getVisibility());
        // Mode 1 leaves the room: it saves the flag as false, disables drawing, shows a toast and
        // finishes.
        new RoomExitTask(activity, 1).run();
        // The default of true means this passes only if locationTagName is actually stored as
        // false, not merely absent.
        assertFalse(prefs().getBoolean("locationTagName", true));
        assertFalse(activity.binding.drawButton.isEnabled());
        assertEquals("Exit From Room Successfully ", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
