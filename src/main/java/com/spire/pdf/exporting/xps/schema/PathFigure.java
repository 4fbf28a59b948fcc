/*
 * Models one XPS PathFigure for XML binding: a start point string, the open and filled flags, and
 * an ordered array of segment objects.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * One figure of a path geometry: a start point, then its segments in order.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "PathFigure", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class PathFigure {
    /**
     * A mixed array: the element name written for each entry is chosen by its runtime class among
     * these four, and entries keep their drawing order. An entry of any other class has no element
     * name mapped here.
     */
    @XmlElementMoreAttribute({@XmlElementAttribute(elementName = "ArcSegment", type = ArcSegment.class), @XmlElementAttribute(elementName = "PolyBezierSegment", type = PolyBezierSegment.class), @XmlElementAttribute(elementName = "PolyLineSegment", type = PolyLineSegment.class), @XmlElementAttribute(elementName = "PolyQuadraticBezierSegment", type = PolyQuadraticBezierSegment.class)})
    public Object[] Items;
    @XmlAttributeAttribute
    public boolean IsClosed;
    @XmlAttributeAttribute
    public String StartPoint;
    @XmlAttributeAttribute
    public boolean IsFilled;

    /**
     * IsFilled starts true, while IsClosed keeps Java's false, so a new figure is filled but left
     * open.
     */
    public PathFigure() {
        this.IsFilled = true;
    }
}
