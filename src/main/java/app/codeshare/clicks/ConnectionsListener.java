package app.codeshare.clicks;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.CodeShareActivity;
import android.util.Log;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Holds one activity reference that is set once, at construction, and hands each child of the
 * watched connections to it.
 */
public final class ConnectionsListener implements ValueEventListener {
    public final CodeShareActivity activity;

    public ConnectionsListener(CodeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        for (DataSnapshot child : snapshot.getChildren()) {
            CodeShareActivity.handleChildSnapshot(activity, child);
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Log.e("Firebasere", "Failed to read connections: " + error.getMessage());
    }
}
