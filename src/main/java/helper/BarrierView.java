package helper;

import android.content.Context;
import android.util.AttributeSet;

import constraints.ConstraintParams;
import constraints.ConstraintWidget;

public final class BarrierView extends HelperBase {

    public int type;
    public int resolvedType;
    public ConstraintParams constraintParams;

    @Override
    public final void init(AttributeSet set) {
        // Defaults are barrier type 0, gone widgets allowed, and margin 0. The getters and setters
        // use constraintParams, so they need init to have run.
        constraintParams = new ConstraintParams();
        constraintParams.barrierType = 0;
        constraintParams.allowsGoneWidget = true;
        constraintParams.margin = 0;
        constraintParams.resolved = false;
        widget = constraintParams;
        updateWidget();
    }

    public boolean getAllowsGoneWidget() {
        return constraintParams.allowsGoneWidget;
    }

    /**
     * Returns the margin to be applied to the barrier.
     *
     * @return the margin in pixels
     */
    public int getMargin() {
        return constraintParams.margin;
    }

    /**
     * {@code type} of the barrier.
     *
     * @return type of the barrier
     */
    public int getType() {
        return type;
    }

    @Override
    public final void applyBarrierType(ConstraintWidget constraintWidget, boolean isRtl) {
        // Left-to-right maps 5 to 0 and 6 to 1. Right-to-left does the reverse. Other types pass
        // through unchanged.
        resolvedType = type;
        // Types 5 and 6 resolve to 0 or 1 depending on the layout direction
        if (isRtl) {
            if (type == 6) {
                resolvedType = 0;
            } else if (type == 5) {
                resolvedType = 1;
            }
        } else {
            if (type == 6) {
                resolvedType = 1;
            } else if (type == 5) {
                resolvedType = 0;
            }
        }
        // resolvedType is updated even when the widget is not a ConstraintParams.
        if (constraintWidget instanceof ConstraintParams) {
            ((ConstraintParams) constraintWidget).barrierType = resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        constraintParams.allowsGoneWidget = allowsGoneWidget;
    }

    /**
     * Sets the margin to be applied to the barrier using DP.
     *
     * @param margin the margin in dp
     */
    public void setDpMargin(int margin) {
        // Rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px. Negative values
        // truncate toward zero, so -10 gives -27.
        int pixels = (int) ((margin * getResources().getDisplayMetrics().density) + 0.5f);
        constraintParams.margin = pixels;
    }

    /**
     * Sets the margin to be applied to the barrier in pixels.
     *
     * @param margin the margin in pixels
     */
    public void setMargin(int margin) {
        constraintParams.margin = margin;
    }

    /**
     * {@code Type} of the barrier.
     *
     * @param type type of the barrier
     */
    public void setType(int type) {
        // Stores the raw type. Types 5 and 6 are resolved only in applyBarrierType.
        this.type = type;
    }

    public BarrierView(Context context) {
        super(context);
    }

}
