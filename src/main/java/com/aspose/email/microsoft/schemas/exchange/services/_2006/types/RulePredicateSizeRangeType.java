/*
 * Binds optional maximum and minimum sizes to XML as nullable Integer values, each with a
 * transient flag set by its value setter. Passing null still marks that bound as specified,
 * because the setter raises the flag whatever the value.
 */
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
	protected Integer maximumSize;
	@XmlElement(name = "MinimumSize")
	protected Integer minimumSize;
	/**
	 * Transient, so these flags never travel through XML, and unmarshalling leaves them false.
	 */
	@XmlTransient
	protected boolean maximumSizeSpecified;
	@XmlTransient
	protected boolean minimumSizeSpecified;

	public Integer getMaximumSize()
	{
		return maximumSize;
	}

	public void setMaximumSize(Integer value)
	{
		this.maximumSize = value;
		this.maximumSizeSpecified = true;
	}

	public Integer getMinimumSize()
	{
		return minimumSize;
	}

	public void setMinimumSize(Integer value)
	{
		this.minimumSize = value;
		this.minimumSizeSpecified = true;
	}

	/**
	 * The is and get forms return the same flag.
	 */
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

	/**
	 * Clearing this flag leaves minimumSize as it was.
	 */
	public void setMinimumSizeSpecified(boolean value)
	{
		this.minimumSizeSpecified = value;
	}
}
