/*
 * Holds the inputs of a GetMessageTrackingReportRequest: a scope, a recipient filter address, a
 * diagnostics level, the id of the report to fetch, a report template and a flag for queue events.
 * Every accessor is a plain pass-through, so nothing checks that the strings hold values the
 * service accepts. Reference fields that stay null are left out of the XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageTrackingReportTemplateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetMessageTrackingReportRequest")
public class GetMessageTrackingReportRequestType
{
	/**
	 * Scope and DiagnosticsLevel are free strings here, so any text is written as given.
	 */
	@XmlElement(name = "Scope")
	protected String scope;
	@XmlElement(name = "RecipientFilter")
	protected EmailAddressType recipientFilter;
	@XmlElement(name = "DiagnosticsLevel")
	protected String diagnosticsLevel;
	@XmlElement(name = "MessageTrackingReportId")
	protected String messageTrackingReportId;
	@XmlElement(name = "ReportTemplate")
	protected MessageTrackingReportTemplateType reportTemplate;
	/**
	 * A primitive boolean can't be null, so ReturnQueueEvents is always written, as false unless
	 * the setter was called with true.
	 */
	@XmlElement(name = "ReturnQueueEvents")
	protected boolean returnQueueEvents;

	public String getScope()
	{
		return scope;
	}

	public void setScope(String value)
	{
		this.scope = value;
	}

	public EmailAddressType getRecipientFilter()
	{
		return recipientFilter;
	}

	public void setRecipientFilter(EmailAddressType value)
	{
		this.recipientFilter = value;
	}

	public String getDiagnosticsLevel()
	{
		return diagnosticsLevel;
	}

	public void setDiagnosticsLevel(String value)
	{
		this.diagnosticsLevel = value;
	}

	public String getMessageTrackingReportId()
	{
		return messageTrackingReportId;
	}

	public void setMessageTrackingReportId(String value)
	{
		this.messageTrackingReportId = value;
	}

	public MessageTrackingReportTemplateType getReportTemplate()
	{
		return reportTemplate;
	}

	public void setReportTemplate(MessageTrackingReportTemplateType value)
	{
		this.reportTemplate = value;
	}

	/**
	 * Uses the is-prefix read accessor for the boolean. JAXB binds the field itself, so the
	 * accessor name does not affect the XML.
	 */
	public boolean isReturnQueueEvents()
	{
		return returnQueueEvents;
	}

	public void setReturnQueueEvents(boolean value)
	{
		this.returnQueueEvents = value;
	}
}
