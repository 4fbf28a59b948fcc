/*
 * Models an XPS polyline segment for XML binding: a points string and a stroked flag.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * Straight lines through the points "x,y x,y ...".
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "PolyLineSegment", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class PolyLineSegment {
    @XmlAttributeAttribute
    public String Points;
    @XmlAttributeAttribute
    public boolean IsStroked;

    /**
     * IsStroked starts true, so lines are drawn unless a caller clears it.
     */
    public PolyLineSegment() {
        this.IsStroked = true;
    }
}
