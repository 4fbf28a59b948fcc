package com.aspose.email;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemType;

/**
 * Converts an appointment, for a calendar method (request, cancel...), into the calendar item that
 * names it on the server.
 */
final class AppointmentConverter2
{
    private final Appointment appointment;
    private final int methodType;

    AppointmentConverter2(Appointment appointment, int methodType)
    {
        // A null appointment is rejected here, so convert can use it without a check.
        if (appointment == null)
            throw new AsposeArgumentNullException("appointment");
        this.appointment = appointment;
        // Stored as given, with no range check. convert does not use it.
        this.methodType = methodType;
    }

    /**
     * The calendar method the conversion is made for.
     */
    int getMethodType()
    {
        return methodType;
    }

    /**
     * The calendar item: its id is the appointment's server id (none for an appointment not saved yet).
     */
    CalendarItemType convert()
    {
        CalendarItemType item = new CalendarItemType();
        String uri = appointment.getObjectIdentifier().getEWSId();
        // A null or empty server id leaves the item id unset.
        if (!com.aspose.email.internal.numerics.StringHelper.isNullOrEmpty(uri))
            item.setItemId(ItemIdHelper.createItemId(uri));
        return item;
    }
}
