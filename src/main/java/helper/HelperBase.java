package helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import constraints.ConstraintWidget;
import constraints.Helper;

/**
 * A view helping with the views of its ConstraintLayout whose ids it references, through its
 * widget.
 */
public abstract class HelperBase extends View {

    public int[] referencedIds = new int[0];
    public int referencedCount;
    public Helper widget;

    public HelperBase(Context context) {
        super(context);
        init(null);
    }

    public HelperBase(Context context, AttributeSet set) {
        super(context, set);
        init(set);
    }

    /**
     * Reads the attributes; runs from the constructor, before the subclass's field initializers.
     */
    public void init(AttributeSet set) {
    }

    public void updateWidget() {
        if (widget != null) {
            widget.updateConstraints();
        }
    }

    /**
     * Resolves a direction-dependent widget for the layout direction; nothing by default.
     */
    public void applyBarrierType(ConstraintWidget widget, boolean isRtl) {
    }

    /**
     * Called with the layout before it lays out; nothing by default.
     */
    public void updateFromLayout(ConstraintLayout layout) {
    }

    /**
     * Copies this view's visibility to the referenced views of the layout, and adds its elevation,
     * when positive, to their translationZ.
     */
    public void applyToLayout(ConstraintLayout layout) {
        float elevation = getElevation();
        for (int i = 0; i < referencedCount; i++) {
            View view = layout.getViewById(referencedIds[i]);
            if (view != null) {
                view.setVisibility(getVisibility());
                if (elevation > 0) {
                    view.setTranslationZ(view.getTranslationZ() + elevation);
                }
            }
        }
    }
}
