/*
 * Models the XPS ResourceDictionary element for XML binding. It either points to another part
 * through Source or holds its resources inline as a mixed array, where each entry's element name
 * comes from its runtime class.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * Resources that elements refer to by key, held here or in the part named by Source.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "ResourceDictionary", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class ResourceDictionary {
    /**
     * The URI of a separate part that holds the dictionary, used instead of inline Items.
     */
    @XmlAttributeAttribute
    public String Source;
    /**
     * Ten classes are mapped here, brushes, geometries, transforms and visuals among them. An
     * entry's element name is taken from its runtime class, so an object of an unlisted class has
     * no name to be written under.
     */
    @XmlElementMoreAttribute({@XmlElementAttribute(elementName = "PathGeometry", type = PathGeometry.class), @XmlElementAttribute(elementName = "SolidColorBrush", type = SolidColorBrush.class), @XmlElementAttribute(elementName = "ImageBrush", type = ImageBrush.class), @XmlElementAttribute(elementName = "LinearGradientBrush", type = LinearGradientBrush.class), @XmlElementAttribute(elementName = "RadialGradientBrush", type = RadialGradientBrush.class), @XmlElementAttribute(elementName = "VisualBrush", type = VisualBrush.class), @XmlElementAttribute(elementName = "MatrixTransform", type = MatrixTransform.class), @XmlElementAttribute(elementName = "Canvas", type = Canvas.class), @XmlElementAttribute(elementName = "Glyphs", type = Glyphs.class), @XmlElementAttribute(elementName = "Path", type = Path.class)})
    public Object[] Items;
}
