/*
 * Holds one containment search condition: a property path, a constant to look for, and two enum
 * settings for how the match is made. JAXB binds the four fields directly and the class adds no
 * checks. Any field may stay null, so callers must set the ones the request needs.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContainsExpression")
public class ContainsExpressionType extends SearchExpressionType
{
	@XmlElement(name = "Constant")
	protected ConstantValueType constant;
	@XmlElement(name = "ContainmentComparison")
	protected ContainmentComparisonType containmentComparison;
	@XmlElement(name = "ContainmentMode")
	protected ContainmentModeType containmentMode;
	/**
	 * The element name travels with the wrapping JAXBElement rather than being fixed here. Any
	 * element that the JAXB context maps to a path subtype can therefore fill this slot.
	 */
	@XmlElementRef(name = "Path", namespace = "http://schemas.microsoft.com/exchange/services/2006/types", type = JAXBElement.class)
	protected JAXBElement<? extends BasePathToElementType> item;

	public ConstantValueType getConstant()
	{
		return constant;
	}

	public void setConstant(ConstantValueType value)
	{
		this.constant = value;
	}

	public ContainmentComparisonType getContainmentComparison()
	{
		return containmentComparison;
	}

	public void setContainmentComparison(ContainmentComparisonType value)
	{
		this.containmentComparison = value;
	}

	public ContainmentModeType getContainmentMode()
	{
		return containmentMode;
	}

	public void setContainmentMode(ContainmentModeType value)
	{
		this.containmentMode = value;
	}

	public JAXBElement<? extends BasePathToElementType> getItem()
	{
		return item;
	}

	public void setItem(JAXBElement<? extends BasePathToElementType> value)
	{
		this.item = value;
	}
}
