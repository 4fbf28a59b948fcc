package com.spire.pdf.packages;

/**
 * Thrown when a print run starts with printer settings that name no installed printer; unchecked.
 */
public class LayoutException extends RuntimeException {
    public LayoutException(PrintJobInfo settings) {
        // settings must not be null, because the message reads its printer name.
        super(settings.getPrinterName() == null
                ? "No printer is installed."
                : "The printer '" + settings.getPrinterName() + "' is not installed.");
    }
}
