/*
 * Models an image brush. ImageSource names the image, Viewbox picks the part of the image to use
 * and Viewport places that part; both are raw text in the units that ViewboxUnits and
 * ViewportUnits give. TileMode says how the image repeats. The transform exists both as attribute
 * text and as a property element.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A brush that fills with an image, placed by a viewbox and viewport and tiled.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "ImageBrush", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class ImageBrush {
    @XmlAttributeAttribute
    public double Opacity;
    @XmlAttributeAttribute(form = 1, namespace = "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key")
    public String Key;
    @XmlAttributeAttribute
    public String Transform;
    @XmlAttributeAttribute
    public String Viewbox;
    @XmlAttributeAttribute
    public String Viewport;
    /**
     * The suffix keeps the field from obscuring the TileMode type that the constructor names; the
     * field stores the constant's name.
     */
    @XmlAttributeAttribute(attributeName = "TileMode")
    public String TileMode_2;
    @XmlAttributeAttribute
    public String ViewboxUnits;
    @XmlAttributeAttribute
    public String ViewportUnits;
    @XmlAttributeAttribute
    public String ImageSource;
    @XmlElementAttribute(elementName = "ImageBrush.Transform")
    public Transform ImageBrushTransform;

    /**
     * Presets a fully opaque brush with no tiling and absolute units for both the viewbox and the
     * viewport. Viewbox and Viewport are therefore read as absolute coordinates unless the units
     * are changed.
     */
    public ImageBrush() {
        this.Opacity = 1.0D;
        this.TileMode_2 = TileMode.None.name();
        this.ViewboxUnits = ViewUnits.Absolute.name();
        this.ViewportUnits = ViewUnits.Absolute.name();
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String spr_________________3(String value) {
        return "";
    }
}
