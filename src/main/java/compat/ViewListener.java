package compat;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The intro screen's insets listener: pads the view by the system bars so that an edge-to-edge
 * window keeps its content clear of them.
 */
public final class ViewListener implements OnApplyWindowInsetsListener {
    public final int variant;

    public ViewListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
