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

/**
 * Value listener with two modes. eventType 0 watches a friend's connection flag; any other value
 * receives the shared drawing as Base64 image text.
 */
public final class FirebaseValueListener implements ValueEventListener {
    public final int eventType;
    public final DrawingFragment owner;

    public FirebaseValueListener(DrawingFragment drawingFragment, int i) {
        this.eventType = i;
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
                Log.e("FirebaseDB", "Failed to read bitmap", new DatabaseException("Firebase Database error: " + databaseError.getMessage()));
                return;
        }
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        DataSnapshot dataSnapshot2 = dataSnapshot;
        switch (this.eventType) {
            case 0:
                Intrinsics.checkNotNullParameter(dataSnapshot2, "dataSnapshot");
                // A missing value (null) is ignored; only an explicit false means the friend left.
                Boolean convert = dataSnapshot2.getValue(Boolean.class);
                Log.d("Firebase", "ConnectedOrExit FriendConnectionID isConnected : " + convert);
                if (convert != null && Intrinsics.areEqual(convert, Boolean.FALSE)) {
                    AppPreferences appPreferences = this.owner.preferences;
                    if (appPreferences != null) {
                        SharedPreferences.Editor editor = appPreferences.editor;
                        // Clearing this flag makes later saves go to the personal drawing path
                        // instead of the room path.
                        editor.putBoolean("locationTagName", false);
                        editor.apply();
                        try {
                            // Once isSaving is true, SaveDrawingCoroutine stops uploading
                            // snapshots.
                            this.owner.isSaving = true;
                            Toast.makeText(this.owner.requireActivity(), "Your Friend Exit Room", Toast.LENGTH_SHORT).show();
                            return;
                        } catch (Exception e) {
                            Log.d("Firebase", "ConnectedOrExit FriendConnectionID Exception : " + e);
                            return;
                        }
                    } else {
                        // A null preferences object ends in an exception here.
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceObj");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(dataSnapshot2, "dataSnapshot");
                String convert2 = dataSnapshot2.getValue(String.class);
                // Skips null and the literal placeholder text "base64String".
                if ((convert2 == null || !convert2.equals("base64String")) && convert2 != null) {
                    // DEFAULT flags, matching the encoder. Malformed text, or bytes
                    // that are no image, leave the shown drawing as it is.
                    byte[] decode;
                    try {
                        decode = Base64.decode(convert2, Base64.DEFAULT);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    if (decodeByteArray == null) {
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(decodeByteArray, "decodeByteArray(...)");
                    EditorBaseBinding editorBaseBinding = this.owner.binding;
                    Intrinsics.checkNotNull(editorBaseBinding);
                    // Both views must already be laid out (width > 0). Before layout the incoming
                    // image is dropped, not retried.
                    if (editorBaseBinding.drawingView.getWidth() > 0) {
                        EditorBaseBinding editorBaseBinding2 = this.owner.binding;
                        Intrinsics.checkNotNull(editorBaseBinding2);
                        if (editorBaseBinding2.emojiContainer.getWidth() > 0) {
                            EditorBaseBinding editorBaseBinding3 = this.owner.binding;
                            Intrinsics.checkNotNull(editorBaseBinding3);
                            EditorBaseBinding editorBaseBinding4 = this.owner.binding;
                            Intrinsics.checkNotNull(editorBaseBinding4);
                            View frameLayout = editorBaseBinding4.emojiContainer;
                            Intrinsics.checkNotNullExpressionValue(frameLayout, "flDrawingViewContainer");
                            int width = frameLayout.getWidth();
                            int height = frameLayout.getHeight();
                            // The factors stretch the image to the container exactly, ignoring
                            // aspect ratio. For example, a 500x1000 image in a 1000x1500 container
                            // gives factors 2.0 and 1.5 and a 1000x1500 result.
                            float width2 = ((float) width) / ((float) decodeByteArray.getWidth());
                            float height2 = ((float) height) / ((float) decodeByteArray.getHeight());
                            Bitmap bitmap = decodeByteArray;
                            float f = width2;
                            float f2 = height2;
                            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (((float) decodeByteArray.getWidth()) * f), (int) (((float) decodeByteArray.getHeight()) * f2), true);
                            Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
                            editorBaseBinding3.drawingView.setCanvasBitmap(createScaledBitmap);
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
