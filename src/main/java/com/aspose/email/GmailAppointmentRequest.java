package com.aspose.email;

import com.aspose.email.internal.forms.FormWriter;
import com.aspose.email.internal.numerics.BoolConverter;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.StreamReader;

/** 
 This class represents task to get appointment object.
*/
class GmailAppointmentRequest extends GmailMessageReader
{		
	/**
	Constructor for GmailAppointmentRequest.

	@param client to be used for connection.
	@param resourceId identifier placed into the request address.
	@param messageId identifier sent with the request.
	@param email address whose local part is placed into the request address.
	@param attending optional attending flag sent with the request.
	*/
	public GmailAppointmentRequest(IBaseGmailClient client, String resourceId, String messageId, String email, Boolean attending)
	{
	    super(client);
		requestUri = StringHelper.format(StringDecoder.decode(new byte[] {}),
	new Object[] {resourceId, StringHelper.split(email,(char)0x40)[(byte)0x00]});				
		requestMethod = StringDecoder.decode(new byte[] {});
		this.messageId = messageId;
		this.flagValue = attending;
	}

	@Override()
	protected void writeParameters(FormWriter writer) 
	{
		writer.writeField(StringDecoder.decode(new byte[] {}), this.messageId);
		if(this.flagValue != null)
		{
			writer.writeField(StringDecoder.decode(new byte[] {})
			, BoolConverter.toBooleanString(this.flagValue.booleanValue()));
		}
	}

	@Override
	protected void parseStream(StreamReader sr, TextBuilder tb)
	{
        Appointment[] appointmentHolder = {appointment};
        new CalendarEventReader().readAppointment(sr, appointmentHolder);
        appointment = appointmentHolder[0];
	}

	public final Appointment getAppointment()
	{
		return appointment;

	}

	protected Appointment appointment;
	protected String messageId;
	private final Boolean flagValue;
}
