/*
 * Appointment request whose constructor builds the URL from the user id and the appointment's
 * unique id, sets the method and stores the appointment.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class UpdateAppointmentRequest extends AppointmentRequest{

    public UpdateAppointmentRequest(IBaseGmailClient client, String userId, Appointment appointment)
    {
        super(client);
        // Only the part of the unique id before the first '@' goes into the URL; for "abc@host"
        // that is "abc".
        requestUrl = StringHelper.format(MessageDecoder.decode(new byte[]{ }), new Object[]{ userId, StringHelper.split(appointment.getUniqueId(), '@')[0] });
        requestMethod = MessageDecoder.decode(new byte[]{ });
        this.appointment = appointment;
    }
	
}
