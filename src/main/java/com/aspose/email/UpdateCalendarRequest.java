/*
 * Calendar request whose constructor sets a fixed URL and request method and stores the new
 * calendar.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class UpdateCalendarRequest extends CalendarRequest
{

    public UpdateCalendarRequest(IBaseGmailClient client, Calendar newCalendar)
    {
        super(client);
        requestUrl = StringHelper.concat(new String[]{ });
        requestMethod = MessageDecoder.decode(new byte[]{ });
        this.newCalendar = newCalendar;
    }

}
