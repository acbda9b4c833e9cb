package common;

import android.content.Context;
import android.content.Intent;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices.LockedScreenActivity;

/**
 * Opens the drawing over the lock screen, as a new task since a service starts it.
 */
public final class OverlayStarter implements Runnable {
    public final Context context;
    public final int variant;

    public OverlayStarter(Context context, int variant) {
        this.context = context;
        this.variant = variant;
    }

    @Override
    public final void run() {
        context.startActivity(new Intent(context, LockedScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
