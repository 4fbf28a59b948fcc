/*
 * Fetches one calendar's metadata by id. The constructor formats the request URL with calendarId,
 * and parseStream lets CalendarReader build the ExtendedCalendar. getCalendar returns that
 * calendar, or null until a response has been parsed.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.StreamReader;

class GetCalendarRequest extends GmailMessageReader {

  private ExtendedCalendar calendar;

  public GetCalendarRequest(IBaseGmailClient client, String calendarId) {
    super(client);

    requestUrl = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{calendarId});
    requestMethod = MessageDecoder.decode(new byte[]{});
  }

  @Override
  protected void parseStream(StreamReader stream, TextBuilder sb) {
    // The one-element array acts as an out parameter, so the reader can replace the field's value.
    ExtendedCalendar calendarArray[] = { calendar };
    new CalendarReader().readExtendedCalendar(stream, calendarArray);
    calendar = calendarArray[0];
  }

  public final ExtendedCalendar getCalendar() {
    return calendar;
  }
}
