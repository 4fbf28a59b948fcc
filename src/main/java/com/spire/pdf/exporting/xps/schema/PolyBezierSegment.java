/*
 * Models an XPS cubic Bezier segment for XML binding: its points string and whether it is stroked.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * Cubic Bezier curves: three points for each curve.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "PolyBezierSegment", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class PolyBezierSegment {
    /**
     * Space-separated "x,y" pairs.
     */
    @XmlAttributeAttribute
    public String Points;
    @XmlAttributeAttribute
    public boolean IsStroked;

    /**
     * A segment is stroked unless a caller turns this off.
     */
    public PolyBezierSegment() {
        this.IsStroked = true;
    }
}
