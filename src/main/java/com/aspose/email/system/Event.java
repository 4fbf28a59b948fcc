package com.aspose.email.system;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An event: the list of the delegates subscribed to it. Subclasses raise it by walking
 * {@link #invocationList}.
 *
 * @param <T> the delegate type
 */
public abstract class Event<T> {
    /**
     * The subscribed delegates, in the order they were added. It may be walked while handlers
     * add or remove themselves.
     */
    public final List<T> invocationList = new CopyOnWriteArrayList<T>();

    /**
     * Subscribes a delegate. A null delegate is ignored.
     *
     * @param handler the delegate
     */
    public void add(T handler) {
        // Null delegates never enter the list, so code raising the event need not check each
        // element for null.
        if (handler != null) {
            invocationList.add(handler);
        }
    }

    /**
     * Unsubscribes the last subscription of a delegate.
     *
     * @param handler the delegate
     */
    public void remove(T handler) {
        if (handler != null) {
            // The last match is removed. A delegate added twice stays subscribed once, so each
            // remove undoes one add.
            int index = invocationList.lastIndexOf(handler);
            if (index >= 0) {
                invocationList.remove(index);
            }
        }
    }

    /**
     * Tells whether no delegate is subscribed.
     *
     * @return true when the invocation list is empty
     */
    public boolean isEmpty() {
        return invocationList.isEmpty();
    }
}
