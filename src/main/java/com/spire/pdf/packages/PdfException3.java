/*
 * Exception carrying a message plus an optional detail string and cause. toString joins the
 * message, the detail when set, the cause's message when there is a cause, and one line per stack
 * frame.
 */
package com.spire.pdf.packages;

@ModeSet
public class PdfException3 extends ProcessException {
    private String detail;

    public PdfException3(String message, String detail) {
        super(message);
        this.detail = detail;
    }

    public PdfException3() {
        super(WrappedParseException.decodeText(""));
    }

    public String getDetail() {
        return detail;
    }

    public PdfException3(String message) {super(message);}

    @Override
    public String toString() {
        ArgumentBuilder tb = new ArgumentBuilder("");
        tb.appendFormat(CharSequenceFactory.create(""), getMessage());
        // The constructors that take no detail leave it null, and a null detail is left out of the
        // text instead of being formatted.
        if (detail != null) {
            tb.appendFormat(WrappedParseException.decodeText(""), detail);
        }

        if (getCause() != null)
            tb.appendFormat(CharSequenceFactory.create(""), getCause().getMessage());
        if (getStackTrace() != null)
            for (java.lang.StackTraceElement element : getStackTrace()) {
                // The separator is placed before each frame, so each frame sits on its own line
                // and no separator trails the last one.
                tb.append2(EnvironmentSettings.LINE_SEPARATOR);
                tb.append2(element.toString());
            }
        return tb.toString();
    }


    public PdfException3(String earlyEofPleaseDisturb, Throwable cause) {
        super(earlyEofPleaseDisturb, cause);
    }

    public PdfException3(String detailMessage, String detail, Throwable cause) {
        super(detailMessage, cause);
        this.detail = detail;
    }
}
