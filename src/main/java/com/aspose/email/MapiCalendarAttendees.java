/*
 * Holds the attendee settings of a calendar item: an appointment recipient collection, an
 * unsendable recipient collection and two boolean flags. The message-based constructor fills them
 * from the item's properties, and writeRecipients adds a property node for each appointment
 * recipient to a header block.
 */
package com.aspose.email;

/// <summary>
    /// Calendar Attendees properties
    /// </summary>
public final class MapiCalendarAttendees
{
    /**
     * Both collections are non-null after either constructor, though the setters accept any value,
     * null included.
     */
    private MapiRecipientCollection unsendableRecipients;
    private MapiRecipientCollection appointmentRecipients;

    private boolean notAllowPropose;
    private boolean responseRequested;

    public MapiCalendarAttendees()
    {
        // A new instance starts with empty collections and both flags false.
        unsendableRecipients = new MapiRecipientCollection();
        appointmentRecipients = new MapiRecipientCollection();
    }

    MapiCalendarAttendees(MapiMessageItemBase msg)
    {
        ArgumentValidator.requireNonNull(msg, MessageDecoder.decode(new byte[]{}));

        // unsendableRecipients
        long unsendableRecipientsTag = msg.findNamedPropertyTag(33373);
        // Missing or empty data yields an empty collection rather than null.
        byte[] unsendableRecipientsData = msg.tryGetPropertyData(unsendableRecipientsTag);
        if (unsendableRecipientsData != null && unsendableRecipientsData.length > 0)
            unsendableRecipients = MapiRecipientReader.readRecipients(unsendableRecipientsData, false);
        else
            unsendableRecipients = new MapiRecipientCollection();

        // A missing boolean property reads as false, here and for the response flag below.
        long notAllowProposeTag = msg.findNamedPropertyTag(33370);
        Boolean notAllowProposeValue = msg.getPropertyBoolean(notAllowProposeTag);
        if (notAllowProposeValue == null)
            notAllowProposeValue = false;

        notAllowPropose = notAllowProposeValue;

        Boolean responseRequestedValue = msg.getPropertyBoolean(6488075L);
        if (responseRequestedValue == null)
            responseRequestedValue = false;

        responseRequested = responseRequestedValue;

        // The collection returned by msg.getRecipients() becomes the appointment recipient list.
        appointmentRecipients = msg.getRecipients();
    }

    public final boolean getResponseRequested()
    {
        return responseRequested;
    }

    public final void setResponseRequested(boolean value)
    {
        responseRequested = value;
    }

    public final boolean getNotAllowPropose()
    {
        return notAllowPropose;
    }

    public final void setNotAllowPropose(boolean value)
    {
        notAllowPropose = value;
    }

    /// <summary>
    /// Gets the MapiRecipientCollection object that contains the collection of all appointment recipients
    /// </summary>
    public final MapiRecipientCollection getAppointmentRecipients()
    {
        return appointmentRecipients;
    }

    /// <summary>
    /// Sets the all appointment recipients
    /// </summary>
    public final void setAppointmentRecipients(MapiRecipientCollection value)
    {
        appointmentRecipients = value;
    }

    /// <summary>
    /// Gets the MapiRecipientCollection object that contains the collection of all appointment unsendable recipients
    /// </summary>
    public final MapiRecipientCollection getAppointmentUnsendableRecipients()
    {
        return unsendableRecipients;
    }

    /// <summary>
    /// Sets the all unsendable recipients
    /// </summary>
    public final void setAppointmentUnsendableRecipients(MapiRecipientCollection value)
    {
        unsendableRecipients = value;
    }

    final void writeRecipients(HeaderBlock contentPart)
    {
        // contentPart is required, while a null or empty appointment collection writes nothing.
        ArgumentValidator.requireNonNull(contentPart, MessageDecoder.decode(new byte[]{}));

        HeaderFieldCollection propertyList = contentPart.getPropertyList();

        if (appointmentRecipients != null && appointmentRecipients.size() > 0)
        {
            for (MapiRecipient recipient : appointmentRecipients)
            {
                // the node form depends on whether the part already has this property
                if (contentPart.getProperty(PropertyKey.keyQ) == null)
                    propertyList.add(recipient.toNode(true));
                else
                    propertyList.add(recipient.toNode(false));
            }
        }
    }
}
