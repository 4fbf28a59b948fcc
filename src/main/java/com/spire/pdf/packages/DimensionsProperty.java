package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * A representation of a Dimensions structured property of a {@link XmpMetadata}.
 */
public class DimensionsProperty extends XmpProperty
{

	private static final String EMPTY_LOCAL = "";

	/** Local name of the unit subproperty */
	private static final String UNIT_NAME = "unit";

	private static final String EMPTY_PREFIX = "";
	/** Namespace of the Dimensions structured property type. */
	private static final String DIMENSIONS_NS = "http://ns.adobe.com/xap/1.0/sType/Dimensions#";

	private static final String EMPTY_TEXT = "";

	/**
	 * Returns the namespace of the type sType/Dimensions .
	 * 
	 * @return namespace URI for the type sType/Dimensions
	 */
	@Override
	public String getNamespaceUri()
	{
		return DIMENSIONS_NS;
	}

	/**
	 * Creates a wrapper from the specified parent node, prefix, local name and namespace URI.
	 * 
	 * @param xmp
	 *        XmpMetadata object
	 * @param parent
	 *        parent node
	 * @param prefix
	 *        the namespace prefix
	 * @param localName
	 *        the local name
	 * @param namespaceURI
	 *        the namespace URI
	 * @param insideArray
	 *        whether the property is inside an array
	 */
	public DimensionsProperty(XmpMetadata xmp, XmlNode2 parent, String prefix, String localName, String namespaceURI,
			boolean insideArray)
	{
		super(xmp, parent, prefix, localName, namespaceURI, insideArray);
	}

	/**
	 * Returns the float value of the width subproperty.
	 */
	public float getWidth()
	{
		return getOrAddChild(EMPTY_TEXT).getFloat();
	}

	/**
	 * Sets the float value of the width subproperty.
	 */
	public void setWidth(float value)
	{
		getOrAddChild(EMPTY_TEXT).setFloat(value);
	}

	/**
	 * Returns the float value of the height subproperty.
	 */
	public float getHeight()
	{
		return getOrAddChild(EMPTY_TEXT).getFloat();
	}

	/**
	 * Sets the float value of the height subproperty.
	 */
	public void setHeight(float value)
	{
		getOrAddChild(EMPTY_TEXT).setFloat(value);
	}

	/**
	 * Returns the value of the unit subproperty.
	 * 
	 * @return string value of the unit subproperty
	 */
	public String getUnit()
	{
		return getOrAddChild(UNIT_NAME).getValue();
	}

	/**
	 * Sets the value of the unit subproperty.
	 * 
	 * @param value
	 *        string value of the unit subproperty
	 */
	public void setUnit(String value)
	{
		if (value == null)
		{
			throw new NullPointerException(MessageDecoder.decode(
					""));
		}
		getOrAddChild(UNIT_NAME).setValue(value);
	}

	@Override
	public void flushProperties()
	{
	}

	@Override
	public String getPrefix() {
		return EMPTY_TEXT;
	}
}
