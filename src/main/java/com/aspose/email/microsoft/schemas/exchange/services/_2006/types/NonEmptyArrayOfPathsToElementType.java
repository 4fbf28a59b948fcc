/*
 * Carries a list of path elements and, through the nested Adapter, converts a plain list of paths
 * to and from that form. Marshalling wraps each path with ObjectFactory.getFactoryPath, which
 * picks the ExtendedFieldURI, IndexedFieldURI or FieldURI element by the path's class.
 * Unmarshalling unwraps each element back to its path object.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonEmptyArrayOfPathsToElement")
public class NonEmptyArrayOfPathsToElementType
{
	@XmlAnyElement(lax = true)
	protected List<JAXBElement<? extends BasePathToElementType>> path;

	public List<JAXBElement<? extends BasePathToElementType>> getPath()
	{
		if (path == null)
			path = new ArrayList<JAXBElement<? extends BasePathToElementType>>();
		return this.path;
	}

	public void setPath(List<JAXBElement<? extends BasePathToElementType>> value)
	{
		this.path = value;
	}

	/**
	 * A shape's list of paths as the AdditionalProperties element: each path in the element of its kind,
	 * and no element for an empty list.
	 */
	public static class Adapter extends XmlAdapter<NonEmptyArrayOfPathsToElementType, List<BasePathToElementType>>
	{
		public NonEmptyArrayOfPathsToElementType marshal(List<BasePathToElementType> value)
		{
			// A null list gets the same treatment as an empty one.
			if (value == null || value.isEmpty())
				return null;
			NonEmptyArrayOfPathsToElementType result = new NonEmptyArrayOfPathsToElementType();
			for (BasePathToElementType v : value)
				result.getPath().add(ObjectFactory.getFactoryPath(v));
			return result;
		}

		public List<BasePathToElementType> unmarshal(NonEmptyArrayOfPathsToElementType value)
		{
			List<BasePathToElementType> result = new ArrayList<BasePathToElementType>();
			// Only each element's value is kept, so the element name is dropped and only the
			// path's subclass still tells its kind.
			for (JAXBElement<? extends BasePathToElementType> v : value.getPath())
				result.add(v.getValue());
			return result;
		}
	}
}
