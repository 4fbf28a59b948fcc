package com.spire.pdf.packages;

/**
 * The context of a serialization (.NET StreamingContext): the kind of source or destination and an
 * object the caller gives along. ResolvableType.getObjectData writes its object for it.
 */
public class StreamingContext {
    private int state;
    private Object context;

    /**
     * This constructor leaves state at 0 and the context object null.
     */
    public StreamingContext() {
    }

    public StreamingContext(int state, Object context) {
        this.state = state;
        this.context = context;
    }

    public int getState() {
        return this.state;
    }

    public Object getContext() {
        return this.context;
    }

    /**
     * The clone shares the context object; only the holder is new.
     */
    public StreamingContext Clone() {
        return new StreamingContext(this.state, this.context);
    }
}
