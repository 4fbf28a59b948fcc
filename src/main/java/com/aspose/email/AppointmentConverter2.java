package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemType;

/**
 * Converts an appointment to its EWS calendar item: the item id (the appointment's unique id,
 * which holds the item's URI once the appointment is on the server), its summary and its description.
 */
class AppointmentConverter2
{
	private final Appointment appointment;

	// the appointment's sensitivity (an AppointmentSensitivity value)
	private final int sensitivity;

	AppointmentConverter2(Appointment appointment, int sensitivity)
	{
		if (appointment == null)
			throw new AsposeArgumentNullException("appointment");
		this.appointment = appointment;
		this.sensitivity = sensitivity;
	}

	final int getSensitivity()
	{
		return sensitivity;
	}

	CalendarItemType convert()
	{
		CalendarItemType item = new CalendarItemType();
		if (!StringHelper.isNullOrEmpty(appointment.getUniqueId()))
			item.setItemId(ItemIdHelper.createItemId(appointment.getUniqueId()));
		item.setSubject(appointment.getSummary());
		if (appointment.getDescription() != null)
		{
			BodyType body = new BodyType();
			body.setBodyType(appointment.isDescriptionHtml() ? BodyTypeType.HTML : BodyTypeType.TEXT);
			body.setValue(appointment.getDescription());
			item.setBody(body);
		}
		return item;
	}
}
