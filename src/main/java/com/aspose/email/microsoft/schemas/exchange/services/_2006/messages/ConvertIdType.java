package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdBaseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IdFormatType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertId")
public class ConvertIdType
{
	@XmlElement(name = "DestinationFormat")
	protected IdFormatType destinationFormat;
	@XmlElement(name = "SourceIds")
	protected AlternateIdBaseType[] sourceIds;

	public IdFormatType getDestinationFormat()
	{
		return destinationFormat;
	}

	public void setDestinationFormat(IdFormatType value)
	{
		this.destinationFormat = value;
	}

	public AlternateIdBaseType[] getSourceIds()
	{
		return sourceIds;
	}

	public void setSourceIds(AlternateIdBaseType[] value)
	{
		this.sourceIds = value;
	}
}
