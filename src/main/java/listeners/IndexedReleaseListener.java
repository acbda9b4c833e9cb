package listeners;

import androidx.core.graphics.ColorUtils;

import app.drawing.DrawingFragment;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.imgeDrawTest.canvas.DrawingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The opacity bar's release: the value (0 to 100) becomes the brush colour's opacity.
 */
public final class IndexedReleaseListener extends Lambda implements Function1 {
    public final int variant;
    public final DrawingFragment fragment;

    public IndexedReleaseListener(int variant, DrawingFragment fragment) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        DrawingView drawingView = fragment.binding.drawingView;
        drawingView.setBrushColor(ColorUtils.setAlphaComponent(drawingView.brushColor, ((Integer) value) * 255 / 100));
        return Unit.INSTANCE;
    }
}
