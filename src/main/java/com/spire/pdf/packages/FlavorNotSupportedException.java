package com.spire.pdf.packages;

import javax.print.DocFlavor;
import javax.print.FlavorException;
import javax.print.PrintException;

/**
 * Thrown by {@link PrintJobImpl} when the print service does not support the flavor of the
 * document given to print; it names that flavor as the unsupported one.
 */
public class FlavorNotSupportedException extends PrintException implements FlavorException {
    private final DocFlavor flavor;

    public FlavorNotSupportedException(String message, DocFlavor flavor) {
        super(message);
        this.flavor = flavor;
    }

    @Override
    public DocFlavor[] getUnsupportedFlavors() {
        // A new one-element array on each call, holding whatever flavor was given, null included.
        return new DocFlavor[] { flavor };
    }
}
