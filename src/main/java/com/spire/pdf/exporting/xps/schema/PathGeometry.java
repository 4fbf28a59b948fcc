/*
 * Models the XPS PathGeometry element for XML binding. Its figures come either as the Figures
 * mini-language string or as PathFigure child elements, together with a fill rule, a transform as
 * an attribute or a property element, and a resource key.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A geometry: figures in the path mini-language or as elements, and a fill rule.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "PathGeometry", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class PathGeometry {
    @XmlAttributeAttribute
    public String Figures;
    @XmlAttributeAttribute
    public String FillRule;
    @XmlAttributeAttribute
    public String Transform;
    @XmlAttributeAttribute(form = 1, namespace = "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key")
    public String Key;
    @XmlElementAttribute(elementName = "PathGeometry.Transform")
    public Transform PathGeometryTransform;
    /**
     * The element form of the figures, each written as a PathFigure child in array order.
     */
    @XmlElementAttribute(elementName = "PathFigure")
    public PathFigure[] PathFigure;

    /**
     * A new geometry starts with the even-odd fill rule.
     */
    public PathGeometry() {
        this.FillRule = "EvenOdd";
    }

    public static String decodeText(String value) {
        return "";
    }
}
