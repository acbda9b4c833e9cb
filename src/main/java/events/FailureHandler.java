/*
 * Implements DeferredHandler by passing the provider's value to CommonUtils.handleValue and then
 * executing throw null, which raises NullPointerException, so handle never returns normally. The
 * host and component info are not stored, and every variant behaves alike.
 */
package events;

import components.ComponentInfo;

import core.Host;

import inject.DeferredHandler;
import inject.ValueProvider;

import util.CommonUtils;

public final class FailureHandler implements DeferredHandler {

    public final int variant;

    public FailureHandler(Host host, ComponentInfo componentInfo, int variant) {
        this.variant = variant;
    }

    @Override
    public final void handle(ValueProvider provider) {
        switch (this.variant) {
            case 0:
                CommonUtils.handleValue(provider.get());
                throw null;
            default:
                CommonUtils.handleValue(provider.get());
                throw null;
        }
    }
}
