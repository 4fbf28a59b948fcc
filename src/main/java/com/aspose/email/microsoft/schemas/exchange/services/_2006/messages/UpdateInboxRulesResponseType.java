package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateInboxRulesResponse")
public class UpdateInboxRulesResponseType
{
	@XmlElement(name = "RuleOperationErrors")
	protected Boolean ruleOperationErrors;

	public Boolean getRuleOperationErrors()
	{
		return ruleOperationErrors;
	}

	public void setRuleOperationErrors(Boolean value)
	{
		this.ruleOperationErrors = value;
	}
}
