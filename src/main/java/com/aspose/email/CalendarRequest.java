/*
 * Sends a new calendar and keeps the calendar that the response describes. CalendarTextWriter2
 * serializes newCalendar into the body in the default encoding. CalendarReader fills calendar from
 * the reply, and getCalendar returns it.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.StreamReader;

class CalendarRequest extends GmailMessageReader {
    CalendarRequest(IBaseGmailClient oauth) {
        super(oauth);
    }

    public CalendarRequest(IBaseGmailClient oauth, Calendar calendar) {
        super(oauth);
        this.url = zbit.a(new byte[]{});
        this.httpMethod = zbit.a(new byte[]{});
        this.newCalendar = calendar;
    }

    @Override
    protected byte[] getRequestBody() {
        String calendarString = new CalendarTextWriter2().serializeCalendar(this.newCalendar);
        return EncodingProvider.getDefault().getBytes(calendarString);
    }

    @Override
    protected void parseStream(StreamReader reader, TextBuilder errorString) {
        // readCalendar receives a one-element array as an out parameter; whatever it leaves in
        // ref[0], including null, becomes calendar.
        Calendar[] ref = new Calendar[]{this.calendar};
        CalendarReader reader1 = new CalendarReader();
        reader1.readCalendar(reader, ref);
        this.calendar = ref[0];
    }

    protected Calendar calendar;
    protected Calendar newCalendar;

    public final Calendar getCalendar() {
        return calendar;
    }
}
