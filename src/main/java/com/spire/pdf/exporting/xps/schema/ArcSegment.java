/*
 * Holds one arc segment of an XPS path figure as public fields tied to XML attributes. Callers
 * fill and read the fields directly, and the constructor only presets the sweep direction and
 * stroking.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * An elliptical arc from the current point to Point.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "ArcSegment", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class ArcSegment {
    @XmlAttributeAttribute
    public String Point;
    @XmlAttributeAttribute
    public String Size;
    @XmlAttributeAttribute
    public double RotationAngle;
    @XmlAttributeAttribute
    public boolean IsLargeArc;
    /**
     * Stores the enum constant's name as text. With a field named SweepDirection, the
     * constructor's SweepDirection.Counterclockwise would refer to this String field instead of
     * the enum, so the field takes a suffix while attributeName keeps the XML name.
     */
    @XmlAttributeAttribute(attributeName = "SweepDirection")
    public String SweepDirection_2;
    @XmlAttributeAttribute
    public boolean IsStroked;

    public ArcSegment() {
        this.SweepDirection_2 = SweepDirection.Counterclockwise.name();
        this.IsStroked = true;
    }
}
