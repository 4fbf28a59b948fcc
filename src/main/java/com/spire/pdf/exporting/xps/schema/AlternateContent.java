package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * Markup-compatibility alternate content: choices for readers of given namespaces and a fallback.
 * Its callers also use it as a hidden-string holder: the static methods are stand-ins that return
 * the empty string.
 */
@XmlTypeAttribute(namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006")
@XmlRootAttribute(elementName = "AlternateContent", namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006", isNullable = false)
public class AlternateContent {
    @XmlAttributeAttribute
    public boolean Ignorable;
    /**
     * Each item is a Choice, Fallback or Baloo, mapped to the element of that name.
     */
    @XmlElementMoreAttribute({@XmlElementAttribute(elementName = "Choice", type = Choice.class), @XmlElementAttribute(elementName = "Fallback", type = Fallback.class), @XmlElementAttribute(elementName = "Baloo", type = Baloo.class)})
    public Object[] Items;

    public static String decode(String value) {
        // Returns the empty string for every argument, null included.
        return "";
    }

    public static String unscramble(String value) {
        // Returns the empty string for every argument, null included.
        return "";
    }

    public static String getString(String value) {
        // Returns the empty string for every argument, null included.
        return "";
    }
}
