package com.spire.pdf.packages;

/**
 * Asks a layout context's text listeners for the settings of the next printed page; a listener
 * may change the settings or stop the run.
 */
public class TextEvent {
    /**
     * No setter: listeners change the settings inside this object rather than replacing it.
     */
    private DocumentOptions documentOptions;
    /**
     * False until a listener calls setStopped(true).
     */
    private boolean stopped;

    public TextEvent(DocumentOptions documentOptions) {
        this.documentOptions = documentOptions;
    }

    public DocumentOptions getDocumentOptions() {
        return this.documentOptions;
    }

    public boolean isStopped() {
        return this.stopped;
    }

    public void setStopped(boolean value) {
        this.stopped = value;
    }
}
