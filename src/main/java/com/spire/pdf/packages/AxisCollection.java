package com.spire.pdf.packages;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plot area's axes by axis id, in the order they were added; adding an axis under an id
 * already held replaces the one before.
 */
public class AxisCollection {
    private final Map<Integer, Axis> axes = new LinkedHashMap<Integer, Axis>();

    public Axis get(int id) {
        // Null when no axis is held under the id.
        return axes.get(id);
    }

    public void put(int id, Axis axis) {
        // Replacing an axis keeps the id in its first place in the order.
        axes.put(id, axis);
    }

    public int count() {
        return axes.size();
    }

    public Collection<Axis> getItems() {
        // A live view: later puts show through it.
        return axes.values();
    }
}
