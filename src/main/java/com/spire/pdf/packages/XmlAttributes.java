package com.spire.pdf.packages;

/**
 * Overrides of how a type or member is read from XML, kept per type or member in a
 * {@link TypeRegistry3}. An empty set keeps the type's own annotations.
 */
public class XmlAttributes {
    /**
     * False by default, so a new set skips nothing.
     */
    private boolean xmlIgnore;

    public XmlAttributes() {
    }

    /** True where the member is to be skipped. */
    public boolean getXmlIgnore() {
        return xmlIgnore;
    }

    public void setXmlIgnore(boolean value) {
        xmlIgnore = value;
    }
}
