/*
 * Drives the drawing editor fragment through PaintMainActivity. It covers strokes with brush and
 * eraser, brush size and opacity, gallery backgrounds, emoji stickers, panel toggling, links to
 * other screens and the lock-screen service switch. Each stroke pushes a bitmap snapshot onto the
 * undo stack. The snapshot is uploaded as Base64 PNG, either to the room or, when locationTagName
 * is false, to the friend's MyDrawing. When a room is set, the editor also paints what arrives at
 * the room path, so an upload echoes back into its own bitmap, which undo and redo then step
 * through.
 */
package app.drawing;

import static app.drawing.Editor.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.util.Consumer;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.emoji2.emojipicker.EmojiViewItem;
import androidx.recyclerview.widget.RecyclerView;
import binding.EditorBaseBinding;
import binding.EditorBindingImpl;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.GuideReceiverDeviceActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.PaintMainActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.DrawingView;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices.NextAppOverlayService;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.CodeShareActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The drawing editor's jobs, each through PaintMainActivity as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingEditorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The values are View visibility constants: 0 VISIBLE, 4 INVISIBLE and 8 GONE.
     */
    private static List<Integer> visibility(View... views) {
        return Arrays.stream(views).map(View::getVisibility).collect(Collectors.toList());
    }

    @Test
    public void opensTheEditorOnceAndClearsTheLockScreenFlag() {
        ActivityController<PaintMainActivity> c = controller("FromLockScreen", true);
        DrawingFragment f = fragment(c.get());
        assertTrue(f.isResumed());
        // The lock-screen flag is consumed as the editor opens. The service switch stays visible
        // in this host.
        assertFalse(prefs().getBoolean("FromLockScreen", true));
        assertEquals(View.VISIBLE, f.binding.lockScreenToggle.getVisibility());
        c.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment(c.get()).isResumed());
        // After recreation the fragment is restored rather than added again, so the back stack
        // still holds a single entry.
        assertEquals(1, c.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void strokesKeepTheirBrushWhileThePanelsHide() {
        DrawingFragment f = open();
        EditorBaseBinding b = f.binding;
        DrawingView v = b.drawingView;
        assertEquals(2131230955, icon(b.brushButton));
        // Touching the drawing area hides all three panels as INVISIBLE. Lifting the finger shows
        // them again. This down/up pair also leaves the first, black path.
        b.emojiContainer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        assertEquals(List.of(4, 4, 4), visibility(b.cardPanel, b.panelLayout, b.bottomLayout));
        b.emojiContainer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 10));
        assertEquals(List.of(0, 0, 0), visibility(b.cardPanel, b.panelLayout, b.bottomLayout));
        b.eraserButton.performClick();
        assertEquals(Color.WHITE, v.brushColor);
        assertEquals(List.of(2131230972, 2131230954), List.of(icon(b.eraserButton), icon(b.brushButton)));
        // The check below compares against v.brushSize rather than 10, because the size test shows
        // sizes being scaled from dp.
        v.setBrushSize(10);
        stroke(f, 10, 60);
        Bitmap shown = Bitmap.createBitmap(b.emojiContainer.getWidth(), b.emojiContainer.getHeight(), Bitmap.Config.ARGB_8888);
        b.emojiContainer.draw(new Canvas(shown));
        // The white eraser stroke at (30, 60) matches the container's centre pixel, so it paints
        // in the background colour there.
        assertEquals(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2), shown.getPixel(30, 60));
        b.brushButton.performClick();
        assertEquals(Color.BLACK, v.brushColor);
        assertEquals(List.of(2131230971, 2131230955), List.of(icon(b.eraserButton), icon(b.brushButton)));
        StrokePath first = (StrokePath) v.paths.get(0), second = (StrokePath) v.paths.get(1);
        // Each path keeps the colour and width it was drawn with, even after the brush is switched
        // back to black.
        assertEquals(List.of(Color.BLACK, Color.WHITE), List.of(first.color, second.color));
        assertEquals(List.of(20f, v.brushSize), List.of(first.width, second.width));
    }

    @Test
    public void eraserLongPressPicksTheBrushSize() {
        DrawingFragment f = open();
        int[] titles = {2131886130, 2131886129, 2131886128}, icons = {2131230901, 2131230900, 2131230899};
        float[] sizes = {5, 10, 20};
        for (int p = 0; p < 3; p++) {
            assertTrue(f.binding.eraserButton.performLongClick());
            RecyclerView list = sheetList();
            // The long press opens a sheet of three sizes. Each position's title and icon are
            // checked before it is picked.
            assertEquals(3, list.getAdapter().getItemCount());
            View item = list.findViewHolderForAdapterPosition(p).itemView;
            assertEquals(f.getString(titles[p]), find(item, TextView.class).getText().toString());
            assertEquals(icons[p], icon(find(item, ImageView.class)));
            pick(list, p);
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so picking 5, 10 or 20 sets brushSize to that
            // many dp converted to pixels, compared exactly.
            assertEquals(TypedValue.applyDimension(1, sizes[p], f.getResources().getDisplayMetrics()), f.binding.drawingView.brushSize, 0);
        }
    }

    @Test
    public void seekBarLogsAndItsReleaseSetsTheBrushOpacity() {
        EditorBaseBinding b = open().binding;
        View bar = b.opacitySeekBar;
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, bar.getHeight() / 2f));
        // Pressing at half height logs 50 and releasing at three quarters logs 25, so the value
        // rises upward: 100 × (1 − y / height). The released 25% becomes alpha 255 × 0.25 = 63.75,
        // truncated to 0x3F on black.
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, bar.getHeight() * 0.75f));
        assertEquals(List.of("PRESSED at value: 50", "PROGRESS CHANGED at value: 25"),
                ShadowLog.getLogsForTag("VerticalSeekBar").stream().map(item -> item.msg).collect(Collectors.toList()));
        assertEquals(0x3F000000, b.drawingView.brushColor);
    }

    @Test
    public void backgroundImageComesFromTheGalleryAndIsRemoved() {
        // With read permission granted, the first sheet item opens the ACTION_PICK gallery picker
        // directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DrawingFragment f = open();
        f.binding.backgroundButton.performClick();
        pick(sheetList(), 0);
        ShadowActivity.IntentForResult started = shadowOf(f.requireActivity()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        Uri picked = Uri.parse("android.resource://" + app.getPackageName() + "/" + 2131231037);
        // The result's data is an android.resource URI for a drawable, and the background view
        // then shows that drawable. The second sheet item clears it.
        shadowOf(f.requireActivity()).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(2131231037, icon(f.binding.backgroundPicture));
        f.binding.backgroundButton.performClick();
        pick(sheetList(), 1);
        assertNull(f.binding.backgroundPicture.getDrawable());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void pickedEmojiLandsOnTheDrawingAndTheNextTouchOnlyClosesThePicker() throws Exception {
        DrawingFragment f = open();
        EditorBaseBinding b = f.binding;
        b.emojiButton.performClick();
        assertEquals(View.VISIBLE, b.emojiPicker.getVisibility());
        // The picker's listener field is private, so it is read by reflection and fed one emoji.
        Field listener = EmojiPickerView.class.getDeclaredField("onEmojiPickedListener");
        listener.setAccessible(true);
        ((Consumer<EmojiViewItem>) listener.get(b.emojiPicker)).accept(new EmojiViewItem("\uD83D\uDE00", List.of()));
        assertEquals(List.of("\uD83D\uDE00"), b.stickerView.stickers);
        assertTrue(DrawingFragment.menuInitialized);
        // With the picker open, the next touch draws no path. It only hides the picker, shows the
        // sticker border and clears menuInitialized.
        stroke(f, 10, 10);
        assertTrue(b.drawingView.paths.isEmpty());
        assertEquals(View.GONE, b.emojiPicker.getVisibility());
        assertTrue(b.stickerView.showBorder);
        assertFalse(DrawingFragment.menuInitialized);
    }

    @Test
    public void toggleHidesThePanelsAndTheLinksOpenSharingAndTheGuide() {
        DrawingFragment f = open();
        EditorBaseBinding b = f.binding;
        Activity a = f.requireActivity();
        b.toolsToggle.performClick();
        // The first tap makes the card and bottom bars GONE but the panel only INVISIBLE. A second
        // tap restores all three.
        assertEquals(List.of(8, 8, 4), visibility(b.cardPanel, b.bottomLayout, b.panelLayout));
        b.toolsToggle.performClick();
        assertEquals(List.of(0, 0, 0), visibility(b.cardPanel, b.bottomLayout, b.panelLayout));
        b.guideIcon.performClick();
        assertEquals(GuideReceiverDeviceActivity.class.getName(), started(a));
        // The guide opens on top of the editor, while sharing the code closes it.
        assertFalse(a.isFinishing());
        b.shareCodeIcon.performClick();
        assertEquals(CodeShareActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void serviceSwitchFlipsTheSavedFlagAndTheService() {
        ImageView toggle = open().binding.lockScreenToggle;
        String service = NextAppOverlayService.class.getName();
        // With serviceOn unset, opening the editor stops the service and shows the off icon. Each
        // tap then flips the saved flag, starts or stops the service and swaps the icon.
        assertEquals(service, shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(2131231138, icon(toggle));
        toggle.performClick();
        assertTrue(prefs().getBoolean("serviceOn", false));
        assertEquals(service, shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(2131231137, icon(toggle));
        toggle.performClick();
        assertFalse(prefs().getBoolean("serviceOn", true));
        assertEquals(service, shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(2131231138, icon(toggle));
    }

    @Test
    public void eachStrokeIsKeptAndUploadedToTheRoomOrElseToTheFriend() {
        String room = "room" + System.nanoTime(), friend = "friend" + System.nanoTime();
        DrawingFragment f = open("locationTagName", true, "RoomUniqueId", room, "FriendConnectionId", friend);
        stroke(f, 20, 20);
        // One stroke gives one snapshot, which is uploaded at the container's size. (40, 20) lies
        // on the stroke, so it is black.
        assertEquals(1, f.getUndoBitmaps().size());
        Bitmap shot = uploaded(room);
        assertEquals(List.of(f.binding.emojiContainer.getWidth(), f.binding.emojiContainer.getHeight()), List.of(shot.getWidth(), shot.getHeight()));
        assertEquals(Color.BLACK, shot.getPixel(40, 20));
        assertEquals("Bitmap saved successfully", ShadowLog.getLogsForTag("FirebaseDB").get(0).msg);
        // While locationTagName is true, the upload goes only to the room. Once it is false, the
        // next stroke goes to the friend's MyDrawing.
        assertNull(read("ALL USERS/Drawing Friends/" + friend + "/MyDrawing"));
        prefs().edit().putBoolean("locationTagName", false).commit();
        stroke(f, 20, 60);
        assertNotNull(read("ALL USERS/Drawing Friends/" + friend + "/MyDrawing"));
    }

    @Test
    public void receivedDrawingIsScaledToTheContainer() {
        String room = "room" + System.nanoTime();
        DrawingFragment f = open("RoomUniqueId", room);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Text that is not Base64, and Base64 of bytes that are no image, are both ignored. Only
        // the PNG changes the canvas.
        write("ALL USERS/Rooms/Room_Id/" + room + "/RoomDrawing", "not Base64!");
        write("ALL USERS/Rooms/Room_Id/" + room + "/RoomDrawing", Base64.encodeToString(new byte[] {1, 2, 3}, 0));
        write("ALL USERS/Rooms/Room_Id/" + room + "/RoomDrawing", png(Color.RED));
        View container = f.binding.emojiContainer;
        // The bottom-right pixel of the container turns red, so the received image is scaled to
        // fill the whole container.
        assertEquals(Color.RED, f.binding.drawingView.canvasBitmap.getPixel(container.getWidth() - 1, container.getHeight() - 1));
    }

    @Test
    public void undoAndRedoStepThroughTheSnapshotsWithAndWithoutARoom() {
        // First without a room, where paths stay as paths. Then in a room, where echoes bake them
        // into the bitmap; the last upload there has the second stroke at (40, 50).
        undoAndRedo(open(), false);
        String room = "room" + System.nanoTime();
        DrawingFragment f = open("locationTagName", true, "RoomUniqueId", room);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        undoAndRedo(f, true);
        assertEquals(Color.BLACK, uploaded(room).getPixel(40, 50));
    }

    @Test
    public void clearEmptiesTheSharedDrawingAndUndoBringsItBack() {
        String room = "room" + System.nanoTime();
        DrawingFragment f = open("locationTagName", true, "RoomUniqueId", room);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        EditorBindingImpl b = (EditorBindingImpl) f.binding;
        stroke(f, 10, 10);
        stroke(f, 10, 50);
        // Clearing after two strokes blanks both points, both locally and in the uploaded room
        // drawing.
        b.clearButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false, false), inked(b, 40, 10, 40, 50));
        assertEquals(List.of(false, false), inked(uploaded(room), 40, 10, 40, 50));
        // Undo restores the snapshot taken before the clear, so both strokes come back.
        b.undoButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true, true), inked(b, 40, 10, 40, 50));
    }

    private static Bitmap uploaded(String room) {
        // Flag 0 is Base64.DEFAULT, the same flag the tests use to encode.
        byte[] png = Base64.decode((String) read("ALL USERS/Rooms/Room_Id/" + room + "/RoomDrawing"), 0);
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /** Two strokes, undone past the first one and redone; each step shows the right snapshot. */
    private static void undoAndRedo(DrawingFragment f, boolean inRoom) {
        EditorBindingImpl b = (EditorBindingImpl) f.binding;
        stroke(f, 10, 10);
        stroke(f, 10, 50);
        // In a room, each upload's echo has baked the strokes into the bitmap.
        assertEquals(inRoom, b.drawingView.paths.isEmpty());
        Object first = f.getUndoBitmaps().get(0), second = f.getUndoBitmaps().get(1);
        // One undo moves the second snapshot to redo: undo = [first], redo = [second]. Only the
        // upper stroke then shows.
        b.undoButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(List.of(first), List.of(second)), List.of(f.getUndoBitmaps(), f.getRedoBitmaps()));
        assertEquals(List.of(true, false), inked(b, 40, 10, 40, 50));
        // The second click moves first to redo, giving [second, first]. The third click finds the
        // undo stack empty and does nothing.
        b.undoButton.performClick();
        b.undoButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(List.of(), List.of(second, first)), List.of(f.getUndoBitmaps(), f.getRedoBitmaps()));
        assertEquals(List.of(false, false), inked(b, 40, 10, 40, 50));
        // Redo takes from the end of the list: first, then second. The third click finds the list
        // empty and does nothing.
        b.redoIcon.performClick();
        b.redoIcon.performClick();
        b.redoIcon.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(List.of(first, second), List.of()), List.of(f.getUndoBitmaps(), f.getRedoBitmaps()));
        assertEquals(List.of(true, true), inked(b, 40, 10, 40, 50));
    }

    /** Whether the drawing's bitmap is black at each point; no stroke is left outside it. */
    private static List<Boolean> inked(EditorBaseBinding b, int... xy) {
        assertTrue(b.drawingView.paths.isEmpty());
        return inked(b.drawingView.canvasBitmap, xy);
    }

    private static List<Boolean> inked(Bitmap shown, int... xy) {
        // Only the first two points are read, as pairs (xy[0], xy[1]) and (xy[2], xy[3]).
        return List.of(shown.getPixel(xy[0], xy[1]) == Color.BLACK, shown.getPixel(xy[2], xy[3]) == Color.BLACK);
    }

    @Test
    public void elevenCallbacksDoWhatTheirViewsStandFor() {
        DrawingFragment f = open();
        EditorBindingImpl b = (EditorBindingImpl) f.binding;
        DrawingView v = b.drawingView;
        stroke(f, 10, 10);
        // Clearing after one stroke empties the paths. It also pushes its own snapshot, so the
        // undo stack holds two: the stroke's and the clear's.
        b.clearButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(v.paths.isEmpty());
        assertEquals(2, f.getUndoBitmaps().size());
        b.secondTabButton.performClick();
        // The tab markers swap between VISIBLE (0) and INVISIBLE (4) for whichever tab was chosen.
        assertEquals(List.of(4, 0), visibility(b.firstTabMarker, b.secondTabMarker));
        b.firstTabButton.performClick();
        assertEquals(List.of(0, 4), visibility(b.firstTabMarker, b.secondTabMarker));
        // The binding's click handler fields are called directly, not through the views, and each
        // starts its screen.
        b.guideClickHandler.onClick(b.guideIcon);
        assertEquals(GuideReceiverDeviceActivity.class.getName(), started(f.requireActivity()));
        b.shareCodeClickHandler.onClick(b.shareCodeIcon);
        assertEquals(CodeShareActivity.class.getName(), started(f.requireActivity()));
    }
}
