package com.aspose.email;

import com.aspose.email.system.IDisposable;

/**
 * <p>The base of the log destinations: it holds the formatter that turns entries into text.</p>
 */
public abstract class Appender implements IAppender, IDisposable {
    private final IFormatter formatter;
    private boolean closed;

    /**
     * <p>Initializes a new appender with the default formatter.</p>
     */
    protected Appender() {
        this(null);
    }

    /**
     * <p>Initializes a new appender.</p>
     * @param formatter The formatter; null gives the default one.
     */
    protected Appender(IFormatter formatter) {
        this.formatter = formatter != null ? formatter : Formatter.getDefaultFormatter();
    }

    /**
     * <p>Gets the formatter.</p>
     */
    public final IFormatter getFormatter() {
        return formatter;
    }

    /**
     * <p>Writes the header of the log; the base writes nothing.</p>
     */
    @Override
    public void appendHeader() {
    }

    /**
     * <p>Tells whether the appender is closed.</p>
     */
    public final boolean isClosed() {
        return closed;
    }

    /**
     * <p>Closes the appender; entries appended afterwards are dropped by the subclasses.</p>
     */
    public void close() {
        closed = true;
    }

    @Override
    public void dispose() {
        close();
    }
}
