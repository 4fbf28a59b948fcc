package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleOperationError")
public class RuleOperationErrorType
{
	@XmlElement(name = "OperationIndex")
	protected String operationIndex;
	@XmlElement(name = "ValidationErrors")
	protected Boolean validationErrors;

	public String getOperationIndex()
	{
		return operationIndex;
	}

	public void setOperationIndex(String value)
	{
		this.operationIndex = value;
	}

	public Boolean getValidationErrors()
	{
		return validationErrors;
	}

	public void setValidationErrors(Boolean value)
	{
		this.validationErrors = value;
	}
}
