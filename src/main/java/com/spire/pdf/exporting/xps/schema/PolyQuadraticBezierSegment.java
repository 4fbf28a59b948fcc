/*
 * Models an XPS quadratic Bezier segment for XML binding: its points string and a stroked flag.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * Quadratic Bezier curves: two points for each curve.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "PolyQuadraticBezierSegment", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class PolyQuadraticBezierSegment {
    /**
     * Space-separated "x,y" pairs.
     */
    @XmlAttributeAttribute
    public String Points;
    @XmlAttributeAttribute
    public boolean IsStroked;

    /**
     * Stroked by default.
     */
    public PolyQuadraticBezierSegment() {
        this.IsStroked = true;
    }
}
