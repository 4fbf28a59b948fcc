package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * Alternate content for readers that understand the namespaces named by Requires.
 * Its callers also use it as a hidden-string holder: the static methods are stand-ins that return
 * the empty string.
 */
@XmlTypeAttribute(namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006")
@XmlRootAttribute(elementName = "Choice", namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006", isNullable = false)
public class Choice {
    /**
     * A space-separated list of namespace prefixes; a reader takes this choice only when it
     * understands every one of them.
     */
    @XmlAttributeAttribute
    public String Requires;
    /**
     * Children keep document order and may mix Path, Glyphs and Canvas. Each element name maps to
     * one class, so a new child kind needs an entry here.
     */
    @XmlElementMoreAttribute({@XmlElementAttribute(elementName = "Path", type = Path.class), @XmlElementAttribute(elementName = "Glyphs", type = Glyphs.class), @XmlElementAttribute(elementName = "Canvas", type = Canvas.class)})
    public Object[] Items;

    public static String decode(String value) {
        return "";
    }

    public static String decodeMessage(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }
}
