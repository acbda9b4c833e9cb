/*
 * Checks three event classes: a background-state listener toggling a flag in an AttributeTracker,
 * a DeferredValue filling its subject from an OptionalProvider, and a FailureHandler that reads a
 * supplier and throws with its value.
 */
package events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import providers.OptionalProvider;
import tracing.AttributeTracker;

public class EventsTest {

    @Test
    public void backgroundStateSetsAndClearsTheFlag() {
        AttributeTracker tracker = new AttributeTracker();
        BackgroundStateListener listener = new BackgroundStateListener(tracker);
        // true adds the app_in_background flag and false removes it again.
        listener.onBackgroundStateChanged(true);
        assertTrue(tracker.flags.contains("app_in_background"));
        listener.onBackgroundStateChanged(false);
        assertFalse(tracker.flags.contains("app_in_background"));
    }

    @Test
    public void deferredValueKeepsTheValueWhenItArrivesOrAtOnce() {
        OptionalProvider provider = new OptionalProvider();
        // With mode 0 the subject stays null until the provider is set, then holds "token"; mode 1
        // on an already-filled provider has the value at once.
        DeferredValue waiting = new DeferredValue(provider, 0);
        assertNull(waiting.subject.get());
        provider.set("token");
        assertEquals("token", waiting.subject.get());
        assertEquals("token", new DeferredValue(provider, 1).subject.get());
    }

    @Test
    public void failureHandlerThrowsWithTheProvidersValue() {
        AtomicInteger reads = new AtomicInteger();
        FailureHandler handler = new FailureHandler(null, null, 0);
        // The supplier counts its reads: the message is its value as text, "1", and it was read
        // exactly once.
        IllegalStateException thrown = assertThrows(IllegalStateException.class, () -> handler.handle(() -> reads.incrementAndGet()));
        assertEquals(List.of("1", 1), List.of(thrown.getMessage(), reads.get()));
    }
}
