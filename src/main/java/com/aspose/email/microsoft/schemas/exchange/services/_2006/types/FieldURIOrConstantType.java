/*
 * Holds two ConstantValueType children, Constant and Item, each an independent nullable field with
 * plain accessors.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FieldURIOrConstant")
public class FieldURIOrConstantType
{
	@XmlElement(name = "Constant")
	protected ConstantValueType constant;
	/**
	 * Same type as constant but mapped to an element named Item; the two fields are not kept in
	 * step.
	 */
	@XmlElement(name = "Item")
	protected ConstantValueType item;

	public ConstantValueType getConstant()
	{
		return constant;
	}

	public void setConstant(ConstantValueType value)
	{
		this.constant = value;
	}

	public ConstantValueType getItem()
	{
		return item;
	}

	public void setItem(ConstantValueType value)
	{
		this.item = value;
	}
}
