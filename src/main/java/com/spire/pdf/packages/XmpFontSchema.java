package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * Represents the XMP font schema.
 */
public class XmpFontSchema extends XmpProperty
{
    private static final String COMPOSITE_KEY = "composite";

    private static final String CHILD_FONT_FILES_KEY = "childFontFiles";

    private static final String FONT_FACE_KEY = "fontFace";

    private static final String FONT_FAMILY_KEY = "fontFamily";

    private static final String FONT_FILE_NAME_KEY = "fontFileName";

    private static final String FONT_NAME_KEY = "fontName";

    private static final String FONT_TYPE_KEY = "fontType";

    private static final String VERSION_STRING_KEY = "versionString";

    private static final String FONT_SCHEMA_PREFIX = "";

    private static final String XMP_FONT_SCHEMA_URI = "http:ns.adobe.com/xap/1.0/sType/Font#";

    /**
     * Creates a new {@link XmpFontSchema} object.
     * @param xmp The {@link XmpMetadata} instance that contains this object.
     * @param parent The parent node.
     * @param prefix The property namespace prefix.
     * @param localName The property name.
     * @param namespaceURI The property namespace URI.
     * @param insideArray Specifies whether this property should be handled as the item of an array.
     */
    public XmpFontSchema(XmpMetadata xmp, XmlNode2 parent, String prefix, String localName, String namespaceURI, boolean insideArray)
    {
        super(xmp, parent, prefix, localName, namespaceURI, insideArray);
    }

    @Override
    public void flushProperties()
    {
    }

    /**
     * Gets an array of the child font files.
     * @return An array of the child font files.
     */
    public XmpArrayProperty getChildFontFiles()
    {
        return getOrAddArray(CHILD_FONT_FILES_KEY, XmpArrayType.SEQ);
    }

    /**
     * Gets the font family.
     * @return The font family.
     */
    public String getFontFamily()
    {
        return getOrAddChild(FONT_FAMILY_KEY).getValue();
    }

    /**
     * Gets the font file name.
     * @return The font file name.
     */
    public String getFontFileName()
    {
        return getOrAddChild(FONT_FILE_NAME_KEY).getValue();
    }

    /**
     * Gets the font face.
     * @return The font face.
     */
    public String getFontFace()
    {
        return getOrAddChild(FONT_FACE_KEY).getValue();
    }

    /**
     * Gets the font name.
     * @return The font name.
     */
    public String getFontName()
    {
        return getOrAddChild(FONT_NAME_KEY).getValue();
    }

    /**
     * Gets the font type.
     * @return The font type.
     */
    public String getFontType()
    {
        return getOrAddChild(FONT_TYPE_KEY).getValue();
    }

    /**
     * Gets the font version string.
     * @return The font version string.
     */
    public String getVersionString()
    {
        return getOrAddChild(VERSION_STRING_KEY).getValue();
    }

    /**
     * Gets the namespace URI of this property.
     * @return The namespace URI of this property.
     */
    @Override
    public String getNamespaceUri()
    {
        return XMP_FONT_SCHEMA_URI;
    }

    /**
     * Gets the property namespace prefix.
     * @return The property namespace prefix.
     */
    @Override
    public String getPrefix()
    {
        return FONT_SCHEMA_PREFIX;
    }

    /**
     * Indicates whether this font is a composite font.
     * @return true if this font is a composite font, otherwise false.
     */
    public boolean isComposite()
    {
        return getOrAddChild(COMPOSITE_KEY).getBooleanValue();
    }

    /**
     * Sets the font family.
     * @param value The font family.
     */
    public void setFontFamily(String value)
    {
        if (value == null)
        {
            throw new NullPointerException("fontFamily");
        }

        getOrAddChild(FONT_FAMILY_KEY).setValue(value);
    }

    /**
     * Sets the font file name.
     * @param value The font file name.
     */
    public void setFontFileName(String value)
    {
        if (value == null)
        {
            throw new NullPointerException("fontFileName");
        }

        getOrAddChild(FONT_FILE_NAME_KEY).setValue(value);
    }

    /**
     * Sets the font face.
     * @param value The font face.
     */
    public void setFontFace(String value)
    {
        if (value == null)
        {
            throw new NullPointerException("fontFace");
        }

        getOrAddChild(FONT_FACE_KEY).setValue(value);
    }

    /**
     * Sets the font name.
     * @param value The font name.
     */
    public void setFontName(String value)
    {
        if (value == null)
        {
            throw new NullPointerException("fontName");
        }

        getOrAddChild(FONT_NAME_KEY).setValue(value);
    }

    /**
     * Sets the font type.
     * @param value The font type.
     */
    public void setFontType(String value)
    {
        if (value == null)
        {
            throw new NullPointerException("fontType");
        }

        getOrAddChild(FONT_TYPE_KEY).setValue(value);
    }

    /**
     * Sets a value that indicates whether this font is a composite font.
     * @param value true if this font is a composite font, otherwise false.
     */
    public void setComposite(boolean value)
    {
        getOrAddChild(COMPOSITE_KEY).setBooleanValue(value);
    }


    public void setVersionString(String value)
    {
        if (value == null)
        {
            throw new NullPointerException("versionString");
        }

        getOrAddChild(VERSION_STRING_KEY).setValue(value);
    }
}
