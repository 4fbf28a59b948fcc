package com.spire.pdf.packages;

/**
 * Handles the progress events raised while an archive is read or written.
 */
public abstract class ProgressEventHandler {
    /**
     * Called with the sender and the progress data of one archive step.
     */
    public abstract void onEvent(Object sender, ArchiveProgressEvent e);
}
