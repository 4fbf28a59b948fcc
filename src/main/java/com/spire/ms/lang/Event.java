package com.spire.ms.lang;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A .NET event: the handlers subscribed to it, in the order they were added. Subclasses install a
 * dispatcher that calls each of {@link #handlers} in turn.
 * Its callers also use it as a hidden-string holder: the static decode methods below are
 * stand-ins that return the empty string.
 */
public class Event<T> {
    /**
     * Copy-on-write, so dispatching over the list while handlers subscribe or unsubscribe neither
     * fails nor sees the change.
     */
    protected final List<T> handlers = new CopyOnWriteArrayList<T>();

    public Event() {
    }

    /** Subscribes a handler (the .NET {@code +=}); null is ignored. */
    public void add(T handler) {
        if (handler != null) {
            this.handlers.add(handler);
        }
    }

    /**
     * Subscribes just as add does; it does not replace the handlers already there.
     */
    public void assign(T handler) {
        add(handler);
    }

    /** Unsubscribes the last subscription of the handler (the .NET {@code -=}). */
    public void remove(T handler) {
        int index = this.handlers.lastIndexOf(handler);
        if (index >= 0) {
            this.handlers.remove(index);
        }
    }

    public void clear() {
        this.handlers.clear();
    }

    public boolean isEmpty() {
        return this.handlers.isEmpty();
    }

    public int size() {
        return this.handlers.size();
    }

    public List<T> getInvocationList() {
        // A copy: changing it leaves the subscriptions as they are.
        return new java.util.ArrayList<T>(this.handlers);
    }

    public static String decode(String value) {
        return "";
    }

    public static String getName(String value) {
        return "";
    }

    public static String resolveString(String value) {
        return "";
    }
}
