/*
 * Wraps another NavigableState and delegates navigation to it. next and rewind replace the wrapped
 * state with the one the delegate returns and then hand back this wrapper, so callers keep one
 * object while the cursor moves. Change notifications go through a single listener installed when
 * the changed event is created.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

/**
 * Base class for implementation of observable streams.
 */
public abstract class ObservableState implements NavigableState {

    private NavigableState state;

    public NavigableState getState() {
        return this.state;
    }

    /**
     * Setup the state for observation.
     */
    public ObservableState(NavigableState state) {
        if (state == null) {
            throw new NullPointerException(StringDecoder
                    .decode(""));
        }
        this.state = state;
    }

    /**
     * Field initializers run before the constructor body, so the listener is installed before the
     * null check runs; a null state still throws.
     */
    public Event<PropertyChangedHandler> changed = new ObservableState$1(this);

    /**
     * Installs the listener that forwards property changes; used by {@link ObservableState$1}.
     */
    public static PropertyChangedHandler assignListener(ObservableState target, PropertyChangedHandler handler) {
        target.listener = handler;
        return handler;
    }

    @Override
    public boolean hasMore() {
        if (this.state != null) {
            return this.state.hasMore();
        }
        return false;
    }

    @Override
    public boolean hasPrevious() {
        if (this.state != null) {
            return this.state.hasPrevious();
        }
        return false;
    }

    @Override
    public NavigableState next() {
        // Returns null instead of this when the delegate has no more, and leaves the wrapped state
        // unchanged.
        if (!state
                .hasMore()) {
            return null;
        }
        this.state = this.state
                .next();
        return this;
    }

    @Override
    public NavigableState rewind() {
        this.state = this.state.rewind();
        return this;
    }

    @Override
    public abstract Object deepClone();

    @Override
    public void dispose() {
        if (this.getState() != null) {
            getState().dispose();
        }
    }

    public void notifyPropertyChanged(String propertyName) {
        if (listener != null) {
            listener.onPropertyChanged(propertyName);
        }
    }

    /**
     * Has no initializer; since initializers run in textual order, one here would run after
     * changed's and clear the listener it installed.
     */
    private PropertyChangedHandler listener;
}
