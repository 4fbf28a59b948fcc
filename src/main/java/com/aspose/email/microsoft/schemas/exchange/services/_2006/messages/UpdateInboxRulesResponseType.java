/*
 * Response to an inbox-rule update that adds any per-operation errors to the base response fields.
 * The error container is created on first read, so callers can read it without a null check.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfRuleOperationErrorsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationErrorType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateInboxRulesResponse")
public class UpdateInboxRulesResponseType extends BaseResponseMessageType
{
	@XmlElement(name = "RuleOperationErrors")
	protected ArrayOfRuleOperationErrorsType ruleOperationErrors;

	/**
	 * Lazily creates an empty container, so a response with no RuleOperationErrors element still
	 * returns a non-null, empty object here.
	 */
	public ArrayOfRuleOperationErrorsType getRuleOperationErrors()
	{
		if (ruleOperationErrors == null)
			ruleOperationErrors = new ArrayOfRuleOperationErrorsType();
		return this.ruleOperationErrors;
	}

	public void setRuleOperationErrors(ArrayOfRuleOperationErrorsType value)
	{
		this.ruleOperationErrors = value;
	}
}
