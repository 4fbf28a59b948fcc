package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * The brush of a fill, stroke or opacity mask property element.
 * Its callers also use it as a hidden-string holder: the static methods are stand-ins that return
 * the empty string.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "Brush", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class Brush {
    /**
     * A single object, not an array, so a Brush holds exactly one brush of these five kinds.
     */
    @XmlElementMoreAttribute({@XmlElementAttribute(elementName = "ImageBrush", type = ImageBrush.class), @XmlElementAttribute(elementName = "LinearGradientBrush", type = LinearGradientBrush.class), @XmlElementAttribute(elementName = "RadialGradientBrush", type = RadialGradientBrush.class), @XmlElementAttribute(elementName = "SolidColorBrush", type = SolidColorBrush.class), @XmlElementAttribute(elementName = "VisualBrush", type = VisualBrush.class)})
    public Object Item;

    public static String decode(String value) {
        // Returns the empty string for every argument, null included.
        return "";
    }

    public static String decodeString(String value) {
        // Returns the empty string for every argument, null included.
        return "";
    }

    public static String getMessage(String value) {
        // Returns the empty string for every argument, null included.
        return "";
    }
}
