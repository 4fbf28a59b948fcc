/*
 * Wraps a list of working periods bound from repeated WorkingPeriod children. The getter creates
 * an empty list on first use and returns the live list for adding periods. A null given to
 * setWorkingPeriod is replaced by a new list on the next get.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WorkingPeriodArray")
public class WorkingPeriodArrayType
{
	@XmlElement(name = "WorkingPeriod")
	protected List<WorkingPeriod> workingPeriod;

	public List<WorkingPeriod> getWorkingPeriod()
	{
		if (workingPeriod == null)
			workingPeriod = new ArrayList<WorkingPeriod>();
		return this.workingPeriod;
	}

	public void setWorkingPeriod(List<WorkingPeriod> value)
	{
		this.workingPeriod = value;
	}
}
