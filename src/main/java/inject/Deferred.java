package inject;

/**
 * A value that may become available later.
 */
public interface Deferred {

    void whenAvailable(DeferredHandler handler);
}
