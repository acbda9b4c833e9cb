/*
 * A helper whose referenced views can follow its own visibility and elevation. init reads two
 * layout attributes that turn each kind of forwarding on. When the helper is attached inside a
 * ConstraintLayout, it copies its visibility to each referenced view it finds and adds its
 * elevation to that view's translationZ. Later changes to visibility or elevation, and
 * updateFromLayout, hand the parent layout to applyToLayout. Subclasses supply applyConstraints.
 */
package helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import constraints.ConstraintContainer;

public abstract class LayerHelper extends HelperBase {

    public boolean hasVisibilityTarget;
    public boolean hasElevationTarget;

    public abstract void applyConstraints(ConstraintContainer container, int layoutDirectionFlags, int requestedHardwareMode);

    @Override
    public final void updateFromLayout(ConstraintLayout layout) {
        applyToLayout(layout);
    }

    public LayerHelper(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public void init(AttributeSet set) {
        super.init(set);
        if (set != null) {
            // getIndex returns only attributes actually set in XML, as indices into
            // StyleableAttrs.layoutAttrs, so an unset attribute never appears in this loop.
            TypedArray a = getContext().obtainStyledAttributes(set, StyleableAttrs.layoutAttrs);
            int indexCount = a.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int attrIndex = a.getIndex(i);
                // Attribute 6 enables visibility forwarding, 22 enables elevation forwarding
                if (attrIndex == 6) {
                    hasVisibilityTarget = true;
                } else if (attrIndex == 22) {
                    hasElevationTarget = true;
                }
            }
            // Returns the TypedArray to the shared pool; the array must not be read after this
            // call.
            a.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With neither attribute set, which always holds when the helper was built with a null
        // AttributeSet, attaching changes no referenced view.
        if (hasVisibilityTarget || hasElevationTarget) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float layerElevation = getElevation();
                // Only the first referencedCount ids are used. An id with no matching view in the
                // parent is skipped.
                for (int j = 0; j < referencedCount; j++) {
                    int idx = referencedIds[j];
                    View refView = (View) layout.getViewById(idx);
                    if (refView != null) {
                        if (hasVisibilityTarget) {
                            refView.setVisibility(visibility);
                        }
                        // Elevation is added on top of the view's current translationZ. For
                        // example, elevation 4 on a view at translationZ 2 gives 6. Zero or
                        // negative elevation adds nothing.
                        if (hasElevationTarget && layerElevation > 0) {
                            refView.setTranslationZ(refView.getTranslationZ() + layerElevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        // The base view records the new elevation before applyToLayout runs for the parent.
        super.setElevation(elevation);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            applyToLayout((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            applyToLayout((ConstraintLayout) parent);
        }
    }

}
