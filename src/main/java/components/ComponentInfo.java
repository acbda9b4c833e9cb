package components;

/**
 * Describes a component.
 */
public interface ComponentInfo {
}
