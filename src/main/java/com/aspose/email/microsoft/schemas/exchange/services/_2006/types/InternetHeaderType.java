/*
 * Holds one internet message header as a name and value pair, each bound to its own child element
 * and null when missing.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InternetHeader")
public class InternetHeaderType
{
	@XmlElement(name = "HeaderName")
	protected String headerName;
	@XmlElement(name = "Value")
	protected String value;

	public String getHeaderName()
	{
		return headerName;
	}

	public void setHeaderName(String value)
	{
		this.headerName = value;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
