/*
 * Lists the appointments of a calendar. The public constructor sets the URL with the escaped
 * calendar id. parseStream passes the stream to CalendarEventReader, which returns the
 * appointments together with the page token values that are stored in the fields.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.StreamReader;

class ListAppointmentsRequest extends GmailMessageReader {

  protected String pageToken;
  protected Appointment[] appointments;

  private String nextPageToken;

  /**
   * This constructor leaves requestUrl and requestMethod for subclasses to set.
   */
  ListAppointmentsRequest(IBaseGmailClient client) {
    super(client);
  }

  public ListAppointmentsRequest(IBaseGmailClient client, String calendarId) {
    super(client);

    // Escaping keeps reserved characters in the calendar id, such as '/', from changing the URL's
    // structure.
    requestUrl = StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{Uri.escapeDataString(calendarId)});
    requestMethod = MessageDecoder.decode(new byte[]{});
  }

  @Override
  protected void parseStream(StreamReader stream, TextBuilder sb) {
    // One-element arrays act as out parameters. The reader may replace each value, and only this
    // response's appointments are kept.
    Appointment eventArray[][] = { appointments };
    String strArray1[] = { pageToken };
    String strArray2[] = { nextPageToken };

    new CalendarEventReader().readAppointments(stream, eventArray, strArray1, strArray2);
    appointments = eventArray[0];
    pageToken = strArray1[0];
    nextPageToken = strArray2[0];
  }

  public final Appointment[] getAppointments() {
    return appointments;
  }
}
