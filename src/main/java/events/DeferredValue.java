/*
 * Holds an empty AtomicReference and registers a DispatchCallback with the deferred, cast to
 * OptionalProvider, through whenAvailable. Variant 1 builds that callback with code 3 and every
 * other variant with code 2; the stored fields are the same either way.
 */
package events;

import java.util.concurrent.atomic.AtomicReference;

import callbacks.DispatchCallback;

import components.LazyComponent;

import inject.Deferred;

import providers.OptionalProvider;

public final class DeferredValue implements LazyComponent {

    public final int variant;

    public final Deferred deferred;
    public final AtomicReference subject;

    public DeferredValue(Deferred deferred, int variant) {
        this.variant = variant;
        if (variant != 1) {
            this.deferred = deferred;
            this.subject = new AtomicReference();
            DispatchCallback callback = new DispatchCallback(2, this);
            ((OptionalProvider) this.deferred).whenAvailable(callback);
            return;
        }
        this.deferred = deferred;
        this.subject = new AtomicReference();
        DispatchCallback callback = new DispatchCallback(3, this);
        ((OptionalProvider) this.deferred).whenAvailable(callback);
    }
}
