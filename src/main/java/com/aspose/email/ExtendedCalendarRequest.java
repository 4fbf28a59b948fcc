/*
 * Sends a new extended calendar and keeps the calendar parsed from the response.
 * CalendarTextWriter2 writes the body in the default encoding, and CalendarReader rebuilds
 * calendar from the reply. createDefaultEvents, kept in enabled2, decides whether a query
 * parameter is added.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.BooleanHelper;
import com.aspose.email.internal.f.QueryParameterCollection;
import com.aspose.email.system.io.StreamReader;

class ExtendedCalendarRequest extends GmailMessageReader {
    ExtendedCalendarRequest(IBaseGmailClient oauth) {
        super(oauth);
    }

    public ExtendedCalendarRequest(IBaseGmailClient oauth, ExtendedCalendar calendar, boolean createDefaultEvents) {
        super(oauth);
        this.url = zbit.a(new byte[]{});
        this.httpMethod = zbit.a(new byte[]{});
        this.newCalendar = calendar;
        this.enabled2 = createDefaultEvents;
    }

    @Override
    protected byte[] getRequestBody() {
        String calendarString = new CalendarTextWriter2().serializeExtendedCalendar(this.newCalendar);
        return EncodingProvider.getDefault().getBytes(calendarString);
    }

    @Override
    protected void parseStream(StreamReader reader, TextBuilder errorString) {
        // The one-element array is an out parameter for readExtendedCalendar, and its final
        // content becomes calendar.
        ExtendedCalendar[] ref = new ExtendedCalendar[]{this.calendar};
        CalendarReader reader1 = new CalendarReader();
        reader1.readExtendedCalendar(reader, ref);
        this.calendar = ref[0];
    }

    @Override
    protected void addQueryParams(QueryParameterCollection queryParams) {
        // The parameter is added only when enabled2 is true, so false sends no parameter rather
        // than a false value.
        if (this.enabled2) {
            queryParams.add(zbit.a(new byte[]{}),
                    BooleanHelper.toString(this.enabled2));
        }
    }

    protected ExtendedCalendar calendar;
    protected ExtendedCalendar newCalendar;
    protected boolean enabled2;

    public final ExtendedCalendar getCalendar() {
        return calendar;
    }
}
