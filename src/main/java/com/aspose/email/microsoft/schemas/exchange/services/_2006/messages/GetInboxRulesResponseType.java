package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetInboxRulesResponse")
public class GetInboxRulesResponseType extends BaseResponseMessageType
{
	@XmlAnyElement(lax = true)
	protected List<Object> inboxRules;

	public List<Object> getInboxRules()
	{
		if (inboxRules == null)
			inboxRules = new ArrayList<Object>();
		return this.inboxRules;
	}

	public void setInboxRules(List<Object> value)
	{
		this.inboxRules = value;
	}
}
