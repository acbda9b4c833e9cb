package constraints;

/**
 * The widget of a barrier: which side it takes, whether gone widgets count, and its margin.
 */
public final class ConstraintParams extends WidgetContainer {

    public int barrierType;
    public boolean allowsGoneWidget;
    public int margin;
    public boolean resolved;
}
