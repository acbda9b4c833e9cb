package solver;

/**
 * Anchor types: 1 NONE, 2 LEFT, 3 TOP, 4 RIGHT, 5 BOTTOM, 6 BASELINE, 7 CENTER, 8 CENTER_X, 9 CENTER_Y.
 */
public final class Ordinals {

    /**
     * The type's ordinal in that list, from 0 for NONE to 8 for CENTER_Y; other types fall outside 0..8.
     */
    public static int ordinal(int type) {
        return type - 1;
    }
}
