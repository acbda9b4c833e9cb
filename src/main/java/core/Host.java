package core;

/**
 * Holds the components.
 */
public interface Host {
}
