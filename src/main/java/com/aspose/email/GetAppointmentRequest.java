/*
 * Fetches one calendar event. The constructor builds the request URL from the calendar id and the
 * event id, and parseStream passes the response to CalendarEventReader. getAppointment returns the
 * parsed appointment, or null before any response has been parsed.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.StreamReader;

class GetAppointmentRequest extends GmailMessageReader {

    private Appointment appointment;

    public GetAppointmentRequest(IBaseGmailClient client, String calendarId, String eventId) {
        super(client);

        // only the part of the event id before '@' is used
        requestUrl = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{calendarId, StringHelper.split(eventId, '@')[0]});
        requestMethod = MessageDecoder.decode(new byte[]{});
    }

    @Override
    protected void parseStream(StreamReader stream, TextBuilder sb) {
        // The one-element array acts as an out parameter, so readAppointment can replace the
        // appointment.
        Appointment eventArray[] = { appointment };
        new CalendarEventReader().readAppointment(stream, eventArray);
        appointment = eventArray[0];
    }

    public final Appointment getAppointment() {
        return this.appointment;
    }
}
