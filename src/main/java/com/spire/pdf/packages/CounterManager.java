package com.spire.pdf.packages;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The CSS counters of a style, by name.
 */
public class CounterManager {
    /**
     * The linked map keeps counters in the order they were first added.
     */
    final Map<String, Integer> counters = new LinkedHashMap<String, Integer>();
}
