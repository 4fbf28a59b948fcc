package com.aspose.email.internal.console;

import java.io.PrintStream;

/**
 * The process's standard output, as the console classes write to it.
 */
public final class StandardOutput {
    /**
     * Captured once at class load, so a later System.setOut does not change this field.
     */
    public static final PrintStream out = System.out;

    private StandardOutput() {
    }
}
