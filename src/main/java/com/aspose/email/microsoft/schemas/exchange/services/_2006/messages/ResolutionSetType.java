/*
 * Holds the Resolution elements of a ResolutionSet as a list that JAXB binds through the field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResolutionType;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResolutionSet")
public class ResolutionSetType
{
	@XmlElement(name = "Resolution")
	protected List<ResolutionType> resolution;

	/**
	 * Never returns null: a missing list is replaced by an empty one, and callers change the
	 * returned live list in place.
	 */
	public List<ResolutionType> getResolution()
	{
		if (resolution == null)
			resolution = new ArrayList<ResolutionType>();
		return this.resolution;
	}

	public void setResolution(List<ResolutionType> value)
	{
		this.resolution = value;
	}
}
