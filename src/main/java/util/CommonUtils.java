package util;

import solver.Ordinals;

public final class CommonUtils {

    private static final String[] ANCHOR_TYPES =
            {"NONE", "LEFT", "TOP", "RIGHT", "BOTTOM", "BASELINE", "CENTER", "CENTER_X", "CENTER_Y"};

    /**
     * The anchor type's name, or the number for an unknown type.
     */
    public static String anchorTypeName(int type) {
        int ordinal = Ordinals.ordinal(type);
        return ordinal >= 0 && ordinal < ANCHOR_TYPES.length ? ANCHOR_TYPES[ordinal] : String.valueOf(type);
    }

    /**
     * Never returns: throws IllegalStateException with the value's text, as Kotlin's error(value)
     * does.
     */
    public static void handleValue(Object value) {
        throw new IllegalStateException(String.valueOf(value));
    }
}
