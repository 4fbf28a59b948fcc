package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 * Clears a calendar: deletes all its events (Calendar API: POST calendars/{calendarId}/clear).
 */
class ClearCalendarRequest extends GmailMessageReader {

    public ClearCalendarRequest(IBaseGmailClient client, String calendarId) {
        super(client);

        // {0} is replaced by calendarId, so "primary" gives calendars/primary/clear.
        requestUrl = StringHelper.format("calendars/{0}/clear", new Object[]{calendarId});
        requestMethod = "POST";
    }
}
