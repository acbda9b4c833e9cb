/*
 * Cancels whichever dialog it is attached to, for any button index passed in.
 */
package app.drawing;

import android.content.DialogInterface;

public final class CancelOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
