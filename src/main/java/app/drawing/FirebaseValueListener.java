/*
 * Reacts to Firebase Realtime Database value events for a DrawingFragment in one of two modes
 * picked by eventType. Mode 0 watches a Boolean connection flag. When that flag reads false, it
 * clears the locationTagName preference and sets the fragment's isSaving flag, which
 * SaveDrawingCoroutine reads to choose the friend path and to skip uploads. Any other mode
 * receives a Base64 PNG string, decodes it, scales it to the container and paints it onto the
 * fragment's drawing view. Cancellation in either mode is only logged.
 */
package app.drawing;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import preferences.AppPreferences;

import binding.EditorBaseBinding;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.ValueEventListener;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseValueListener implements ValueEventListener {
    /**
     * 0 selects the connection-flag handling; every other value selects the drawing handling, in
     * both callbacks.
     */
    public final int eventType;
    public final DrawingFragment owner;

    public FirebaseValueListener(DrawingFragment drawingFragment, int eventType) {
        this.eventType = eventType;
        this.owner = drawingFragment;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        switch (this.eventType) {
            case 0:
                Intrinsics.checkNotNullParameter(databaseError, "databaseError");
                Log.e("Firebase", "Failed to read FriendConnectionID: " + databaseError.getMessage());
                return;
            default:
                Intrinsics.checkNotNullParameter(databaseError, "error");
                // The message is wrapped in a DatabaseException that is logged with its stack
                // trace, not thrown.
                Log.e("FirebaseDB", "Failed to read bitmap", new DatabaseException("Firebase Database error: " + databaseError.getMessage()));
                return;
        }
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        switch (this.eventType) {
            case 0:
                Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
                Boolean isConnected = dataSnapshot.getValue(Boolean.class);
                Log.d("Firebase", "ConnectedOrExit FriendConnectionID isConnected : " + isConnected);
                // Only a stored false acts; true or a missing value (null) changes nothing.
                if (isConnected != null && Intrinsics.areEqual(isConnected, Boolean.FALSE)) {
                    AppPreferences appPreferences = this.owner.preferences;
                    // A null preferences field throws UninitializedPropertyAccessException below
                    // instead of being skipped.
                    if (appPreferences != null) {
                        SharedPreferences.Editor editor = appPreferences.editor;
                        editor.putBoolean("locationTagName", false);
                        editor.apply();
                        try {
                            // isSaving is set before the toast, so it stays set even if
                            // requireActivity throws because the fragment is detached; that
                            // exception is only logged.
                            this.owner.isSaving = true;
                            Toast.makeText(this.owner.requireActivity(), "Your Friend Exit Room", Toast.LENGTH_SHORT).show();
                            return;
                        } catch (Exception e) {
                            Log.d("Firebase", "ConnectedOrExit FriendConnectionID Exception : " + e);
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceObj");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
                String encoded = dataSnapshot.getValue(String.class);
                // Continues only for a non-null value that is not the literal text base64String;
                // both of those cases leave the drawing as it is.
                if ((encoded == null || !encoded.equals("base64String")) && encoded != null) {
                    // DEFAULT flags, matching the encoder. Malformed text, or bytes
                    // that are no image, leave the shown drawing as it is.
                    byte[] bytes;
                    try {
                        bytes = Base64.decode(encoded, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    Bitmap received = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (received == null) {
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(received, "decodeByteArray(...)");
                    EditorBaseBinding views = this.owner.binding;
                    Intrinsics.checkNotNull(views);
                    // Both the drawing view and its container must already have a non-zero width;
                    // otherwise the received image is dropped, not kept for later.
                    if (views.drawingView.getWidth() > 0) {
                        views = this.owner.binding;
                        Intrinsics.checkNotNull(views);
                        if (views.emojiContainer.getWidth() > 0) {
                            EditorBaseBinding target = this.owner.binding;
                            Intrinsics.checkNotNull(target);
                            EditorBaseBinding container = this.owner.binding;
                            Intrinsics.checkNotNull(container);
                            View frameLayout = container.emojiContainer;
                            Intrinsics.checkNotNullExpressionValue(frameLayout, "flDrawingViewContainer");
                            int width = frameLayout.getWidth();
                            int height = frameLayout.getHeight();
                            // The scale factors map the bitmap onto the container, so the target
                            // size works out to the container's own size and the aspect ratio is
                            // not kept. A 540x960 image in a 1080x1920 container gives factors 2.0
                            // and 2.0 and a 1080x1920 bitmap.
                            float scaleX = ((float) width) / ((float) received.getWidth());
                            float scaleY = ((float) height) / ((float) received.getHeight());
                            Bitmap scaled = Bitmap.createScaledBitmap(received, (int) (((float) received.getWidth()) * scaleX), (int) (((float) received.getHeight()) * scaleY), true);
                            Intrinsics.checkNotNullExpressionValue(scaled, "createScaledBitmap(...)");
                            target.drawingView.setCanvasBitmap(scaled);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
