package com.spire.pdf.packages;

import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.OrientationRequested;

/**
 * Builds the attributes a print job is requested with: those of its printer settings, then each
 * page's orientation.
 */
public class PrintRequestBuilder {
    private final Request request;

    public PrintRequestBuilder(PrintJobInfo settings) {
        // The settings' attributes go in first, so an orientation added later for a page replaces
        // any orientation among them.
        this.request = new Request(PrinterUtil.createRequestAttributes(settings));
    }

    public Request getRequest() {
        return this.request;
    }

    /** Asks for the page's orientation. */
    public void applyOptions(DocumentOptions options) {
        // The set holds one attribute per category, so this replaces the earlier orientation and
        // the page applied last wins.
        this.request.getAttributes().add(options.isLandscape()
                ? OrientationRequested.LANDSCAPE
                : OrientationRequested.PORTRAIT);
    }

    /** The request: its attributes. */
    public static class Request {
        private final PrintRequestAttributeSet attributes;

        public Request(PrintRequestAttributeSet attributes) {
            this.attributes = attributes;
        }

        public PrintRequestAttributeSet getAttributes() {
            return this.attributes;
        }
    }
}
