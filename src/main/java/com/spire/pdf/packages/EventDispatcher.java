package com.spire.pdf.packages;

/**
 * Takes the events that an object of a document raises (a page's events go to its document's
 * context, see PdfPageBase.raiseEvent).
 */
public interface EventDispatcher
{
    /**
     * Called with the object that raised the event and the event's arguments.
     */
    void handle(Object sender, EventArgs e);
}
