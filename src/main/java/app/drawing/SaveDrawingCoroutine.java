/*
 * Captures the drawing container into a bitmap, records it for undo and, unless the fragment is
 * marked as saving, uploads it to the Firebase Realtime Database as a Base64 PNG string. The
 * suspend body runs straight through without suspending, and invoke runs it at once on a fresh
 * copy built by create. restoringSnapshot decides whether the snapshot joins the undo list, and
 * isSaving decides whether it is uploaded. The locationTagName preference picks a room path or a
 * friend path.
 */
package app.drawing;

import android.graphics.Color;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.firebase.database.FirebaseDatabase;

import preferences.AppPreferences;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import app.callbacks.WriteFailureLogger;
import java.util.concurrent.Executor;

import binding.EditorBaseBinding;

import java.io.ByteArrayOutputStream;

import ui.listeners.ResultForwarder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SaveDrawingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrawingFragment owner;

    public SaveDrawingCoroutine(DrawingFragment drawingFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = drawingFragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SaveDrawingCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance for this call and runs its body synchronously; the body's return
        // value is discarded and Unit is returned.
        SaveDrawingCoroutine saveDrawingCoroutine = (SaveDrawingCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveDrawingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        DrawingFragment drawingFragment = this.owner;
        EditorBaseBinding views = drawingFragment.binding;
        Intrinsics.checkNotNull(views);
        EditorBaseBinding container = drawingFragment.binding;
        Intrinsics.checkNotNull(container);
        View frameLayout = container.emojiContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "flDrawingViewContainer");
        views.drawingView.getClass();
        // The container must be laid out with a non-zero width and height, since createBitmap
        // rejects a zero size.
        Bitmap snapshot = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(snapshot, "createBitmap(...)");
        Canvas canvas = new Canvas(snapshot);
        Drawable background = frameLayout.getBackground();
        // Without a background, the canvas is filled white so empty areas are not left
        // transparent in the PNG.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        frameLayout.draw(canvas);
        // Every new snapshot is kept for undo, even when the upload is skipped. Each one is a full
        // ARGB_8888 bitmap at 4 bytes per pixel, so 1080x1920 takes about 8.3 MB.
        if (drawingFragment.restoringSnapshot) {
            // Clearing it here makes restoringSnapshot one-shot: only this snapshot stays out of
            // the undo list, and the next capture is recorded again.
            drawingFragment.restoringSnapshot = false;
        } else {
            drawingFragment.getUndoBitmaps().add(snapshot);
        }
        if (!drawingFragment.isSaving) {
            ByteArrayOutputStream pngStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect on the output.
            snapshot.compress(Bitmap.CompressFormat.PNG, 100, pngStream);
            // A 300,000-byte PNG becomes about 400,000 Base64 characters, plus a line break every
            // 76.
            byte[] pngBytes = pngStream.toByteArray();
            // DEFAULT inserts line breaks. The receiving side decodes with the
            // same flag.
            String encoded = Base64.encodeToString(pngBytes, Base64.DEFAULT);
            Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
            FirebaseDatabase database = FirebaseDatabase.getInstance();
            AppPreferences appPreferences = drawingFragment.preferences;
            if (appPreferences != null) {
                String path;
                // FirebaseValueListener clears locationTagName when the connection flag reads
                // false. When set, it picks the room path keyed by roomConnectionId; otherwise the
                // friend path keyed by friendId is used, and both ids are static fields of
                // AppPreferences.
                if (appPreferences.sharedPreferences.getBoolean("locationTagName", false)) {
                    Log.i("iaminct", "MySharedPreferences.RoomConnectionID =  " + AppPreferences.roomConnectionId);
                    path = "ALL USERS/Rooms/Room_Id/" + AppPreferences.roomConnectionId + "/RoomDrawing";
                } else {
                    path = "ALL USERS/Drawing Friends/" + AppPreferences.friendId + "/MyDrawing";
                }
                // setValue replaces whatever is stored at that path with the new string.
                Task<Void> writeTask = database.getReference(path).setValue(encoded);
                ResultForwarder resultForwarder = new ResultForwarder(LogCallback.SAVE_LISTENER, 1);
                writeTask.getClass();
                // Both listeners run on the main thread; success goes through ResultForwarder with
                // LogCallback.SAVE_LISTENER, and failure goes to WriteFailureLogger.
                Executor executor = TaskExecutors.MAIN_THREAD;
                writeTask.addOnSuccessListener(executor, resultForwarder);
                writeTask.addOnFailureListener(executor, new WriteFailureLogger(16));
                return Unit.INSTANCE;
            }
            // Reached only when preferences is null, after the snapshot has already been captured
            // and added to the undo list.
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceObj");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
