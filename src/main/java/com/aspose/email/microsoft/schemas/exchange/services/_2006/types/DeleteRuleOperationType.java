/*
 * One rule-operation variant that names the rule to remove by its id string; JAXB binds the field
 * directly, and it stays null until set.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteRuleOperation")
public class DeleteRuleOperationType extends RuleOperationType
{
	@XmlElement(name = "RuleId")
	protected String ruleId;

	public String getRuleId()
	{
		return ruleId;
	}

	public void setRuleId(String value)
	{
		this.ruleId = value;
	}
}
