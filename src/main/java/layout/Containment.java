/*
 * Three enum constants, whose ordinals 0, 1 and 2 follow declaration order.
 */
package layout;

public enum Containment {
    OUTSIDE,
    INSIDE,
    MIDDLE
}
