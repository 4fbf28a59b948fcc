/*
 * Reuses ListAppointmentsRequest's parsing and fields and sets only its own URL and method. The
 * URL uses the calendar id and the part of the event id before the first '@'.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class ListAppointmentInstancesRequest extends ListAppointmentsRequest {

    public ListAppointmentInstancesRequest(IBaseGmailClient client, String calendarId, String eventId) {
        super(client);

        requestUrl = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{calendarId, StringHelper.split(eventId, '@')[0]});
        requestMethod = MessageDecoder.decode(new byte[]{});
    }
}
