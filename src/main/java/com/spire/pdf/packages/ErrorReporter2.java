package com.spire.pdf.packages;

/**
 * Receives a conversion's errors, warnings and notes; ErrorLogger writes them to the
 * converter's log.
 */
public interface ErrorReporter2 {

    /**
     * The one-argument form carries no separate message text.
     */
    void error(Exception ex);

    void error(String errorMessage, Exception ex);

    void warning(String warningMessage);

    void info(String errorMessage);
}
