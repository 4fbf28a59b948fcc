/*
 * Extends ItemType with the task elements of the schema, from work totals and dates to status and
 * companies, each mapped by JAXB straight from its field. Most optional values come with a
 * transient Specified flag that the value's setter raises. These flags are never written to XML,
 * and they are cleared only through their own flag setters. BillingInformation, Mileage and
 * Recurrence have no flag. Companies has a flag, but the companies setters leave it alone.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Task")
public class TaskType extends ItemType
{
	/**
	 * An Integer, so it can stay null and be left out of the XML.
	 */
	@XmlElement(name = "ActualWork")
	protected Integer actualWork;
	@XmlElement(name = "BillingInformation")
	protected String billingInformation;
	@XmlElement(name = "Companies")
	protected List<String> companies;
	@XmlElement(name = "CompleteDate")
	protected XMLGregorianCalendar completeDate;
	@XmlElement(name = "DueDate")
	protected XMLGregorianCalendar dueDate;
	@XmlElement(name = "Importance")
	protected ImportanceChoicesType importance;
	@XmlElement(name = "Mileage")
	protected String mileage;
	@XmlElement(name = "PercentComplete")
	protected Double percentComplete;
	@XmlElement(name = "Recurrence")
	protected TaskRecurrenceType recurrence;
	@XmlElement(name = "ReminderDueBy")
	protected XMLGregorianCalendar reminderDueBy;
	/**
	 * A primitive, so it defaults to false and is always written. Only reminderIsSetSpecified
	 * tells an explicit false from one never set.
	 */
	@XmlElement(name = "ReminderIsSet")
	protected boolean reminderIsSet;
	@XmlElement(name = "StartDate")
	protected XMLGregorianCalendar startDate;
	@XmlElement(name = "Status")
	protected TaskStatusType status;
	@XmlElement(name = "TotalWork")
	protected Integer totalWork;
	/**
	 * Each Specified flag starts false and is raised by its value setter. JAXB skips them because
	 * they are transient.
	 */
	@XmlTransient
	protected boolean actualWorkSpecified;
	@XmlTransient
	protected boolean companiesSpecified;
	@XmlTransient
	protected boolean completeDateSpecified;
	@XmlTransient
	protected boolean dueDateSpecified;
	@XmlTransient
	protected boolean importanceSpecified;
	@XmlTransient
	protected boolean percentCompleteSpecified;
	@XmlTransient
	protected boolean reminderDueBySpecified;
	@XmlTransient
	protected boolean reminderIsSetSpecified;
	@XmlTransient
	protected boolean startDateSpecified;
	@XmlTransient
	protected boolean statusSpecified;
	@XmlTransient
	protected boolean totalWorkSpecified;

	public Integer getActualWork()
	{
		return actualWork;
	}

	/**
	 * setActualWork(null) still raises actualWorkSpecified, so the flag records that the setter
	 * was called, not that a value exists.
	 */
	public void setActualWork(Integer value)
	{
		this.actualWork = value;
		this.actualWorkSpecified = true;
	}

	public String getBillingInformation()
	{
		return billingInformation;
	}

	/**
	 * Has no Specified flag, and a null value is simply left out of the XML.
	 */
	public void setBillingInformation(String value)
	{
		this.billingInformation = value;
	}

	/**
	 * Lazily creates an empty list, so it never returns null. It returns the stored list itself
	 * for the caller to change.
	 */
	public List<String> getCompanies()
	{
		if (companies == null)
			companies = new ArrayList<String>();
		return this.companies;
	}

	/**
	 * Replaces the list with a new one that copies the array's non-null entries. For example,
	 * {"A", null, "B"} gives [A, B], and a null array gives an empty list. companiesSpecified is
	 * left unchanged.
	 */
	public void setCompanies(String[] value)
	{
		this.companies = new ArrayList<String>();
		if (value != null)
		{
			for (String v : value)
				if (v != null)
					this.companies.add(v);
		}
	}

	/**
	 * Stores the caller's list itself, null included. A later getCompanies call turns a null list
	 * into a fresh empty one.
	 */
	public void setCompanies(List<String> value)
	{
		this.companies = value;
	}

	public XMLGregorianCalendar getCompleteDate()
	{
		return completeDate;
	}

	public void setCompleteDate(XMLGregorianCalendar value)
	{
		this.completeDate = value;
		this.completeDateSpecified = true;
	}

	public XMLGregorianCalendar getDueDate()
	{
		return dueDate;
	}

	public void setDueDate(XMLGregorianCalendar value)
	{
		this.dueDate = value;
		this.dueDateSpecified = true;
	}

	public ImportanceChoicesType getImportance()
	{
		return importance;
	}

	public void setImportance(ImportanceChoicesType value)
	{
		this.importance = value;
		this.importanceSpecified = true;
	}

	public String getMileage()
	{
		return mileage;
	}

	public void setMileage(String value)
	{
		this.mileage = value;
	}

	public Double getPercentComplete()
	{
		return percentComplete;
	}

	/**
	 * No range is checked: any Double, null included, is stored and raises the flag.
	 */
	public void setPercentComplete(Double value)
	{
		this.percentComplete = value;
		this.percentCompleteSpecified = true;
	}

	public TaskRecurrenceType getRecurrence()
	{
		return recurrence;
	}

	public void setRecurrence(TaskRecurrenceType value)
	{
		this.recurrence = value;
	}

	public XMLGregorianCalendar getReminderDueBy()
	{
		return reminderDueBy;
	}

	public void setReminderDueBy(XMLGregorianCalendar value)
	{
		this.reminderDueBy = value;
		this.reminderDueBySpecified = true;
	}

	public boolean isReminderIsSet()
	{
		return reminderIsSet;
	}

	/**
	 * Raises reminderIsSetSpecified even for false, so an explicit false can be told apart from
	 * the default.
	 */
	public void setReminderIsSet(boolean value)
	{
		this.reminderIsSet = value;
		this.reminderIsSetSpecified = true;
	}

	public XMLGregorianCalendar getStartDate()
	{
		return startDate;
	}

	public void setStartDate(XMLGregorianCalendar value)
	{
		this.startDate = value;
		this.startDateSpecified = true;
	}

	public TaskStatusType getStatus()
	{
		return status;
	}

	/**
	 * setStatus(null) raises statusSpecified while status stays null.
	 */
	public void setStatus(TaskStatusType value)
	{
		this.status = value;
		this.statusSpecified = true;
	}

	public Integer getTotalWork()
	{
		return totalWork;
	}

	public void setTotalWork(Integer value)
	{
		this.totalWork = value;
		this.totalWorkSpecified = true;
	}

	/**
	 * Every flagged value has an is form and a get form of its flag getter, and both return the
	 * same field.
	 */
	public boolean isActualWorkSpecified()
	{
		return actualWorkSpecified;
	}

	public boolean getActualWorkSpecified()
	{
		return actualWorkSpecified;
	}

	/**
	 * Changing a flag leaves the stored value as it is, and each flag setter below works the same
	 * way.
	 */
	public void setActualWorkSpecified(boolean value)
	{
		this.actualWorkSpecified = value;
	}

	public boolean isCompaniesSpecified()
	{
		return companiesSpecified;
	}

	public boolean getCompaniesSpecified()
	{
		return companiesSpecified;
	}

	public void setCompaniesSpecified(boolean value)
	{
		this.companiesSpecified = value;
	}

	public boolean isCompleteDateSpecified()
	{
		return completeDateSpecified;
	}

	public boolean getCompleteDateSpecified()
	{
		return completeDateSpecified;
	}

	public void setCompleteDateSpecified(boolean value)
	{
		this.completeDateSpecified = value;
	}

	public boolean isDueDateSpecified()
	{
		return dueDateSpecified;
	}

	public boolean getDueDateSpecified()
	{
		return dueDateSpecified;
	}

	public void setDueDateSpecified(boolean value)
	{
		this.dueDateSpecified = value;
	}

	public boolean isImportanceSpecified()
	{
		return importanceSpecified;
	}

	public boolean getImportanceSpecified()
	{
		return importanceSpecified;
	}

	public void setImportanceSpecified(boolean value)
	{
		this.importanceSpecified = value;
	}

	public boolean isPercentCompleteSpecified()
	{
		return percentCompleteSpecified;
	}

	public boolean getPercentCompleteSpecified()
	{
		return percentCompleteSpecified;
	}

	public void setPercentCompleteSpecified(boolean value)
	{
		this.percentCompleteSpecified = value;
	}

	public boolean isReminderDueBySpecified()
	{
		return reminderDueBySpecified;
	}

	public boolean getReminderDueBySpecified()
	{
		return reminderDueBySpecified;
	}

	public void setReminderDueBySpecified(boolean value)
	{
		this.reminderDueBySpecified = value;
	}

	public boolean isReminderIsSetSpecified()
	{
		return reminderIsSetSpecified;
	}

	public boolean getReminderIsSetSpecified()
	{
		return reminderIsSetSpecified;
	}

	public void setReminderIsSetSpecified(boolean value)
	{
		this.reminderIsSetSpecified = value;
	}

	public boolean isStartDateSpecified()
	{
		return startDateSpecified;
	}

	public boolean getStartDateSpecified()
	{
		return startDateSpecified;
	}

	public void setStartDateSpecified(boolean value)
	{
		this.startDateSpecified = value;
	}

	public boolean isStatusSpecified()
	{
		return statusSpecified;
	}

	public boolean getStatusSpecified()
	{
		return statusSpecified;
	}

	public void setStatusSpecified(boolean value)
	{
		this.statusSpecified = value;
	}

	public boolean isTotalWorkSpecified()
	{
		return totalWorkSpecified;
	}

	public boolean getTotalWorkSpecified()
	{
		return totalWorkSpecified;
	}

	public void setTotalWorkSpecified(boolean value)
	{
		this.totalWorkSpecified = value;
	}

	/**
	 * Copies the current list into a new array, so later changes to the array don't reach the
	 * list. With no companies, it returns an empty array.
	 */
	public String[] getCompaniesArray()
	{
		return getCompanies().toArray(new String[0]);
	}
}
