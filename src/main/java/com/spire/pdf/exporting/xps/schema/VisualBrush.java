/*
 * Holds an XPS VisualBrush for XML serialization. Most of its settings are attributes held as
 * strings, while the transform and the visual content are written as child property elements.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "VisualBrush", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class VisualBrush {
    /**
     * Written as a qualified attribute in the resource-dictionary-key namespace, not in the brush
     * element's own namespace.
     */
    @XmlAttributeAttribute(form = 1, namespace = "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key")
    public String Key;
    @XmlAttributeAttribute
    public double Opacity;
    @XmlElementAttribute(elementName = "VisualBrush.Transform")
    public Transform VisualBrushTransform;
    @XmlAttributeAttribute
    public String Viewbox;
    @XmlAttributeAttribute
    public String ViewboxUnits;
    @XmlElementAttribute(elementName = "VisualBrush.Visual")
    public Visual VisualBrushVisual;
    @XmlAttributeAttribute
    public String ViewportUnits;
    @XmlAttributeAttribute
    public String Transform;
    @XmlAttributeAttribute
    public String Viewport;
    @XmlAttributeAttribute
    public String Visual;
    @XmlAttributeAttribute
    public String TileMode_2;

    /**
     * Enum defaults are stored by name(): TileMode_2 starts as the constant name of TileMode.None,
     * and both unit attributes start as that of ViewUnits.Absolute. Opacity starts fully opaque at
     * 1.0.
     */
    public VisualBrush() {
        this.Opacity = 1.0D;
        this.TileMode_2 = TileMode.None.name();
        this.ViewboxUnits = ViewUnits.Absolute.name();
        this.ViewportUnits = ViewUnits.Absolute.name();
    }
}
