package providers;

import java.util.ArrayList;

import inject.Deferred;
import inject.DeferredHandler;
import inject.ValueProvider;

/**
 * A value that is absent until set; handlers waiting for it run when it is set.
 */
public final class OptionalProvider implements Deferred, ValueProvider {

    private final ArrayList<DeferredHandler> waiting = new ArrayList<>();
    private Object value;

    @Override
    public Object get() {
        return value;
    }

    /**
     * Runs the handler now when the value is there, else once it is set.
     */
    @Override
    public void whenAvailable(DeferredHandler handler) {
        if (value != null) {
            handler.handle(this);
        } else {
            waiting.add(handler);
        }
    }

    public void set(Object value) {
        this.value = value;
        for (DeferredHandler handler : waiting) {
            handler.handle(this);
        }
        waiting.clear();
    }
}
