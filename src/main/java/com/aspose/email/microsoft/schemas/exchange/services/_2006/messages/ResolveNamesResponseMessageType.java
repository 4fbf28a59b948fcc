/*
 * Extends the common response message with one ResolutionSet element, which stays null and is left
 * out of the XML until a set is given.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResolveNamesResponseMessage")
public class ResolveNamesResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "ResolutionSet")
	protected ResolutionSetType resolutionSet;

	public ResolutionSetType getResolutionSet()
	{
		return resolutionSet;
	}

	public void setResolutionSet(ResolutionSetType value)
	{
		this.resolutionSet = value;
	}
}
