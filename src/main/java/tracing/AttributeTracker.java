/*
 * Records flags in a public HashSet through the AttributeTarget calls, so adding a flag twice
 * keeps one copy and removing an absent one does nothing.
 */
package tracing;

import java.util.HashSet;

/**
 * Keeps the flags currently set.
 */
public final class AttributeTracker implements AttributeTarget {

    public final HashSet<String> flags = new HashSet<>();

    @Override
    public void addFlag(String flag) {
        flags.add(flag);
    }

    @Override
    public void removeFlag(String flag) {
        flags.remove(flag);
    }
}
