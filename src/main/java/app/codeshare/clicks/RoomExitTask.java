/*
 * A Runnable for CodeShareActivity whose mode picks one of two steps. Mode 0 switches the screen
 * to its leaving state. Any other value completes the exit: it clears the saved "locationTagName"
 * flag, disables the draw button, confirms with a toast and finishes the activity.
 */
package app.codeshare.clicks;

import android.view.View;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.R;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.CodeShareActivity;

import preferences.AppPreferences;

public final class RoomExitTask implements Runnable {

    public final int mode;
    public final CodeShareActivity activity;

    public RoomExitTask(CodeShareActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 is special; every other mode, not just 1, takes the finishing branch.
        switch (this.mode) {
            case 0:
                {
                    // Swap the exit button for the loading view while leaving the room
                    this.activity.getBinding().drawButton.setVisibility(View.GONE);
                    this.activity.getBinding().root.findViewById(R.id.draw_button_word).setVisibility(View.GONE);
                    // Only the loading view stays on screen.
                    this.activity.getBinding().connectButton.setVisibility(View.VISIBLE);
                    this.activity.getBinding().drawText.setVisibility(View.GONE);
                    return;
                }
            default:
                {
                    AppPreferences prefs = this.activity.mySharedPreferences;
                    SharedPreferences.Editor editor = prefs.editor;
                    // Stored as false through the shared editor; apply() saves it without blocking
                    // the UI thread.
                    editor.putBoolean("locationTagName", false);
                    editor.apply();
                    // Disabled and dimmed to half opacity so it can't be pressed again before the
                    // activity closes.
                    this.activity.getBinding().drawButton.setEnabled(false);
                    this.activity.getBinding().drawButton.setAlpha(0.5F);
                    Toast.makeText(this.activity, "Exit From Room Successfully ", Toast.LENGTH_SHORT).show();
                    this.activity.finish();
                    Log.d("Firebasere", "after for FriendConnectionID: ");
                    return;
                }
        }
    }
}
