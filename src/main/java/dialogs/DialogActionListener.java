package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.activities.PaintMainActivity;
import com.aldenex.photo.editor.star.friends.lockscreendrawing.manageConnection.CodeShareActivity;

/**
 * The connect-now dialog's confirm: closes the dialog and opens the shared drawing.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int variant;
    public final CodeShareActivity activity;

    public DialogActionListener(Dialog dialog, int variant, CodeShareActivity activity) {
        this.dialog = dialog;
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, PaintMainActivity.class));
        activity.finish();
    }
}
