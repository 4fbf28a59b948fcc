package com.aspose.email;

import com.aspose.email.system.IDisposable;

/**
 * <p>The base of the log destinations: it holds the formatter that turns entries into text.</p>
 */
public abstract class Appender implements IAppender, IDisposable {
    private final IFormatter formatter;
    private boolean closed;
    private boolean initialized;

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
        // A null formatter gives the default one. The formatter is fixed for the appender's
        // lifetime.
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
     * <p>Tells whether the appender is closed.</p>
     */
    public final boolean getClosed() {
        // Same value as isClosed.
        return closed;
    }

    /**
     * <p>Tells whether the appender has been initialized (is ready to take entries).</p>
     */
    public final boolean getInitialized() {
        return initialized;
    }

    /**
     * <p>Makes the appender ready to take entries, opening it again after a close.</p>
     */
    public void initialize() {
        // Reopens an appender after a close.
        closed = false;
        initialized = true;
    }

    /**
     * <p>Closes the appender; entries appended afterwards are dropped by the subclasses.</p>
     */
    public void close() {
        // Leaves initialized set, so a closed appender still reports being initialized.
        closed = true;
    }

    @Override
    public void dispose() {
        // Same as close, so a disposed appender can be initialized again.
        close();
    }
}
