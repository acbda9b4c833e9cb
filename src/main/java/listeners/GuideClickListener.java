package listeners;

import android.content.Intent;
import android.view.View;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.GuideReceiverDeviceActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.ScanQrAddConnectionActivity;

/**
 * The guide's two controls: 0 goes on to enter the friend's code, 1 goes back.
 */
public final class GuideClickListener implements View.OnClickListener {
    public final GuideReceiverDeviceActivity activity;
    public final int variant;

    public GuideClickListener(GuideReceiverDeviceActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        if (variant == 0) {
            activity.startActivity(new Intent(activity, ScanQrAddConnectionActivity.class));
        } else {
            activity.finish();
        }
    }
}
