package colors;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class ColorResolver {

    /**
     * The colour a theme attribute points at. Bit 2 of defaults takes the context's theme in place
     * of theme, bit 8 a new TypedValue in place of value.
     */
    public static int resolve(Context context, Resources.Theme theme, Integer attrId, TypedValue value, int defaults) {
        if ((defaults & 2) != 0) {
            theme = context.getTheme();
        }
        if ((defaults & 8) != 0) {
            value = new TypedValue();
        }
        theme.resolveAttribute(attrId, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
