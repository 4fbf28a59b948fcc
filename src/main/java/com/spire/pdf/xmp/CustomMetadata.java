/*
 * XMP schema for a caller-chosen prefix and namespace URI, whose named entries are struct
 * properties read and written by name through the inherited property cache.
 */
package com.spire.pdf.xmp;

import com.spire.pdf.packages.ResourceStrings;
import com.spire.pdf.packages.XmlElement;
import com.spire.pdf.packages.SchemaMessages;
import com.spire.pdf.packages.XmpNamespaceType;

public class CustomMetadata extends XmpSchema
{
    private String prefix;
    private String namespaceUri;
    public void set(String name,String value)
    {
        (getStructProperty(name)).setValue(value);
    }
    @Override
    public String getNamespaceUri() {
        return namespaceUri;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }
    public String get(String name)
    {
        return getStructProperty(name).getValue();
    }

    @Override
    public XmpNamespaceType getNamespaceType() {
        return XmpNamespaceType.CUSTOM;
    }

    /**
     * With no prefix, no lookup is done and null is returned. The prefix is still null while the
     * XmpSchema constructor runs.
     */
    @Override
    public XmlElement findElement() {
        XmlElement description = null;
        if (prefix != null) {
            description = super.findElement();
        }
        return description;
    }

    /**
     * The fields are assigned only after the XmpSchema constructor returns, so during that
     * constructor getPrefix() yields null and the base skips initialize(). The call at the end
     * runs it once the prefix and URI exist. A null prefix or URI throws NullPointerException
     * before either field is set.
     */
    public CustomMetadata(XmpMetadata owner, String prefix, String namespaceUri)
    {
        super(owner);
        if (prefix == null)
            throw new NullPointerException(SchemaMessages.decode(""));
        if (namespaceUri == null)
            throw new NullPointerException(ResourceStrings.decode(""));

        this.prefix = prefix;
        this.namespaceUri = namespaceUri;

        initialize();
    }
}
