/*
 * Keeps all trace state in static fields that every caller shares. Each write method builds its
 * text, optionally prefixed by a category, and hands it to write, which counts it and passes it to
 * print. Print drops the text when tracing is off, and otherwise indents the first piece of each
 * line. An assertion that does not hold goes to fail, which counts it the same way and prints it
 * with the location of the code that asserted. The count rises whether tracing is on or off.
 */
package com.spire.pdf.packages;

import java.io.PrintStream;

/**
 * The library's debug trace (as .NET Debug and Trace): messages and values written, alone, on a
 * line, with a category or when a condition holds, indented by the indent level; assertions that
 * report a condition that does not hold, and failures. Tracing is off until it is enabled; when off
 * nothing is written, and a failed assertion is only counted. Output goes to the standard error
 * stream.
 */
public final class Assert {
    /**
     * Every write and flush uses this one stream.
     */
    private static final PrintStream OUT = System.err;
    /**
     * Guards the counter and each print, so the indent, message and line end of one write come out
     * together between threads.
     */
    private static final Object LOCK = new Object();

    private static boolean enabled;
    private static boolean verbose;
    /**
     * Spaces per indent level: with indent 2 and the default of 4, a new line starts with 8
     * spaces.
     */
    private static int level = 4;
    /**
     * Number of indent levels; 0 means lines start with no spaces.
     */
    private static int indent;
    private static int count;
    /**
     * True when the next print begins a new line, so only the first piece of a line gets indented;
     * it starts true so the first write is indented.
     */
    private static boolean atLineStart = true;

    private Assert() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    /** Spaces a level of indentation. */
    public static int getLevel() {
        return level;
    }

    public static void setLevel(int value) {
        // A negative value clamps to 0, which turns indentation off rather than making the space
        // loop's bound negative.
        level = Math.max(0, value);
    }

    /** Whether each write is flushed at once. */
    public static void setVerbose(boolean value) {
        verbose = value;
    }

    public static void setIndent(int value) {
        // Clamped at 0 like the level.
        indent = Math.max(0, value);
    }

    /** The messages written and the assertions failed since the last reset. */
    public static int getCount() {
        return count;
    }

    public static void resetLog() {
        synchronized (LOCK) {
            // Only the counter is cleared; the indent and line position stay as they were, unlike
            // resetState.
            count = 0;
        }
    }

    public static void resetState() {
        synchronized (LOCK) {
            count = 0;
            indent = 0;
            // The next write counts as a fresh line and is indented again, even if the last write
            // left its line open.
            atLineStart = true;
        }
    }

    // Writing

    public static void logRaw(String message) {
        // The writers without a line end leave the line open, so the next write continues it with
        // no indent.
        write(message, false);
    }

    public static void check(String message) {
        write(message, false);
    }

    public static void dumpObject(Object value) {
        write(String.valueOf(value), false);
    }

    public static void logLine(String message) {
        write(message, true);
    }

    public static void logTrace(String message) {
        write(message, true);
    }

    public static void dumpValue(Object value) {
        write(String.valueOf(value), true);
    }

    public static void logObject(Object value, String category) {
        write(withCategory(String.valueOf(value), category), false);
    }

    public static void logTagged(Object value, String category) {
        write(withCategory(String.valueOf(value), category), true);
    }

    public static void logPair(String message, String category) {
        write(withCategory(message, category), true);
    }

    public static void logMessageIf(boolean condition, String message) {
        if (condition) {
            write(message, false);
        }
    }

    public static void logObjectIf(boolean condition, Object value) {
        if (condition) {
            write(String.valueOf(value), false);
        }
    }

    public static void logIfNamed(boolean condition, String message) {
        if (condition) {
            write(message, true);
        }
    }

    public static void logValue(boolean condition, Object value) {
        if (condition) {
            write(String.valueOf(value), true);
        }
    }

    public static void checkCondition(boolean condition, Object value, String category) {
        if (condition) {
            write(withCategory(String.valueOf(value), category), false);
        }
    }

    public static void checkFormat(boolean condition, String message, String category) {
        if (condition) {
            write(withCategory(message, category), false);
        }
    }

    public static void checkObject(boolean condition, Object value, String category) {
        if (condition) {
            write(withCategory(String.valueOf(value), category), true);
        }
    }

    public static void checkPair(boolean condition, String message, String category) {
        if (condition) {
            write(withCategory(message, category), true);
        }
    }

    /** An information line naming the file and the function it comes from. */
    public static void logInfo(String file, String function) {
        write(withCategory(file + ": " + function, "Information"), true);
    }

    public static void logError(String file, String function) {
        write(withCategory(file + ": " + function, "Error"), true);
    }

    public static void logWarn(boolean condition, String file, String function) {
        if (condition) {
            write(withCategory(file + ": " + function, "Warning"), true);
        }
    }

    public static void report(Throwable error) {
        write(String.valueOf(error), true);
    }

    public static void flush() {
        // Nothing was printed while tracing was off, so there is nothing to flush.
        if (enabled) {
            OUT.flush();
        }
    }

    public static void flushLog() {
        flush();
    }

    // Assertions

    public static void isTrue(boolean condition) {
        // The three plain assertions behave alike: a false condition fails with no message.
        assertCondition(condition, null);
    }

    public static void assertTrue(boolean condition) {
        assertCondition(condition, null);
    }

    public static void check(boolean condition) {
        assertCondition(condition, null);
    }

    /** A condition that should hold; when it does not, the failure is counted and written. */
    public static void assertCondition(boolean condition, String message) {
        if (!condition) {
            fail(message);
        }
    }

    public static void fail(String message) {
        synchronized (LOCK) {
            // A failure is counted even with tracing off, so getCount still reports it.
            count++;
        }
        if (enabled) {
            // The stack of a new Throwable runs from innermost out; the first frame whose class is
            // not Assert is the code that asserted. If every frame is inside this class, no
            // location is added.
            StackTraceElement[] trace = new Throwable().getStackTrace();
            String where = "";
            for (StackTraceElement element : trace) {
                if (!element.getClassName().equals(Assert.class.getName())) {
                    where = " at " + element;
                    break;
                }
            }
            // A null or empty message gives just "Assertion failed" and the location; otherwise
            // the message follows a colon.
            print("Assertion failed" + (message == null || message.length() == 0 ? "" : ": " + message) + where, true);
        }
    }

    private static String withCategory(String message, String category) {
        // A null or empty category leaves the message bare; logError gives "Error: file:
        // function".
        return category == null || category.length() == 0 ? message : category + ": " + message;
    }

    private static void write(String message, boolean endLine) {
        synchronized (LOCK) {
            // The count rises before print checks whether tracing is on, so every write is
            // counted, on or off.
            count++;
        }
        print(message, endLine);
    }

    private static void print(String message, boolean endLine) {
        synchronized (LOCK) {
            // With tracing off the text is dropped here, after it was counted.
            if (!enabled) {
                return;
            }
            if (atLineStart && indent > 0) {
                // indent times level spaces: indent 3 at level 4 writes 12.
                for (int i = 0; i < indent * level; i++) {
                    OUT.print(' ');
                }
            }
            // A null message prints nothing but still ends the line when asked.
            OUT.print(message == null ? "" : message);
            if (endLine) {
                OUT.println();
            }
            // After a write without a line end the next write starts mid-line and gets no indent.
            atLineStart = endLine;
            // Verbose pushes each write to the stream at once instead of waiting for flush.
            if (verbose) {
                OUT.flush();
            }
        }
    }
}
