/*
 * Request for updating inbox rules, carrying the mailbox SMTP address, a list of rule operations
 * and a flag bound to RemoveOutlookRuleBlob. The operations list is created lazily on first read.
 * It can be filled from an array, which is copied with nulls dropped, or from a list, which is
 * kept by reference.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationType;
import java.util.ArrayList;
import java.util.List;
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
	protected List<RuleOperationType> operations;
	/**
	 * A primitive cannot be null, so JAXB always writes this element, with false unless it is set.
	 */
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

	public List<RuleOperationType> getOperations()
	{
		if (operations == null)
			operations = new ArrayList<RuleOperationType>();
		return this.operations;
	}

	/**
	 * Starts a new list each time, so a null array results in an empty list; for [op1, null, op2]
	 * the list holds op1 and op2.
	 */
	public void setOperations(RuleOperationType[] value)
	{
		this.operations = new ArrayList<RuleOperationType>();
		if (value != null)
		{
			for (RuleOperationType v : value)
				if (v != null)
					this.operations.add(v);
		}
	}

	/**
	 * Keeps the given list itself, and null is replaced by an empty list on the next getOperations
	 * call.
	 */
	public void setOperations(List<RuleOperationType> value)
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

	/**
	 * Never null, because getOperations creates the list first; the array returned is separate
	 * from the list.
	 */
	public RuleOperationType[] getOperationsArray()
	{
		return getOperations().toArray(new RuleOperationType[0]);
	}
}
