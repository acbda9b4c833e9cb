package constraints;

/**
 * A widget that helps lay out other widgets.
 */
public interface Helper {

    void updateConstraints();
}
