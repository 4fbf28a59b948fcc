/*
 * Extends ResponseMessageType with one MessageTrackingReport element. The field is bound directly
 * by JAXB, and the getter and setter just read and replace the stored report object.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageTrackingReportType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMessageTrackingReportResponseMessage")
public class GetMessageTrackingReportResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "MessageTrackingReport")
	protected MessageTrackingReportType messageTrackingReport;

	public MessageTrackingReportType getMessageTrackingReport()
	{
		return messageTrackingReport;
	}

	public void setMessageTrackingReport(MessageTrackingReportType value)
	{
		this.messageTrackingReport = value;
	}
}
