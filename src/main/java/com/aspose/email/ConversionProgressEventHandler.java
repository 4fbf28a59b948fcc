package com.aspose.email;

/**
 * <p>Called as a conversion of a message saves its MIME parts.</p>
 */
public interface ConversionProgressEventHandler
{
    /**
     * <p>Receives the progress of the conversion.</p>
     * @param e The progress.
     */
    void invoke(ProgressEventHandlerInfo e);
}
