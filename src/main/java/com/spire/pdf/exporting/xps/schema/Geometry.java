/*
 * Wraps one PathGeometry, so clip and data property elements share a single holder type.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * The geometry of a clip or data property element.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "Geometry", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class Geometry {
    /**
     * The only child this holder maps.
     */
    @XmlElementAttribute(elementName = "PathGeometry")
    public PathGeometry PathGeometry;
}
