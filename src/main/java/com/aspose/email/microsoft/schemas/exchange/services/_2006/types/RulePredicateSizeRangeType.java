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
	protected int maximumSize;
	@XmlElement(name = "MinimumSize")
	protected int minimumSize;
	@XmlTransient
	protected boolean maximumSizeSpecified;
	@XmlTransient
	protected boolean minimumSizeSpecified;

	public int getMaximumSize()
	{
		return maximumSize;
	}

	public void setMaximumSize(int value)
	{
		this.maximumSize = value;
		this.maximumSizeSpecified = true;
	}

	public int getMinimumSize()
	{
		return minimumSize;
	}

	public void setMinimumSize(int value)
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
