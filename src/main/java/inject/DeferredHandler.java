package inject;

/**
 * Called with the provider once its value is available.
 */
public interface DeferredHandler {

    void handle(ValueProvider provider);
}
