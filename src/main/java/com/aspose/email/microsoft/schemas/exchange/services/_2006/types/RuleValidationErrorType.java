/*
 * Binds one rule validation error to XML as four text elements: an error code, a message, the URI
 * of the field at fault and that field's value. Each is stored and returned as given, with no
 * checks. A null one is left out when marshalled.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleValidationError")
public class RuleValidationErrorType
{
	@XmlElement(name = "ErrorCode")
	protected String errorCode;
	@XmlElement(name = "ErrorMessage")
	protected String errorMessage;
	/**
	 * Kept as a plain String and never parsed as a URI here.
	 */
	@XmlElement(name = "FieldURI")
	protected String fieldURI;
	@XmlElement(name = "FieldValue")
	protected String fieldValue;

	public String getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(String value)
	{
		this.errorCode = value;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public void setErrorMessage(String value)
	{
		this.errorMessage = value;
	}

	public String getFieldURI()
	{
		return fieldURI;
	}

	public void setFieldURI(String value)
	{
		this.fieldURI = value;
	}

	public String getFieldValue()
	{
		return fieldValue;
	}

	public void setFieldValue(String value)
	{
		this.fieldValue = value;
	}
}
