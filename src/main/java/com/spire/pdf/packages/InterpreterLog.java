package com.spire.pdf.packages;

import java.util.logging.Logger;

/**
 * The logging context of the content-stream interpreter (OperatorHandler): it reports what the
 * interpreter passes over, such as operators it does not support, to the JDK logger.
 */
public class InterpreterLog {
    private static final Logger LOGGER = Logger.getLogger(InterpreterLog.class.getName());

    public void log(String message) {
        // Logged at FINE. The JDK's default INFO level hides it unless the logger is configured
        // lower.
        LOGGER.fine(message);
    }
}
