package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * <p>
 * Wraps an XMP image property
 * </p>
 * <p>
 * The properties include a format, height, width and an image with base64
 * encoded data
 */
public class PdfImageNode extends XmpProperty {

	private static final String NAMESPACE_URI = "";
	private static final String NAMESPACE_PREFIX = "";
	private static final String format = "format";
	private static final String image = "image";
	private static final String height = "height";
	private static final String width = "width";

	/**
	 * <p>
	 * Construct an image wrapper for an element held in xmp metadata
	 * </p>
	 * 
	 * @param xmp
	 *            The base xmp metadata
	 * @param parent
	 *            The parent node to this xml property
	 * @param prefix
	 *            The namespace prefix
	 * @param localName
	 *            The local name for this property
	 * @param namespaceURI
	 *            The namespace uri for this property
	 * @param insideArray
	 *            True, if the property is held inside an array.
	 */
	public PdfImageNode(XmpMetadata xmp, XmlNode2 parent, String prefix,
			String localName, String namespaceURI, boolean insideArray) {
		super(xmp, parent, prefix, localName, namespaceURI, insideArray);
	}

	@Override
	public void flushProperties() {

	}

	// Get the namespace prefix
	@Override
	public String getPrefix() {
		return NAMESPACE_PREFIX;
	}

	// Get the namespace uri
	@Override
	public String getNamespaceUri() {
		return NAMESPACE_URI;
	}

	// Get the format as a String
	public String getFormat() {
		return getOrAddChild(format).getValue();
	}

	/**
	 * Get the image data as a plain byte array (after base64 decoding from xml)
	 * 
	 * @return The image bytes
	 */
	public byte[] getImage() {
		return Base64Codec.base64Decode(getOrAddChild(image).getValue());
	}

	/**
	 * Set the image data (base64 encoded in xml)
	 * 
	 * @param value
	 *            The image bytes to store
	 */
	public void setImage(byte[] value) {
		if (getImage() != null) {
			String base64Encoding = Base64Codec.base64EncodeAll(value);
			getOrAddChild(image).setValue(base64Encoding);
		} else {
			throw new NullPointerException("Image");
		}
	}

	/**
	 * Get the height of the image
	 * 
	 * @return The height of the image
	 */
	public float getHeight() {
		return getOrAddChild(height).getFloat();
	}

	/**
	 * Set the format of the image
	 * 
	 * @param value
	 *            The format of the image
	 */
	public void setFormat(String value) {
		if (getFormat() != null) {
			getOrAddChild(format).setValue(value);
		} else {
			throw new NullPointerException("format");
		}
	}

	/**
	 * Set the height of the image
	 * 
	 * @param value
	 *            The height of the image
	 */
	public void setHeight(float value) {
		getOrAddChild(height).setFloat(value);
	}

	/**
	 * Set the width of the image
	 * 
	 * @param value
	 *            The width of the image
	 */
	public void setWidth(float value) {
		getOrAddChild(width).setFloat(value);
	}

	/**
	 * Get the width of the image
	 * 
	 * @return The width of the image
	 */
	public float getWidth() {
		return getOrAddChild(width).getFloat();
	}
}
