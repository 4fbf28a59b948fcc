/*
 * Pairs an attendee role with an email address for one mailbox entry. JAXB reads and writes the
 * two fields directly, and each stays null, and is left out of the XML, until it is set.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MailboxData")
public class MailboxData
{
	@XmlElement(name = "AttendeeType")
	protected MeetingAttendeeType attendeeType;
	@XmlElement(name = "Email")
	protected EmailAddress email;

	public MeetingAttendeeType getAttendeeType()
	{
		return attendeeType;
	}

	public void setAttendeeType(MeetingAttendeeType value)
	{
		this.attendeeType = value;
	}

	public EmailAddress getEmail()
	{
		return email;
	}

	public void setEmail(EmailAddress value)
	{
		this.email = value;
	}
}
