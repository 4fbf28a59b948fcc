/*
 * Models a Canvas element, which groups drawing content. Attribute-form properties are kept as
 * strings and numbers, and the same properties also exist in element form: a transform, clip
 * geometry and opacity-mask brush. The canvas also has its resources and a mixed array of nested
 * Path, Glyphs and Canvas children. Because a Canvas may hold Canvas objects, Items forms a tree,
 * and m_parent lets code step from a child back up to its holder.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlIgnoreAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A group of paths, glyph runs and canvases sharing a transform, clip and opacity; m_parent is the
 * element that holds it, set when the page is read.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "Canvas", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class Canvas {
    @XmlAttributeAttribute
    public String RenderTransform;
    @XmlAttributeAttribute
    public String Clip;
    /**
     * The constructor sets this to 1.0, so a Canvas built in code without setting it is opaque
     * rather than left at the double default of 0.0.
     */
    @XmlAttributeAttribute
    public double Opacity;
    @XmlAttributeAttribute
    public String OpacityMask;
    @XmlAttributeAttribute
    public String Name;
    @XmlAttributeAttribute(attributeName = "FixedPage.NavigateUri")
    public String FixedPageNavigateUri;
    @XmlAttributeAttribute(form = 1, namespace = "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key")
    public String Key;
    @XmlElementAttribute(elementName = "Canvas.Resources")
    public Resources CanvasResources;
    /**
     * Element form of the render transform, beside the RenderTransform attribute string; either
     * may be unset.
     */
    @XmlElementAttribute(elementName = "Canvas.RenderTransform")
    public Transform CanvasRenderTransform;
    @XmlElementAttribute(elementName = "Canvas.Clip")
    public Geometry CanvasClip;
    @XmlElementAttribute(elementName = "Canvas.OpacityMask")
    public Brush CanvasOpacityMask;
    @XmlElementMoreAttribute({@XmlElementAttribute(elementName = "Path", type = Path.class), @XmlElementAttribute(elementName = "Glyphs", type = Glyphs.class), @XmlElementAttribute(elementName = "Canvas", type = Canvas.class)})
    public Object[] Items;
    /**
     * Typed as Object, so code reading it must cast; the ignore annotation keeps it out of the
     * XML.
     */
    @XmlIgnoreAttribute
    public Object m_parent;

    public Canvas() {
        this.Opacity = 1.0D;
    }
}
