/*
 * A fixed set of six severity levels, Trace through Fatal, with ordinals 0 to 5. Every comparison,
 * through the operators or compareTo, uses the ordinal alone, and toString returns the label.
 */
package com.aspose.email;

public class LogLevel {
    private final String label;
    private final int ordinal;

    private LogLevel(String label, int ordinal) {
        this.label = label;
        this.ordinal = ordinal;
    }

    public static final LogLevel Trace = new LogLevel(StringDecoder.decode(new byte[] {}), 0);
    public static final LogLevel Debug = new LogLevel(StringDecoder.decode(new byte[] {}), 1);
    public static final LogLevel Information = new LogLevel(StringDecoder.decode(new byte[] {}), 2);
    public static final LogLevel Warning = new LogLevel(StringDecoder.decode(new byte[] {}), 3);
    public static final LogLevel Error = new LogLevel(StringDecoder.decode(new byte[] {}), 4);
    public static final LogLevel Fatal = new LogLevel(StringDecoder.decode(new byte[] {}), 5);

    /**
     * Declared after the six constants so static initialisation sees them as non-null. minLevel
     * and maxLevel are its first and last entries, Trace and Fatal.
     */
    private static final LogLevel[] levels = new LogLevel[] { Trace, Debug, Information, Warning, Error, Fatal };
    static final LogLevel minLevel = levels[0];
    static final LogLevel maxLevel = levels[levels.length - 1];

    final int getOrdinal() {
        return ordinal;
    }

    public static boolean op_LessThanOrEqual(LogLevel l1, LogLevel l2) {
        return l1.getOrdinal() <= l2.getOrdinal();
    }

    public static boolean op_GreaterThanOrEqual(LogLevel l1, LogLevel l2) {
        return l1.getOrdinal() >= l2.getOrdinal();
    }

    public static boolean op_LessThan(LogLevel l1, LogLevel l2) {
        return l1.getOrdinal() < l2.getOrdinal();
    }

    public static boolean op_GreaterThan(LogLevel l1, LogLevel l2) {
        return l1.getOrdinal() > l2.getOrdinal();
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Returns the ordinal difference; for example, Error (4) against Debug (1) gives 3. An
     * argument that is not a LogLevel fails the cast with ClassCastException.
     */
    public final int compareTo(Object obj) {
        LogLevel level = (LogLevel) obj;
        return this.getOrdinal() - level.getOrdinal();
    }
}
