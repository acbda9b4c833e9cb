package app.drawing;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.preferences.AppPreferences;

import binding.EditorBaseBinding;

import q1.m_2;

/**
 * Value listener with two modes. eventType 0 watches a friend's connection flag; any other value
 * receives the shared drawing as Base64 image text.
 */
public final class FirebaseValueListener implements m_2 {
    public final int eventType;
    public final DrawingFragment owner;

    public FirebaseValueListener(DrawingFragment drawingFragment, int i) {
        this.eventType = i;
        this.owner = drawingFragment;
    }

    @Override
    public final void b(q1.b_2 databaseError) {
        switch (this.eventType) {
            case 0:
                e1.j_2.h(databaseError, "databaseError");
                Log.e("Firebase", "Failed to read FriendConnectionID: " + databaseError.b);
                return;
            default:
                e1.j_2.h(databaseError, "error");
                Log.e("FirebaseDB", "Failed to read bitmap", new q1.c_2("Firebase Database error: " + databaseError.b));
                return;
        }
    }

    @Override
    public final void a(q1.a_2 dataSnapshot) {
        q1.a_2 dataSnapshot2 = dataSnapshot;
        switch (this.eventType) {
            case 0:
                e1.j_2.h(dataSnapshot2, "dataSnapshot");
                // A missing value (null) is ignored; only an explicit false means the friend left.
                Boolean convert = (Boolean) z1.b_2.b(dataSnapshot2.a.b.getValue(), boolean.class);
                Log.d("Firebase", "ConnectedOrExit FriendConnectionID isConnected : " + convert);
                if (convert != null && e1.j_2.b(convert, Boolean.FALSE)) {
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
                            Toast.makeText(this.owner.I(), "Your Friend Exit Room", 0).show();
                            return;
                        } catch (Exception e) {
                            Log.d("Firebase", "ConnectedOrExit FriendConnectionID Exception : " + e);
                            return;
                        }
                    } else {
                        // A null preferences object ends in an exception here.
                        e1.j_2.Y("sharedPreferenceObj");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                e1.j_2.h(dataSnapshot2, "dataSnapshot");
                String convert2 = (String) z1.b_2.b(dataSnapshot2.a.b.getValue(), String.class);
                // Skips null and the literal placeholder text "base64String".
                if ((convert2 == null || !convert2.equals("base64String")) && convert2 != null) {
                    // Flag 0 is Base64 DEFAULT, matching the encoder. Malformed text throws
                    // IllegalArgumentException, which is not caught here.
                    byte[] decode = Base64.decode(convert2, 0);
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    e1.j_2.g(decodeByteArray, "decodeByteArray(...)");
                    EditorBaseBinding editorBaseBinding = this.owner.binding;
                    e1.j_2.d(editorBaseBinding);
                    // Both views must already be laid out (width > 0). Before layout the incoming
                    // image is dropped, not retried.
                    if (editorBaseBinding.drawingView.getWidth() > 0) {
                        EditorBaseBinding editorBaseBinding2 = this.owner.binding;
                        e1.j_2.d(editorBaseBinding2);
                        if (editorBaseBinding2.emojiContainer.getWidth() > 0) {
                            EditorBaseBinding editorBaseBinding3 = this.owner.binding;
                            e1.j_2.d(editorBaseBinding3);
                            EditorBaseBinding editorBaseBinding4 = this.owner.binding;
                            e1.j_2.d(editorBaseBinding4);
                            View frameLayout = editorBaseBinding4.emojiContainer;
                            e1.j_2.g(frameLayout, "flDrawingViewContainer");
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
                            e1.j_2.g(createScaledBitmap, "createScaledBitmap(...)");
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
