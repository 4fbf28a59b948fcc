/*
 * A page reference of a fixed document: Source locates the page part, and Width and Height give a
 * size for that page alongside the reference.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A reference from a fixed document to one of its pages.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "PageContent", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class PageContent {
    @XmlAttributeAttribute(dataType = "anyURI")
    public String Source;
    /**
     * Width and Height have no default, so they stay 0.0 until they are set.
     */
    @XmlAttributeAttribute
    public double Width;
    @XmlAttributeAttribute
    public double Height;
}
