/*
 * Binds one inbox rule to XML: an id and display name, a priority, enabled and status flags, the
 * actions to run, and two predicate sets, one for conditions and one for exceptions. Two transient
 * flags record whether the error and not-supported states were set. Only their own setters change
 * these flags, and unmarshalling leaves them false because JAXB fills fields directly.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rule")
public class RuleType
{
	@XmlElement(name = "Actions")
	protected RuleActionsType actions;
	/**
	 * Conditions and exceptions share RulePredicatesType but are separate objects. A null one is
	 * left out of the XML.
	 */
	@XmlElement(name = "Conditions")
	protected RulePredicatesType conditions;
	@XmlElement(name = "DisplayName")
	protected String displayName;
	@XmlElement(name = "Exceptions")
	protected RulePredicatesType exceptions;
	/**
	 * These primitive flags and priority read false or 0 until set and are never null, so they
	 * always have a value to write.
	 */
	@XmlElement(name = "IsEnabled")
	protected boolean isEnabled;
	@XmlElement(name = "IsInError")
	protected boolean isInError;
	@XmlElement(name = "IsNotSupported")
	protected boolean isNotSupported;
	@XmlElement(name = "Priority")
	protected int priority;
	@XmlElement(name = "RuleId")
	protected String ruleId;
	/**
	 * setIsInError and setIsNotSupported leave these flags as they are; callers set them through
	 * setInErrorSpecified and setNotSupportedSpecified.
	 */
	@XmlTransient
	protected boolean inErrorSpecified;
	@XmlTransient
	protected boolean notSupportedSpecified;

	public RuleActionsType getActions()
	{
		return actions;
	}

	public void setActions(RuleActionsType value)
	{
		this.actions = value;
	}

	/**
	 * Returns the stored object itself, so edits through it change this rule.
	 */
	public RulePredicatesType getConditions()
	{
		return conditions;
	}

	public void setConditions(RulePredicatesType value)
	{
		this.conditions = value;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String value)
	{
		this.displayName = value;
	}

	public RulePredicatesType getExceptions()
	{
		return exceptions;
	}

	public void setExceptions(RulePredicatesType value)
	{
		this.exceptions = value;
	}

	public boolean isIsEnabled()
	{
		return isEnabled;
	}

	public void setIsEnabled(boolean value)
	{
		this.isEnabled = value;
	}

	public boolean isIsInError()
	{
		return isInError;
	}

	public void setIsInError(boolean value)
	{
		this.isInError = value;
	}

	public boolean isIsNotSupported()
	{
		return isNotSupported;
	}

	public void setIsNotSupported(boolean value)
	{
		this.isNotSupported = value;
	}

	public int getPriority()
	{
		return priority;
	}

	/**
	 * Any int is accepted; no range check is made here.
	 */
	public void setPriority(int value)
	{
		this.priority = value;
	}

	public String getRuleId()
	{
		return ruleId;
	}

	public void setRuleId(String value)
	{
		this.ruleId = value;
	}

	public boolean isInErrorSpecified()
	{
		return inErrorSpecified;
	}

	public boolean getInErrorSpecified()
	{
		return inErrorSpecified;
	}

	public void setInErrorSpecified(boolean value)
	{
		this.inErrorSpecified = value;
	}

	public boolean isNotSupportedSpecified()
	{
		return notSupportedSpecified;
	}

	public boolean getNotSupportedSpecified()
	{
		return notSupportedSpecified;
	}

	public void setNotSupportedSpecified(boolean value)
	{
		this.notSupportedSpecified = value;
	}
}
