package common;

import android.content.Context;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices.NextAppOverlayService;

/**
 * Runs once the lock-after timeout has passed: shows the overlay unless the screen went off since.
 */
public final class DelayedLockTask implements Runnable {
    public final NextAppOverlayService service;
    public final int variant;
    public final Context context;

    public DelayedLockTask(NextAppOverlayService service, int variant, Context context) {
        this.service = service;
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final void run() {
        if (service.getScreenOnPending()) {
            service.showOverlay(context);
        }
    }
}
