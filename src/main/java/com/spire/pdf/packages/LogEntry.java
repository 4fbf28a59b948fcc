package com.spire.pdf.packages;

/**
 * The JPEG codec's current message: its code (a {@link Constants} number) and the values its text
 * takes. {@link #log(int)} gives it out at a level, -1 for a warning and 0 and up for trace notes;
 * {@link #flush()} stops the codec with it as an error.
 */
public class LogEntry {
    /** The message's code. */
    public int code;
    /** The values the message's text takes. */
    public Object[] args;
    /** How many warnings have been given out. */
    private int warningCount;

    /** Gives the message out at the level; warnings are counted. */
    public void log(int level) {
        // Only negative levels are counted; trace levels leave no record here.
        if (level < 0) {
            ++warningCount;
        }
    }

    /** Stops the codec with the message as an error. */
    public void flush() {
        throw new ImageException(getText());
    }

    /** The message's text with its values put in. */
    public String getText() {
        // The code indexes Constants.values(), so it must lie in 0..values().length-1 or this
        // throws. Null args format with no values.
        return String.format(Constants.values()[code].getText(), args == null ? new Object[0] : args);
    }
}
