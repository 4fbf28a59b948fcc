package com.aspose.email.system;

/**
 * The base class for classes that contain event data.
 */
public class EventArgs {
    /**
     * An event with no event data.
     */
    public static final EventArgs Empty = new EventArgs();

    /**
     * Public so subclasses can carry event data; use Empty when there is none.
     */
    public EventArgs() {
    }
}
