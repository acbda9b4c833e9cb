package components;

/**
 * A component whose value arrives later.
 */
public interface LazyComponent {
}
