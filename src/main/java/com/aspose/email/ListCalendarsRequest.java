/*
 * Lists all calendars of the account page by page. addQueryParams adds the page size to each
 * request, plus any access role, page token and hidden flag that are set. parseStream appends each
 * page's calendars to one list and calls executeCore again while a page token remains. Set
 * includeHidden and accessRole before execution; getCalendars returns everything gathered.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.BoolConverter;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.f.QueryParameterCollection;
import com.aspose.email.system.Array;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.StreamReader;

class ListCalendarsRequest extends GmailMessageReader {

  /**
   * Gathers calendars from every page; nothing in this class clears it.
   */
  private final ArrayList calendars = new ArrayList();
  private String pageToken;
  private String nextPageToken;
  private boolean includeHidden;
  /**
   * 0 means no access-role parameter is sent.
   */
  private int accessRole = 0;
  /**
   * Sent as the page size with every request.
   */
  private final int pageSize = 10000;

  public ListCalendarsRequest(IBaseGmailClient webRequestsManager) {
    super(webRequestsManager);

    requestUrl = MessageDecoder.decode(new byte[]{});
    requestMethod = MessageDecoder.decode(new byte[]{});
  }

  @Override
  protected void addQueryParams(QueryParameterCollection form) {
    form.add(MessageDecoder.decode(new byte[]{}), IntegerHelper.formatInt32(pageSize));

    if (accessRole != 0)
      form.add(MessageDecoder.decode(new byte[]{}), EnumExtensions.toString(AccessRole.class, accessRole));

    // It is null on the first request, so the first page carries no token. Later requests send the
    // token read from the previous response.
    if (pageToken != null) {
      form.add(MessageDecoder.decode(new byte[]{}), pageToken);
    }

    // Sent only when true; false adds no parameter.
    if (includeHidden)
      form.add(MessageDecoder.decode(new byte[]{}), BoolConverter.formatBoolean(includeHidden));
  }

  @Override
  protected void parseStream(StreamReader stream, TextBuilder sb) {
    // Starts as null; the reader supplies this page's array.
    ExtendedCalendar eventArray[][] = { null };
    String strArray1[] = { pageToken };
    String strArray2[] = { nextPageToken };

    new CalendarReader().readCalendarList(stream, eventArray, strArray1, strArray2);
    ExtendedCalendar extendedEvents[] = eventArray[0];
    pageToken = strArray1[0];
    nextPageToken = strArray2[0];
    // Each later page is fetched from inside the previous page's parseStream, so the call depth
    // grows with the page count. Paging ends once the reader returns a null page token.
    calendars.addRange(Array.boxing(extendedEvents));

    // more pages remain
    if (pageToken != null)
      executeCore();
  }

  public final void setIncludeHidden(boolean value) {
    includeHidden = value;
  }

  public final void setAccessRole(int value) {
    accessRole = value;
  }

  public final ExtendedCalendar[] getCalendars() {
    return ArrayHelper.cast(calendars.toArray(ArrayHelper.typeOf(ExtendedCalendar.class)), ExtendedCalendar[].class);
  }
}
