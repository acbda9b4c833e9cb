/*
 * Relays a one-time existence check of a database location to a RoomConnector as a boolean. The
 * result is true only when the snapshot exists, and false both for a missing location and for a
 * cancelled read, so the connector cannot tell those two cases apart.
 */
package app.codeshare.clicks;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class ReferenceExistenceListener implements ValueEventListener {
    public final RoomConnector callback;

    public ReferenceExistenceListener(RoomConnector roomConnector) {
        this.callback = roomConnector;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // An empty snapshot counts as a missing room.
        if (!snapshot.exists()) {
            Log.i("iaminext", "The reference does not exist in the database.");
            this.callback.onReferenceChecked(false);
            return;
        }
        Log.i("iaminext", "The reference exists in the database.");
        this.callback.onReferenceChecked(true);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        Log.i("iaminext", "Database error: " + error.getMessage());
        // A failed read gets the same false as a missing room, so the user sees the invalid-code
        // toast.
        this.callback.onReferenceChecked(false);
    }
}
