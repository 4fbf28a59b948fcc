package com.aspose.email.internal.diagnostics;

/// <summary>
/// Trace output: Trace under the name its users call, with a category before the message.
/// </summary>
public class DiagnosticLog extends Trace {
    protected DiagnosticLog() {
    }

    public static void writeWithCategory(String category, String message) {
        // For example, category "smtp" and message "ok" give the line "smtp: ok".
        writeLine(category + ": " + message);
    }
}
