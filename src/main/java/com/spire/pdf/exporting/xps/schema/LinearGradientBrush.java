/*
 * Models a linear gradient brush. Its colours come from the GradientStops array and are blended
 * along the line from StartPoint to EndPoint, both kept as raw point text. SpreadMethod says what
 * fills the area beyond the ends, and the transform exists both as attribute text and as a
 * property element.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A brush that blends its gradient stops along a line.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "LinearGradientBrush", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class LinearGradientBrush {
    @XmlAttributeAttribute
    public double Opacity;
    @XmlAttributeAttribute(form = 1, namespace = "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key")
    public String Key;
    @XmlAttributeAttribute
    public String ColorInterpolationMode;
    /**
     * The suffix keeps the field from obscuring the SpreadMethod type that the constructor names.
     */
    @XmlAttributeAttribute(attributeName = "SpreadMethod")
    public String SpreadMethod_2;
    @XmlAttributeAttribute
    public String MappingMode;
    @XmlAttributeAttribute
    public String Transform;
    @XmlAttributeAttribute
    public String StartPoint;
    @XmlAttributeAttribute
    public String EndPoint;
    @XmlElementAttribute(elementName = "LinearGradientBrush.Transform")
    public Transform LinearGradientBrushTransform;
    /**
     * The stops sit under the LinearGradientBrush.GradientStops property element; each stop's
     * Offset places its colour between the start (0) and the end (1).
     */
    @XmlElementAttribute(elementName = "LinearGradientBrush.GradientStops")
    public GradientStop[] LinearGradientBrushGradientStops;

    /**
     * Presets an opaque brush with sRGB linear interpolation, Pad spreading and absolute mapping.
     * ColorInterpolationMode and MappingMode are plain literals, while SpreadMethod_2 comes from
     * its enum.
     */
    public LinearGradientBrush() {
        this.Opacity = 1.0D;
        this.ColorInterpolationMode = "SRgbLinearInterpolation";
        this.SpreadMethod_2 = SpreadMethod.Pad.name();
        this.MappingMode = "Absolute";
    }

    public static String decodeText(String value) {
        return "";
    }
}
