package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * <p>Tells the progress of a conversion: the kind of event and how many MIME parts are saved out of how many.</p>
 */
public class ProgressEventHandlerInfo extends EventArgs
{
    /**
     * All values start at 0. Until set, the event type therefore reads as the start event and both
     * counts read as 0.
     */
    private int eventType;
    private int savedMimePartCount;
    private int totalMimePartCount;

    /**
     * <p>Initializes a new instance of the ProgressEventHandlerInfo class.</p>
     */
    public ProgressEventHandlerInfo()
    {
    }

    /**
     * <p>Gets the kind of the progress event (0: the conversion starts, 1: a MIME part is saved).</p>
     */
    public final int getEventType()
    {
        return eventType;
    }

    /**
     * The setters are package-private: code outside the package can only read the values.
     */
    final void setEventType(int value)
    {
        eventType = value;
    }

    /**
     * <p>Gets the number of MIME parts saved so far.</p>
     */
    public final int getSavedMimePartCount()
    {
        return savedMimePartCount;
    }

    final void setSavedMimePartCount(int value)
    {
        savedMimePartCount = value;
    }

    /**
     * <p>Gets the number of MIME parts in all.</p>
     */
    public final int getTotalMimePartCount()
    {
        return totalMimePartCount;
    }

    final void setTotalMimePartCount(int value)
    {
        totalMimePartCount = value;
    }
}
