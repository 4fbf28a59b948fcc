package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Makes the elements of the types schema that stand alone: the impersonation and server version headers
 * and the path elements (FieldURI, IndexedFieldURI, ExtendedFieldURI), each in the types namespace.
 */
@XmlRegistry
public class ObjectFactory
{
	/**
	 * Every QName made here uses this namespace. Changing it changes every element this factory
	 * writes.
	 */
	private static final String NAMESPACE = "http://schemas.microsoft.com/exchange/services/2006/types";

	/**
	 * One shared instance, which getFactoryPath uses. The class has no fields, so the instance
	 * carries no state between calls.
	 */
	private static final ObjectFactory instance = new ObjectFactory();

	public static ObjectFactory getInstance()
	{
		return instance;
	}

	/** The ServerVersionInfo header of a reply, an element of its own. */
	public ServerVersionInfo createServerVersionInfo()
	{
		return new ServerVersionInfo();
	}

	/**
	 * Each create method wraps the given value under its own QName. The element name comes from
	 * here, not from the value's class.
	 */
	@XmlElementDecl(namespace = NAMESPACE, name = "ExchangeImpersonation")
	public JAXBElement<ExchangeImpersonationType> createExchangeImpersonation(ExchangeImpersonationType value)
	{
		return new JAXBElement<ExchangeImpersonationType>(new QName(NAMESPACE, "ExchangeImpersonation"),
				ExchangeImpersonationType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "FieldURI")
	public JAXBElement<PathToUnindexedFieldType> createFieldURI(PathToUnindexedFieldType value)
	{
		return new JAXBElement<PathToUnindexedFieldType>(new QName(NAMESPACE, "FieldURI"),
				PathToUnindexedFieldType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "IndexedFieldURI")
	public JAXBElement<PathToIndexedFieldType> createIndexedFieldURI(PathToIndexedFieldType value)
	{
		return new JAXBElement<PathToIndexedFieldType>(new QName(NAMESPACE, "IndexedFieldURI"),
				PathToIndexedFieldType.class, value);
	}

	@XmlElementDecl(namespace = NAMESPACE, name = "ExtendedFieldURI")
	public JAXBElement<PathToExtendedFieldType> createExtendedFieldURI(PathToExtendedFieldType value)
	{
		return new JAXBElement<PathToExtendedFieldType>(new QName(NAMESPACE, "ExtendedFieldURI"),
				PathToExtendedFieldType.class, value);
	}

	/**
	 * The element of a path, by the kind of the path.
	 */
	public static JAXBElement<? extends BasePathToElementType> getFactoryPath(BasePathToElementType path)
	{
		// Checks run extended, then indexed, then unindexed, and the first match wins. A path that
		// is an instance of more than one of these classes gets the earliest element.
		if (path instanceof PathToExtendedFieldType)
			return instance.createExtendedFieldURI((PathToExtendedFieldType) path);
		if (path instanceof PathToIndexedFieldType)
			return instance.createIndexedFieldURI((PathToIndexedFieldType) path);
		if (path instanceof PathToUnindexedFieldType)
			return instance.createFieldURI((PathToUnindexedFieldType) path);
		// Null fails every instanceof test and ends here too, as does any other path class.
		throw new IllegalArgumentException("path");
	}
}
