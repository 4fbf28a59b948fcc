/*
 * Extends the base response with the list of inbox rules that JAXB reads from or writes to an
 * InboxRules wrapper. The getter creates the list on first call and hands out the live list. The
 * setter swaps in the caller's list as is.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetInboxRulesResponse")
public class GetInboxRulesResponseType extends BaseResponseMessageType
{
	/**
	 * Each rule is a Rule child of the InboxRules wrapper, placed in the types namespace rather
	 * than this message namespace. A null list omits the wrapper, while an empty list still writes
	 * an empty InboxRules element.
	 */
	@XmlElementWrapper(name = "InboxRules")
	@XmlElement(name = "Rule", namespace = "http://schemas.microsoft.com/exchange/services/2006/types")
	protected List<RuleType> inboxRules;

	/**
	 * Lazily creates an empty list so callers can add rules to the returned list and have them
	 * marshalled.
	 */
	public List<RuleType> getInboxRules()
	{
		if (inboxRules == null)
			inboxRules = new ArrayList<RuleType>();
		return this.inboxRules;
	}

	public void setInboxRules(List<RuleType> value)
	{
		this.inboxRules = value;
	}
}
