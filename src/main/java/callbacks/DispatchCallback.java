package callbacks;

import events.DeferredValue;

import inject.DeferredHandler;
import inject.ValueProvider;

/**
 * The callbacks DeferredValue registers: codes 2 and 3 (its two variants) both keep the value in
 * its subject once available.
 */
public final class DispatchCallback implements DeferredHandler {

    public final int code;
    public final DeferredValue target;

    public DispatchCallback(int code, DeferredValue target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void handle(ValueProvider provider) {
        target.subject.set(provider.get());
    }
}
