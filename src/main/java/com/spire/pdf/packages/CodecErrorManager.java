package com.spire.pdf.packages;

/**
 * The error manager of a codec's coding session (ErrorReporter reports for the JPEG coding inside
 * a TIFF file): the session leaves the message it raises here, getTitle gives it, and the session
 * calls handleFailure on a fatal error and handleStart to pass on a warning.
 */
public abstract class CodecErrorManager {
    /**
     * Empty until a message is raised.
     */
    private String title = "";

    /** The message the session raised last. */
    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        // Null is kept as the empty string, so getTitle never returns null.
        title = value != null ? value : "";
    }

    /** A fatal error: report it and end the session. */
    public abstract void handleFailure();

    /** A warning: report it and go on. */
    public abstract void handleStart();
}
