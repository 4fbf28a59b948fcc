/*
 * Reports codec faults: handleFailure and handleStart pass the manager's title to the document's
 * error or warning hook, and the static helpers write to java.util.logging.
 */
package com.spire.pdf.packages;

public class ErrorReporter extends CodecErrorManager {

    private ProcessContext context;

    public ErrorReporter(ProcessContext context) {
        this.context = context;
    }

    /**
     * After reporting, the context's logger is closed; the Exception built from the message only
     * has its stack trace printed and never leaves this method.
     */
    public void handleFailure() {
        String message = this.getTitle();
        TiffUtil.reportError(this.context.getDocument(), this.context.getDocument().clientData, ColorProfile.reverseXorText(""), "", message);
        this.context.logger.close();

        try {
            throw new Exception(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleStart() {
        String message = this.getTitle();
        TiffUtil.warning(this.context.getDocument(), this.context.getDocument().clientData, Decoder.lookup(""), "", message);
    }

    // Font table readers report recoverable faults here and go on.
    public static void report(String message) {
        java.util.logging.Logger.getLogger(ErrorReporter.class.getName()).warning(message);
    }

    // Logs a fault that was caught and passed over.
    public static void log(Exception e, java.util.logging.Logger logger) {
        logger.log(java.util.logging.Level.WARNING, e.getMessage(), e);
    }
}
