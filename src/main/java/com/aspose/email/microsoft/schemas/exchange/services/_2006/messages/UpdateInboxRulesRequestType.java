package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateInboxRulesRequest")
public class UpdateInboxRulesRequestType
{
	@XmlElement(name = "MailboxSmtpAddress")
	protected String mailboxSmtpAddress;
	@XmlElement(name = "Operations")
	protected RuleOperationType[] operations;
	@XmlElement(name = "RemoveOutlookRuleBlob")
	protected boolean removeOutlookRuleBlob;

	public String getMailboxSmtpAddress()
	{
		return mailboxSmtpAddress;
	}

	public void setMailboxSmtpAddress(String value)
	{
		this.mailboxSmtpAddress = value;
	}

	public RuleOperationType[] getOperations()
	{
		return operations;
	}

	public void setOperations(RuleOperationType[] value)
	{
		this.operations = value;
	}

	public boolean getRemoveOutlookRuleBlob()
	{
		return removeOutlookRuleBlob;
	}

	public void setRemoveOutlookRuleBlob(boolean value)
	{
		this.removeOutlookRuleBlob = value;
	}
}
