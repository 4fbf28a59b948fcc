/*
 * Sets up an ImportAppointmentRequest for one calendar: calendarID is formatted into the URL, and
 * the appointment is kept in sourceAppointment for the base class to send.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class AppointmentRequest extends ImportAppointmentRequest {
    protected AppointmentRequest(IBaseGmailClient oauth) {
        super(oauth);
    }

    public AppointmentRequest(IBaseGmailClient oauth, String calendarID, Appointment appointment) {
        super(oauth);
        this.url = StringHelper.format(zbit.a(new byte[]{}), new Object[]{calendarID});
        this.httpMethod = zbit.a(new byte[]{});
        this.sourceAppointment = appointment;
    }
}
