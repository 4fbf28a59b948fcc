/*
 * Models the XPS RadialGradientBrush element for XML binding: an opacity, a resource key,
 * interpolation, spread and mapping modes, a centre, a gradient origin and two radii, a transform
 * as an attribute or a property element, and the gradient stops. The constructor sets the modes
 * and the opacity, and callers fill in the geometry and the stops.
 */
package com.spire.pdf.exporting.xps.schema;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A brush that blends its gradient stops out from an origin to an ellipse.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "RadialGradientBrush", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class RadialGradientBrush {
    @XmlAttributeAttribute
    public double Opacity;
    /**
     * The key under which a ResourceDictionary holds this brush, written in the
     * resource-dictionary-key namespace.
     */
    @XmlAttributeAttribute(form = 1, namespace = "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key")
    public String Key;
    @XmlAttributeAttribute
    public String ColorInterpolationMode;
    /**
     * The field name carries a suffix because the enum type in this package is also called
     * SpreadMethod. attributeName keeps the XML attribute as "SpreadMethod".
     */
    @XmlAttributeAttribute(attributeName = "SpreadMethod")
    public String SpreadMethod_2;
    @XmlAttributeAttribute
    public String MappingMode;
    @XmlAttributeAttribute
    public String Transform;
    @XmlAttributeAttribute
    public String Center;
    @XmlAttributeAttribute
    public String GradientOrigin;
    /**
     * RadiusX and RadiusY are doubles that stay 0.0 unless set, since the constructor does not
     * touch them.
     */
    @XmlAttributeAttribute
    public double RadiusX;
    @XmlAttributeAttribute
    public double RadiusY;
    @XmlElementAttribute(elementName = "RadialGradientBrush.Transform")
    public Transform RadialGradientBrushTransform;
    /**
     * The stops, written in array order under one "RadialGradientBrush.GradientStops" property
     * element.
     */
    @XmlElementAttribute(elementName = "RadialGradientBrush.GradientStops")
    public GradientStop[] RadialGradientBrushGradientStops;

    /**
     * The spread method is stored as the enum constant's name, so SpreadMethod.Pad.name() writes
     * "Pad". MappingMode "Absolute" gives Center, GradientOrigin and the radii in absolute
     * coordinates.
     */
    public RadialGradientBrush() {
        this.Opacity = 1.0D;
        this.ColorInterpolationMode = "SRgbLinearInterpolation";
        this.SpreadMethod_2 = SpreadMethod.Pad.name();
        this.MappingMode = "Absolute";
    }

    public static String lookupText(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String decrypt(String value) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
