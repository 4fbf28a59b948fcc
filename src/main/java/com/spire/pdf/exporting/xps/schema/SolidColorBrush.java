/*
 * Models the XPS SolidColorBrush element for XML binding: a colour string, an opacity and a
 * resource key.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A brush of one colour (sRGB "#AARRGGBB" or a colour profile reference).
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "SolidColorBrush", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class SolidColorBrush {
    /**
     * Starts at 1.0, so an unset brush is opaque. The brush opacity is a separate value from the
     * alpha in Color.
     */
    @XmlAttributeAttribute
    public double Opacity;
    /**
     * The key under which a ResourceDictionary holds this brush, in the resource-dictionary-key
     * namespace.
     */
    @XmlAttributeAttribute(form = 1, namespace = "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key")
    public String Key;
    @XmlAttributeAttribute
    public String Color;

    public SolidColorBrush() {
        this.Opacity = 1.0D;
    }
}
