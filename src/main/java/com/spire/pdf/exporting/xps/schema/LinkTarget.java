package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A named element of a page that links may point to.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "LinkTarget", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class LinkTarget {
    /**
     * A link's fragment, such as "#Chapter1", must equal this name to reach it.
     */
    @XmlAttributeAttribute
    public String Name;
}
