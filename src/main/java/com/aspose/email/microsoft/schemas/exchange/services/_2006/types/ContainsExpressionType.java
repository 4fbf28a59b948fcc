package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
	@XmlElement(name = "Item")
	protected ItemType item;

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

	public ItemType getItem()
	{
		return item;
	}

	public void setItem(ItemType value)
	{
		this.item = value;
	}
}
