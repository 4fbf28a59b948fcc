package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RulePredicateSizeRange")
public class RulePredicateSizeRangeType
{
	@XmlElement(name = "MaximumSize")
	protected String maximumSize;
	@XmlElement(name = "MinimumSize")
	protected String minimumSize;
	@XmlTransient
	protected boolean maximumSizeSpecified;
	@XmlTransient
	protected boolean minimumSizeSpecified;

	public String getMaximumSize()
	{
		return maximumSize;
	}

	public void setMaximumSize(String value)
	{
		this.maximumSize = value;
		this.maximumSizeSpecified = true;
	}

	public String getMinimumSize()
	{
		return minimumSize;
	}

	public void setMinimumSize(String value)
	{
		this.minimumSize = value;
		this.minimumSizeSpecified = true;
	}

	public boolean isMaximumSizeSpecified()
	{
		return maximumSizeSpecified;
	}

	public boolean getMaximumSizeSpecified()
	{
		return maximumSizeSpecified;
	}

	public void setMaximumSizeSpecified(boolean value)
	{
		this.maximumSizeSpecified = value;
	}

	public boolean isMinimumSizeSpecified()
	{
		return minimumSizeSpecified;
	}

	public boolean getMinimumSizeSpecified()
	{
		return minimumSizeSpecified;
	}

	public void setMinimumSizeSpecified(boolean value)
	{
		this.minimumSizeSpecified = value;
	}
}
