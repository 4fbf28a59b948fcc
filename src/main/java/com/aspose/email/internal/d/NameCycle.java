package com.aspose.email.internal.d;

import java.util.ArrayList;

/**
 * A list of names handed out in turn, starting over after the last.
 */
public class NameCycle<T> {
    private final ArrayList<T> names = new ArrayList<T>();
    /**
     * This is -1 until the first nextName, so that call returns index 0.
     */
    private int position = -1;

    public NameCycle(Iterable<T> names) {
        // The names are copied, so later changes to the source do not affect the cycle.
        for (T name : names) {
            this.names.add(name);
        }
    }

    public int size() {
        return names.size();
    }

    /**
     * Moves to the next name (the first after the last) and returns it.
     */
    public synchronized T nextName() {
        // For example, with 3 names a position of 2 wraps to 0. An empty list makes this a
        // division by zero, which throws ArithmeticException.
        position = (position + 1) % names.size();
        return names.get(position);
    }

    /**
     * The name handed out last (the first when none was yet).
     */
    public synchronized T previousName() {
        return names.get(position < 0 ? 0 : position);
    }
}
