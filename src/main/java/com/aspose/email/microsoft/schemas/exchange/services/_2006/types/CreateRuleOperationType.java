/*
 * One rule-operation variant that carries a complete rule to create; JAXB binds the single rule
 * field directly, and it stays null until set.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateRuleOperation")
public class CreateRuleOperationType extends RuleOperationType
{
	@XmlElement(name = "Rule")
	protected RuleType rule;

	public RuleType getRule()
	{
		return rule;
	}

	public void setRule(RuleType value)
	{
		this.rule = value;
	}
}
