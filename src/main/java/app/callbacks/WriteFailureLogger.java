package app.callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed database write: 16 the drawing upload, 17 this device's connection entry, 18 the
 * friend's connection entry.
 */
public final class WriteFailureLogger implements OnFailureListener {
    public final int variant;

    public WriteFailureLogger(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (variant) {
            case 16:
                Log.e("FirebaseDB", "Failed to save bitmap", e);
                return;
            case 17:
                Log.e("iaminct", "Failed to link this device to the room", e);
                return;
            default:
                Log.e("iaminct", "Failed to link the friend to the room", e);
        }
    }
}
