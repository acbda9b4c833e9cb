package tracing;

/**
 * Takes named flags that describe the app's state.
 */
public interface AttributeTarget {

    void addFlag(String flag);

    void removeFlag(String flag);
}
