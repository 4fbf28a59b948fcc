package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * A structured XMP property held inside another structure: its fields are
 * read and written by name (through {@link #getOrAddChild(String)}) in the
 * namespace and prefix the property was created with.
 */
public class NestedProperty extends XmpProperty
{
	public NestedProperty(XmpMetadata xmp, XmlNode2 parent, String prefix, String localName, String namespaceURI,
			boolean insideArray)
	{
		super(xmp, parent, prefix, localName, namespaceURI, insideArray);
	}

	/**
	 * Left empty: this kind writes nothing extra when properties are flushed.
	 */
	@Override
	public void flushProperties()
	{
	}

	@Override
	public String getNamespaceUri()
	{
		// Namespace and prefix are those of the element the property was made as.
		return getElementNamespace();
	}

	@Override
	public String getPrefix()
	{
		return getElementPrefix();
	}
}
