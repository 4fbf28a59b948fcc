/*
 * Root of a document structure part, which reaches the outline through one property element.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * The structure of a document: its outline.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure")
@XmlRootAttribute(elementName = "DocumentStructure", namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure", isNullable = false)
public class DocumentStructure {
    /**
     * Wrapped in the DocumentStructure.Outline property element, so the path to the entries is
     * DocumentStructure, Outline, DocumentOutline, then OutlineEntry.
     */
    @XmlElementAttribute(elementName = "DocumentStructure.Outline")
    public Outline DocumentStructureOutline;
}
