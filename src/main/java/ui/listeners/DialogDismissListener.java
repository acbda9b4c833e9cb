/*
 * Click listener that dismisses the Dialog it was built with, and each variant runs the same
 * steps. Kotlin's parameter check throws if the stored dialog is null, so a null dialog fails when
 * clicked rather than when the listener is built.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {

    public final int variant;

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        Dialog dialog = this.dialog;
        switch (variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
        }
    }
}
