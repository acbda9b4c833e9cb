package app.drawing;

import android.view.View;

/**
 * Consumes the click and does nothing; the static flag read has no effect.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        boolean z = DrawingFragment.menuInitialized;
    }
}
