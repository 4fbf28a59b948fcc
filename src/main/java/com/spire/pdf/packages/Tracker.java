package com.spire.pdf.packages;

import java.util.Map;

/**
 * Counters of a pseudo style, kept apart until flush writes them into the manager of the style
 * it was made from.
 */
public class Tracker extends CounterManager {
    private final CounterManager target;

    public Tracker(CounterManager target) {
        this.target = target;
    }

    /**
     * Target counters that share a name are overwritten. Clearing afterwards makes a second flush
     * write nothing.
     */
    public void flush() {
        for (Map.Entry<String, Integer> entry : this.counters.entrySet()) {
            this.target.counters.put(entry.getKey(), entry.getValue());
        }
        this.counters.clear();
    }
}
