package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExpandDLResponseMessage")
public class ExpandDLResponseMessageType extends ResponseMessageType
{
	@XmlElement(name = "DLExpansion")
	protected List dLExpansion;

	public List getDLExpansion()
	{
		return dLExpansion;
	}

	public void setDLExpansion(List value)
	{
		this.dLExpansion = value;
	}
}
