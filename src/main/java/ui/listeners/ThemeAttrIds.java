/*
 * A non-instantiable holder for one static array of five theme attribute ids.
 */
package ui.listeners;

/**
 * Theme attribute ids.
 */
public abstract class ThemeAttrIds {

    public static final int[] attrIds = new int[]{
            2130968699,
            2130968700,
            2130968723,
            2130969629,
            2130969632
    };

}
