package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.lockservices.NextAppOverlayService;

/**
 * The service's screen receiver: screen on goes to handleLockScreenOn; screen off (the system's
 * or the app's own action) cancels a pending screen-on.
 */
public final class LockReceiver extends BroadcastReceiver {
    public final int variant;
    public final NextAppOverlayService service;

    public LockReceiver(int variant, NextAppOverlayService service) {
        this.variant = variant;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            NextAppOverlayService.Companion.handleLockScreenOn(service, context);
        } else {
            service.setScreenOnPending(false);
        }
    }
}
