/*
 * One outline entry: its depth, the URI it jumps to, and the text shown for it.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * An entry of a document outline: its level, target and text.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure")
@XmlRootAttribute(elementName = "OutlineEntry", namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure", isNullable = false)
public class OutlineEntry {
    @XmlAttributeAttribute
    public int OutlineLevel;
    @XmlAttributeAttribute(dataType = "anyURI")
    public String OutlineTarget;
    @XmlAttributeAttribute
    public String Description;

    /**
     * Level 1 is the top of the outline; without this line the int field would start at 0.
     */
    public OutlineEntry() {
        this.OutlineLevel = 1;
    }
}
