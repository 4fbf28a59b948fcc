package com.spire.pdf.packages;

/**
 * The decoders' message log: warnings and notes about the data being read (a tag it does not
 * know, a component count it does not expect) go to the standard error stream, each with its
 * level.
 */
public final class Diagnostics {
    /** Message levels. */
    public static final int LOG = 0;
    public static final int INFO = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;

    private static final Diagnostics INSTANCE = new Diagnostics();
    /**
     * Indexed by level, so the order must match the constants above.
     */
    private static final String[] LEVEL_NAMES = {"LOG", "INFO", "WARNING", "ERROR"};

    private Diagnostics() {
    }

    public static Diagnostics getInstance() {
        return INSTANCE;
    }

    /** Writes the message with its level. */
    public void write(int level, String message) {
        // A level outside 0 to 3 prints as its number, so 7 shows as "[7]" rather than failing.
        String name = level >= 0 && level < LEVEL_NAMES.length ? LEVEL_NAMES[level] : String.valueOf(level);
        // Every level, LOG and INFO included, goes to standard error.
        System.err.println("[" + name + "] " + message);
    }
}
