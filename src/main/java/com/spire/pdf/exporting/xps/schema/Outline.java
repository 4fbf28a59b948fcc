package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * The DocumentStructure.Outline property element: it holds the document's outline.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure")
public class Outline {
    /**
     * The single outline held by this property element.
     */
    @XmlElementAttribute(elementName = "DocumentOutline")
    public DocumentOutline DocumentOutline;
}
