package helper;

import com.aldenex.photo.editor.star.friends.lockscreendrawing.R;

/**
 * Attribute ids in ascending order.
 */
public final class StyleableAttrs {

    /**
     * ConstraintLayout's layout attributes: android:visibility at index 6, android:elevation at 22.
     */
    public static final int[] layoutAttrs = R.styleable.ConstraintLayout_Layout;
}
