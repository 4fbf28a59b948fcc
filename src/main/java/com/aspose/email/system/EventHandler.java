package com.aspose.email.system;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the method that will handle an event.
 *
 * @param <TEventArgs> the type of the event data
 */
public abstract class EventHandler<TEventArgs extends EventArgs> extends MulticastDelegate {
    public abstract void invoke(Object sender, TEventArgs e);

    /**
     * Makes a handler that calls the handlers of a and then those of b.
     *
     * @param a the first handler, or null
     * @param b the second handler, or null
     * @return the combined handler; a or b alone when the other is null
     */
    public static <T extends EventArgs> EventHandler<T> combine(EventHandler<T> a, EventHandler<T> b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        // Both sides are flattened, so a Combined never holds another Combined and remove can
        // match runs of plain handlers.
        List<EventHandler<T>> handlers = new ArrayList<EventHandler<T>>(Combined.handlersOf(a));
        handlers.addAll(Combined.handlersOf(b));
        return new Combined<T>(handlers);
    }

    /**
     * Removes the last occurrence of the handlers of value from source.
     *
     * @param source the handler removed from, or null
     * @param value  the handler to remove, or null
     * @return what remains of source, or null when nothing does
     */
    public static <T extends EventArgs> EventHandler<T> remove(EventHandler<T> source, EventHandler<T> value) {
        if (source == null || value == null) {
            return source;
        }
        List<EventHandler<T>> all = Combined.handlersOf(source);
        List<EventHandler<T>> part = Combined.handlersOf(value);
        // Searches from the end, so the latest matching run is removed. With all = [h1, h2, h1]
        // and part = [h1], the result is [h1, h2]. When value has more handlers than source, the
        // loop never runs and source is returned unchanged.
        for (int i = all.size() - part.size(); i >= 0; i--) {
            if (all.subList(i, i + part.size()).equals(part)) {
                List<EventHandler<T>> rest = new ArrayList<EventHandler<T>>(all);
                rest.subList(i, i + part.size()).clear();
                if (rest.isEmpty()) {
                    return null;
                }
                // A single remaining handler is returned unwrapped, as combine would give it.
                return rest.size() == 1 ? rest.get(0) : new Combined<T>(rest);
            }
        }
        return source;
    }

    /** Handlers called one after the other. */
    private static final class Combined<T extends EventArgs> extends EventHandler<T> {
        private final List<EventHandler<T>> handlers;

        Combined(List<EventHandler<T>> handlers) {
            this.handlers = handlers;
        }

        static <T extends EventArgs> List<EventHandler<T>> handlersOf(EventHandler<T> handler) {
            if (handler instanceof Combined) {
                // This is the internal list itself; combine and remove copy it before changing
                // anything.
                return ((Combined<T>) handler).handlers;
            }
            List<EventHandler<T>> single = new ArrayList<EventHandler<T>>();
            single.add(handler);
            return single;
        }

        @Override
        public void invoke(Object sender, T e) {
            for (EventHandler<T> handler : handlers) {
                handler.invoke(sender, e);
            }
        }
    }
}
