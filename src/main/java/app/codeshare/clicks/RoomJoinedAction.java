/*
 * A one-argument Kotlin callback that ignores its argument. In one preferences edit it saves the
 * scanned friend id as FriendConnectionId and sets locationTagName to true. It then shows a toast,
 * opens PaintMainActivity and finishes the scanning activity.
 */
package app.codeshare.clicks;

import android.content.Intent;
import android.widget.Toast;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.PaintMainActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.ScanQrAddConnectionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Once both entries are linked and marked connected: keeps the friend, turns on room drawing and
 * opens the shared drawing.
 */
public final class RoomJoinedAction extends Lambda implements Function1 {
    public final int variant;
    public final ScanQrAddConnectionActivity activity;

    public RoomJoinedAction(int variant, ScanQrAddConnectionActivity activity) {
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        // Both values go into a single apply, so they are stored together and written
        // asynchronously.
        activity.mySharedPreferences.editor.putString("FriendConnectionId", activity.getScannedFriendId())
                .putBoolean("locationTagName", true).apply();
        Toast.makeText(activity, "Connected", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, PaintMainActivity.class));
        // Finishing drops the scan screen, so going back from the drawing does not return to it.
        activity.finish();
        return Unit.INSTANCE;
    }
}
