/*
 * Holds a document outline as a flat array of entries; each entry's OutlineLevel, not the array,
 * gives the nesting.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * The outline (bookmarks) of a document.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure")
@XmlRootAttribute(elementName = "DocumentOutline", namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure", isNullable = false)
public class DocumentOutline {
    /**
     * One OutlineEntry child element per array slot.
     */
    @XmlElementAttribute(elementName = "OutlineEntry")
    public OutlineEntry[] OutlineEntry;
}
