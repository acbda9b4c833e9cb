package app.drawing;

import L0.n_2;
import L0.o_2;

import M2.p_2;

import V2.x_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import app.callbacks.ErrorLoggerLambda;
import app.preferences.AppPreferences;

import binding.EditorBaseBinding;

import java.io.ByteArrayOutputStream;

import ui.listeners.ResultForwarder;

/**
 * Snapshots the drawing container into an undo bitmap. Unless isSaving is set, it also uploads the
 * snapshot as Base64 PNG text to the database.
 */
public final class SaveDrawingCoroutine extends G2.g_2 implements p_2 {
    public final DrawingFragment owner;

    public SaveDrawingCoroutine(DrawingFragment drawingFragment, E2.e_2 continuation) {
        super(continuation);
        this.owner = drawingFragment;
    }

    @Override
    public final E2.e_2 a(Object obj, E2.e_2 continuation) {
        return new SaveDrawingCoroutine(this.owner, continuation);
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        SaveDrawingCoroutine saveDrawingCoroutine = (SaveDrawingCoroutine) a((x_2) obj, (E2.e_2) obj2);
        B2.j_2 unit = B2.j_2.a;
        saveDrawingCoroutine.h(unit);
        return unit;
    }

    @Override
    public final Object h(Object obj) {
        F0.b_2.q0(obj);
        DrawingFragment drawingFragment = this.owner;
        EditorBaseBinding editorBaseBinding = drawingFragment.binding;
        e1.j_2.d(editorBaseBinding);
        EditorBaseBinding editorBaseBinding2 = drawingFragment.binding;
        e1.j_2.d(editorBaseBinding2);
        View frameLayout = editorBaseBinding2.emojiContainer;
        e1.j_2.g(frameLayout, "flDrawingViewContainer");
        editorBaseBinding.drawingView.getClass();
        // The container must be laid out, because a zero width or height makes createBitmap throw.
        Bitmap createBitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        e1.j_2.g(createBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = frameLayout.getBackground();
        // Without a background, the canvas is filled white (-1) so empty areas are not left
        // transparent in the PNG.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(-1);
        }
        frameLayout.draw(canvas);
        // Every snapshot is kept for undo, even when the upload is skipped. Each one is a full
        // ARGB_8888 bitmap at 4 bytes per pixel, so 1080x1920 takes about 8.3 MB.
        drawingFragment.getUndoBitmaps().add(createBitmap);
        // isSaving is set when the friend leaves the room, which stops further uploads.
        if (!drawingFragment.isSaving) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 is ignored.
            createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // Flag 0 is DEFAULT, which inserts line breaks. The receiving side decodes with the
            // same flag.
            String encodeToString = Base64.encodeToString(byteArray, 0);
            e1.j_2.g(encodeToString, "encodeToString(...)");
            q1.f_2 instance = q1.f_2.b();
            AppPreferences appPreferences = drawingFragment.preferences;
            if (appPreferences != null) {
                String path;
                // In room mode the write goes to the shared room node; otherwise it goes to this
                // user's own drawing node.
                if (appPreferences.sharedPreferences.getBoolean("locationTagName", false)) {
                    Log.i("iaminct", "MySharedPreferences.RoomConnectionID =  " + AppPreferences.roomConnectionId);
                    path = "ALL USERS/Rooms/Room_Id/" + AppPreferences.roomConnectionId + "/RoomDrawing";
                } else {
                    path = "ALL USERS/Drawing Friends/" + AppPreferences.friendId + "/MyDrawing";
                }
                L0.g_2 value = instance.c(path).h(encodeToString);
                ResultForwarder resultForwarder = new ResultForwarder(SeekBarLambda.SAVE_LISTENER, 1);
                o_2 onCompleteTask = (o_2) value;
                onCompleteTask.getClass();
                n_2 executor = L0.i_2.a;
                // Success and failure are only logged, and a failed write is not retried.
                onCompleteTask.b(executor, resultForwarder);
                onCompleteTask.a(executor, new ErrorLoggerLambda(16));
                return B2.j_2.a;
            }
            // A null preferences object ends in an exception here.
            e1.j_2.Y("sharedPreferenceObj");
            throw null;
        }
        return B2.j_2.a;
    }
}
