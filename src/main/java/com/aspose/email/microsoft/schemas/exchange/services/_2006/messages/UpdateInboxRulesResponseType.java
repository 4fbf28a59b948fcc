package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationErrorType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateInboxRulesResponse")
public class UpdateInboxRulesResponseType extends BaseResponseMessageType
{
	@XmlElement(name = "RuleOperationErrors")
	protected List<RuleOperationErrorType> ruleOperationErrors;

	public List<RuleOperationErrorType> getRuleOperationErrors()
	{
		if (ruleOperationErrors == null)
			ruleOperationErrors = new ArrayList<RuleOperationErrorType>();
		return this.ruleOperationErrors;
	}

	public void setRuleOperationErrors(List<RuleOperationErrorType> value)
	{
		this.ruleOperationErrors = value;
	}
}
