/*
 * A response message for FindMessageTrackingReport that adds a MessageTrackingSearchResults
 * element, of a type from this package, to what ResponseMessageType carries. The getter returns
 * null until a value is set or read from XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindMessageTrackingReportResponseMessage")
public class FindMessageTrackingReportResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "MessageTrackingSearchResults")
	protected MessageTrackingSearchResultsType messageTrackingSearchResults;

	public MessageTrackingSearchResultsType getMessageTrackingSearchResults()
	{
		return messageTrackingSearchResults;
	}

	public void setMessageTrackingSearchResults(MessageTrackingSearchResultsType value)
	{
		this.messageTrackingSearchResults = value;
	}
}
