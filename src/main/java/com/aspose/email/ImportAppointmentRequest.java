/*
 * Sends an appointment to a calendar and reads back the stored one: the request body is the source
 * appointment written as text in the default encoding, and the reply stream is parsed into the
 * appointment returned by getAppointment, which stays null until a reply has been parsed.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.io.StreamReader;

class ImportAppointmentRequest extends GmailMessageReader {
    protected Appointment appointment;
    protected Appointment sourceAppointment;

    protected ImportAppointmentRequest(IBaseGmailClient client) {
        super(client);
    }

    public ImportAppointmentRequest(IBaseGmailClient client, String calname, Appointment appointment) {
        super(client);
        this.requestUrl = StringExtensions.format(MessageDecoder.decode(new byte[] {}), new Object[] { calname });
        this.requestMethod = MessageDecoder.decode(new byte[] {});
        this.sourceAppointment = appointment;
    }

    @Override
    protected byte[] getRequestBody() {
        String res = new AddressWriter().toText(sourceAppointment);
        return EncodingProvider.getDefault().getBytes(res);
    }

    @Override
    protected void parseStream(StreamReader sr, TextBuilder sb) {
        // The reader takes a one-element array as its output slot, so the parsed appointment is
        // copied back from it afterwards.
        Appointment[] tempRef_apt = new Appointment[] { appointment };
        new CalendarEventReader().readAppointment(sr, tempRef_apt);
        appointment = tempRef_apt[0];
    }

    public final Appointment getAppointment() {
        return appointment;
    }

}
