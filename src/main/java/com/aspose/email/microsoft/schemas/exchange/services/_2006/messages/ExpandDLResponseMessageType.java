/*
 * A response message for ExpandDL that extends ResponseMessageType with one DLExpansion element,
 * held as an ArrayOfDLExpansionType. The getter returns the stored reference, which stays null
 * until it is set or unmarshalled.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfDLExpansionType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExpandDLResponseMessage")
public class ExpandDLResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "DLExpansion")
	protected ArrayOfDLExpansionType dLExpansion;

	public ArrayOfDLExpansionType getDLExpansion()
	{
		return dLExpansion;
	}

	public void setDLExpansion(ArrayOfDLExpansionType value)
	{
		this.dLExpansion = value;
	}
}
