/*
 * Holds two fixed integer arrays of attribute resource ids, one with two entries and one with
 * seven.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int[] attrsPair = {2130969238, 2130969688};
    public static final int[] attrsSeven = {16842931, 2130969250, 2130969251, 2130969252, 2130969301, 2130969311, 2130969312};
}
