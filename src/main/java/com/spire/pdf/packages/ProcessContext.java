package com.spire.pdf.packages;

/**
 * What a codec's error manager (ErrorReporter) reports for: the TIFF file being coded, whose
 * client data goes with each report, and the coding session (logger) that a fatal error ends.
 */
public class ProcessContext {
    /** A coding session; close drops what it holds, ending it before it is done. */
    public interface Session {
        void close();
    }

    /**
     * Public and mutable, so the session can be replaced after construction.
     */
    public Session logger;
    private final TiffUtil document;

    /**
     * Both are kept as given.
     */
    public ProcessContext(TiffUtil document, Session logger) {
        this.document = document;
        this.logger = logger;
    }

    public TiffUtil getDocument() {
        return document;
    }
}
