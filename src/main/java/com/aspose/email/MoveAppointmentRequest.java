package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.StreamReader;

/**
 * Moves an event to another calendar (Calendar API: POST
 * calendars/{calendarId}/events/{eventId}/move?destination={destinationCalendarId}); the answer is
 * the moved event.
 */
class MoveAppointmentRequest extends GmailMessageReader {

    private Appointment appointment;

    public MoveAppointmentRequest(IBaseGmailClient client, String sourceCalendarId, String destinationCalendarId,
                                  String appointmentId, Boolean sendNotifications) {
        super(client);

        // only the part of the event id before '@' is used
        String url = StringHelper.format("calendars/{0}/events/{1}/move?destination={2}",
                new Object[]{sourceCalendarId, StringHelper.split(appointmentId, '@')[0], UrlEncoding.encode(destinationCalendarId)});
        // With null, the parameter is left out, so the server default applies.
        if (sendNotifications != null) {
            url = StringHelper.concat(url, "&sendNotifications=", sendNotifications.booleanValue() ? "true" : "false");
        }

        requestUrl = url;
        requestMethod = "POST";
    }

    @Override
    protected void parseStream(StreamReader stream, TextBuilder sb) {
        // The one-element array carries the current event in and the parsed event back out.
        Appointment eventArray[] = { appointment };
        new CalendarEventReader().readAppointment(stream, eventArray);
        appointment = eventArray[0];
    }

    /**
     * Gets the moved event.
     */
    public final Appointment getResult() {
        return this.appointment;
    }
}
