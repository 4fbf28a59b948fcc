/*
 * Holds one failed rule operation for XML binding: an operation index kept as text and a wrapper
 * of validation errors. JAXB fills the fields directly, not through these accessors.
 */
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
	protected ArrayOfRuleValidationErrorsType validationErrors;

	public String getOperationIndex()
	{
		return operationIndex;
	}

	public void setOperationIndex(String value)
	{
		this.operationIndex = value;
	}

	public ArrayOfRuleValidationErrorsType getValidationErrors()
	{
		// Creates an empty wrapper on first read, so this getter never returns null. Setting null
		// makes the next read start a fresh one.
		if (validationErrors == null)
			validationErrors = new ArrayOfRuleValidationErrorsType();
		return this.validationErrors;
	}

	public void setValidationErrors(ArrayOfRuleValidationErrorsType value)
	{
		this.validationErrors = value;
	}
}
