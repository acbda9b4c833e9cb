package app.codeshare.clicks;

import android.util.Log;

import q1.m_2;

/**
 * Turns a one-shot read into a yes/no answer for RoomConnector.
 */
public final class ReferenceExistenceListener implements m_2 {
    public final RoomConnector callback;

    public ReferenceExistenceListener(RoomConnector roomConnector) {
        this.callback = roomConnector;
    }

    @Override
    public final void a(q1.a_2 snapshot) {
        // An empty snapshot.a.b counts as a missing room.
        if (!(!snapshot.a.b.isEmpty())) {
            Log.i("iaminext", "The reference does not exist in the database.");
            this.callback.onReferenceChecked(false);
            return;
        }
        Log.i("iaminext", "The reference exists in the database.");
        this.callback.onReferenceChecked(true);
    }

    @Override
    public final void b(q1.b_2 error) {
        Log.i("iaminext", "Database error: " + error.b);
        this.callback.onReferenceChecked(false);
    }
}
