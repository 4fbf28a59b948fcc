/*
 * Models the root Relationships element of an OPC relationships part: one Relationship element for
 * each array entry, in array order.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * The relationships of a package part.
 */
@XmlTypeAttribute(namespace = "http://schemas.openxmlformats.org/package/2006/relationships")
@XmlRootAttribute(elementName = "Relationships", namespace = "http://schemas.openxmlformats.org/package/2006/relationships", isNullable = false)
public class Relationships {
    /**
     * Each entry becomes one Relationship element. A null array yields no entries.
     */
    @XmlElementAttribute(elementName = "Relationship")
    public Relationship[] Relationship;
}
