package com.spire.pdf.packages;

/**
 * The arguments of an event that carries no data of its own; the base of event arguments.
 */
public class EventArgs {
    /** The shared instance for events without data. */
    public static final EventArgs Empty = new EventArgs();

    /**
     * The class is public so subclasses can add data; events without data can share Empty.
     */
    public EventArgs() {
    }
}
