/*
 * Extended-calendar request whose constructor sets a fixed URL and request method, stores the new
 * calendar and keeps the enable flag in enabled2.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class UpdateExtendedCalendarRequest extends ExtendedCalendarRequest
{

    public UpdateExtendedCalendarRequest(IBaseGmailClient client, ExtendedCalendar newCalendar, boolean enableCalendar)
    {
        super(client);
        requestUrl = StringHelper.concat(new String[]{ });
        requestMethod = MessageDecoder.decode(new byte[]{ });
        this.newCalendar = newCalendar;
        this.enabled2 = enableCalendar;
    }
}
