package com.aspose.email.internal.diagnostics;

import java.util.logging.Level;

/// <summary>
/// Debug output and assertions (.NET System.Diagnostics.Debug): messages go to the trace logger,
/// failed assertions are logged as SEVERE (they do not stop the program, as in a release build).
/// </summary>
public class Debug extends Trace {
    protected Debug() {
    }

    /**
     * A false condition is only logged; execution continues.
     */
    public static void assertTrue(boolean condition) {
        if (!condition) {
            fail("Assertion failed.");
        }
    }

    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            fail(message);
        }
    }

    public static void fail(String message) {
        // The Throwable is never thrown; it carries the stack of the failed assertion into the log
        // record.
        LOG.log(Level.SEVERE, message, new Throwable("assertion"));
    }
}
