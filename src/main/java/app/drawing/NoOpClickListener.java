package app.drawing;

import android.view.View;

/**
 * Consumes the click and does nothing.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
